/*
 * reload shows a new loading dialog and runs the one fetch task on a new thread. When that thread
 * calls postLoaded, page 1 also posts the tab setup and the selection listener before
 * GalleryLoadTask. The handler runs the posts in the order they were made. Paging uses page, moved
 * by nextPage and setPage, and pageInfo, set by showHeader or updateHeader. selectAction swaps the
 * address and parameters, and the next reload fetches that tab's list from page 1. choices is
 * static and package-visible, and the grid view builds its own dialog labels with it.
 */
package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.GalleryData;
import unnamed.GalleryDialogClickListener;
import unnamed.GalleryFetchTask;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryItemSelectedListener2;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshCallback;
import unnamed.GalleryUpdateCallback;
import unnamed.ListParams;
import unnamed.LoadingDialog;
import unnamed.PageInfoData;
import unnamed.TextListAdapter;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * A content list shown as a gallery swiped sideways: gallery items, or the pictures of posts
 * (a tap narrows the gallery to that post), with the list's tabs at its side. The next page
 * loads when the last loaded entry is reached.
 */
public class CListGalleryView extends LinearLayout
{
  public final Handler handler = new GalleryHandler(this);
  private BaseActivity activity;
  private final Runnable loadTask = new GalleryFetchTask(this);
  private LoadingDialog progressDialog;
  private final ListView tabList;
  private final Gallery gallery;
  private final ArrayList items = new ArrayList();
  private final ArrayList feedItems = new ArrayList();
  private final ArrayList tabs = new ArrayList();
  private GalleryData data;
  private String url;
  private ListParams params;
  private PageInfoData pageInfo;
  private int page = 1;
  /**
   * Cell size for the gallery's images, set in init from the screen width.
   */
  private int imageWidth;
  private int imageHeight;
  /**
   * -1 until a tab is chosen; indexOf also yields -1 for a tab not in tabs.
   */
  private int selectedIndex = -1;
  private boolean loading;
  private boolean refreshing;
  private boolean firstLoad = true;

  public CListGalleryView(Context context)
  {
    super(context);
    this.tabList = new ListView(context);
    this.tabList.setVisibility(GONE);
    // The tab column is a quarter of the display width and stays hidden until some tabs arrive.
    addView(this.tabList, new LayoutParams(context.getResources().getDisplayMetrics().widthPixels / 4, LayoutParams.MATCH_PARENT));
    this.gallery = new Gallery(context);
    // Zero width with weight 1 gives the gallery all the width left beside the tab column.
    addView(this.gallery, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
  }

  public final void init(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.url = item.url;
    this.params = new ListParams(item);
    // Example: a screen width of 1080 gives images of 360 by 270 (360 * 3 / 4), in integer
    // arithmetic.
    this.imageWidth = activity.screenWidth / 3;
    this.imageHeight = this.imageWidth * 3 / 4;
    this.gallery.setOnItemClickListener(new GalleryItemClickListener(this));
    activity.setLifecycleCallback(new GalleryRefreshCallback(this));
    activity.setEventCallback(new GalleryUpdateCallback(this));
    activity.reloadView.setOnReload(new GalleryUpdateCallback(this));
    reload(this);
  }

  /** The first page arrived into an empty gallery. */
  public final void showHeader(PageInfoData header)
  {
    this.pageInfo = header;
  }

  /** The failure dialog: the result's actions, retry unless it is hidden, and close. */
  public final void showResult(BaseActivity activity, ActionResult result)
  {
    // The same array goes to the click listener, so a tapped index can be matched to its label.
    CharSequence[] labels = choices(activity, result);
    new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(activity.getString(R.string.dialog_title) + ":" + result.message)
      .setItems(labels, new GalleryDialogClickListener(this, result, activity, labels)).show();
  }

  /**
   * The order is the result's actions, then retry unless hideRetry is set, then close last. With
   * two actions and hideRetry false: [a, b, retry, close]. With hideRetry true: [a, b, close].
   */
  static CharSequence[] choices(Context context, ActionResult result)
  {
    ArrayList labels = new ArrayList();
    for (Object action : result.items)
      labels.add(((ActionItem)action).title);
    if (!result.hideRetry.booleanValue())
      labels.add(context.getString(R.string.retry));
    labels.add(context.getString(R.string.close));
    return (CharSequence[])labels.toArray(new CharSequence[labels.size()]);
  }

  private void showTabs(GalleryData first)
  {
    // Tabs are filled only once. The first answer that has tabs sets them, and later answers never
    // replace them.
    if (!this.tabs.isEmpty() || first.tabs.isEmpty())
      return;
    this.tabs.addAll(first.tabs);
    this.tabList.setAdapter(new TextListAdapter(this, this.tabs));
    this.tabList.setVisibility(VISIBLE);
  }

  public static BaseActivity getActivity(CListGalleryView view)
  {
    return view.activity;
  }

  public static Runnable getLoadTask(CListGalleryView view)
  {
    return view.loadTask;
  }

  public static LoadingDialog getProgressDialog(CListGalleryView view)
  {
    return view.progressDialog;
  }

  public static void setProgressDialog(CListGalleryView view, LoadingDialog dialog)
  {
    view.progressDialog = dialog;
  }

  public static Gallery getGallery(CListGalleryView view)
  {
    return view.gallery;
  }

  public static ArrayList getItems(CListGalleryView view)
  {
    return view.items;
  }

  public static ArrayList getFeedItems(CListGalleryView view)
  {
    return view.feedItems;
  }

  public static GalleryData getData(CListGalleryView view)
  {
    return view.data;
  }

  public static void setData(CListGalleryView view, GalleryData data)
  {
    view.data = data;
  }

  public static String getUrl(CListGalleryView view)
  {
    return view.url;
  }

  public static ListParams getParams(CListGalleryView view)
  {
    return view.params;
  }

  public static int getPage(CListGalleryView view)
  {
    return view.page;
  }

  public static void setPage(CListGalleryView view, int page)
  {
    view.page = page;
  }

  public static void nextPage(CListGalleryView view)
  {
    view.page++;
  }

  public static int getPageCount(CListGalleryView view)
  {
    // Counts one page until a header arrives.
    return view.pageInfo == null ? 1 : view.pageInfo.pageCount;
  }

  public static void updateHeader(CListGalleryView view, PageInfoData header)
  {
    view.pageInfo = header;
  }

  public static boolean isLoading(CListGalleryView view)
  {
    return view.loading;
  }

  public static void setLoading(CListGalleryView view, boolean loading)
  {
    view.loading = loading;
  }

  public static boolean isRefreshing(CListGalleryView view)
  {
    return view.refreshing;
  }

  public static void setRefreshing(CListGalleryView view, boolean refreshing)
  {
    view.refreshing = refreshing;
  }

  public static void setFirstLoad(CListGalleryView view, boolean firstLoad)
  {
    view.firstLoad = firstLoad;
  }

  /** Called on the fetch thread: shows the fetched page on the main thread. */
  public static void postLoaded(final CListGalleryView view)
  {
    // Captured now, so the posted runnable uses this answer even if a later fetch replaces data
    // before it runs.
    final GalleryData data = view.data;
    // Only the first page sets up the tabs and the selection listener.
    if (view.page == 1)
      view.handler.post(new Runnable()
      {
        public void run()
        {
          view.showTabs(data);
          view.gallery.setOnItemSelectedListener(new GalleryItemSelectedListener2(view, data));
        }
      });
    // Posted after the page-1 runnable, so the tabs and listener are in place before the page is
    // shown.
    view.handler.post(new GalleryLoadTask(view));
  }

  public static int getImageWidth(CListGalleryView view)
  {
    return view.imageWidth;
  }

  public static int getImageHeight(CListGalleryView view)
  {
    return view.imageHeight;
  }

  public static int getSelectedIndex(CListGalleryView view)
  {
    return view.selectedIndex;
  }

  /** Makes the tab the list: its address and parameters. */
  public static void selectAction(CListGalleryView view, ActionItem tab)
  {
    // indexOf compares with equals and gives -1 for a tab not in the list.
    view.selectedIndex = view.tabs.indexOf(tab);
    view.url = tab.url;
    view.params = new ListParams(tab);
  }

  /** Loads the gallery again from its first page, with the progress shown. */
  public static void reload(CListGalleryView view)
  {
    view.page = 1;
    view.refreshing = true;
    // Redraws the tab list, whose selected index may have just changed; it is skipped before any
    // tabs are set.
    if (view.tabList.getAdapter() != null)
      ((TextListAdapter)view.tabList.getAdapter()).notifyDataSetChanged();
    // A new dialog is made for each reload and shown before the fetch thread starts.
    view.progressDialog = LoadingDialog.show(view.activity);
    view.progressDialog.show();
    new Thread(view.loadTask).start();
  }
}
