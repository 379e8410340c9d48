/*
 * init sets the request from the item, puts a home button in the header and registers the activity
 * callbacks. Only then does it store the activity through setActivity, which starts the first load
 * by calling setup. setup resets paging and runs the one fetch task on a new thread.
 * onFetchComplete, called from that thread, posts showTabs and then ListUpdateRunnable to the
 * main-thread handler, which runs them in that order. setSelectedItem changes only the request and
 * the selected index, so the list changes when a load next runs. Page counting uses pageInfo,
 * which stays unset until onPageLoaded or setPageInfo supplies it.
 */
package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ActivityResultListener2;
import unnamed.DismissClickListener2;
import unnamed.FetchRunnable;
import unnamed.GalleryData;
import unnamed.GalleryListAdapter;
import unnamed.HomeClickListener2;
import unnamed.ItemDialogListener;
import unnamed.ListModel;
import unnamed.ListParams;
import unnamed.ListScrollListener;
import unnamed.ListUpdateRunnable;
import unnamed.PageInfoData;
import unnamed.RefreshCallback2;
import unnamed.ScrollRestoreCallback;
import unnamed.SelectableItemAdapter;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * A content list of gallery items or posts, 50 a page, loaded page by page as it is scrolled to
 * its end, with the list's tabs at its side. Its tasks read and write its state through the
 * static accessors below.
 */
public class CListView extends LinearLayout
{
  public final Handler handler = new Handler(Looper.getMainLooper());
  private BaseActivity activity;
  private ActionItem item;
  /**
   * Built once; each setup wraps this same Runnable in a new Thread.
   */
  private final Runnable fetchTask = new FetchRunnable(this);
  private final ListView tabList;
  private final ListView listWidget;
  private final TextView loadingView;
  private final ListModel listModel = new ListModel();
  private GalleryListAdapter galleryAdapter;
  private final ArrayList galleryItems = new ArrayList();
  private final ArrayList postItems = new ArrayList();
  private final ArrayList tabs = new ArrayList();
  private GalleryData result;
  private ListParams request;
  private PageInfoData pageInfo;
  private int sortMode;
  private int page = 1;
  /**
   * -1 means no count is recorded yet; setup and prepareReload both set it back.
   */
  private int lastCount = -1;
  /**
   * -1 until a tab is chosen, or when the chosen tab is not in tabs.
   */
  private int selectedIndex = -1;
  private boolean loading;
  private boolean refreshing;
  private boolean fetching;

  public CListView(Context context)
  {
    super(context);
    this.tabList = new ListView(context);
    this.tabList.setVisibility(GONE);
    // A quarter of the display width, hidden until the first answer that has tabs.
    addView(this.tabList, new LayoutParams(context.getResources().getDisplayMetrics().widthPixels / 4, LayoutParams.MATCH_PARENT));
    LinearLayout column = new LinearLayout(context);
    column.setOrientation(VERTICAL);
    // Takes the width the tab column leaves. Inside it, the list takes the height the loading text
    // leaves.
    addView(column, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    this.listWidget = new ListView(context);
    column.addView(this.listWidget, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    this.loadingView = new TextView(context);
    this.loadingView.setText(R.string.list_loading);
    this.loadingView.setVisibility(GONE);
    column.addView(this.loadingView);
    final ListScrollListener scrollListener = new ListScrollListener(this);
    // Forwards only the three counts to ListScrollListener; scroll-state changes are ignored.
    this.listWidget.setOnScrollListener(new AbsListView.OnScrollListener()
    {
      public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount)
      {
        scrollListener.onScroll(firstVisible, visibleCount, totalCount);
      }

      public void onScrollStateChanged(AbsListView view, int state)
      {
      }
    });
  }

  public final void init(BaseActivity activity, ActionItem item)
  {
    this.item = item;
    this.request = new ListParams(item);
    Button home = new Button(activity);
    home.setText(R.string.menu_home);
    home.setOnClickListener(new HomeClickListener2(this));
    activity.setHeader(item.title, home);
    // Only an item of type 261 gets an activity-result listener.
    if (item.type == 261)
      activity.setActivityResultListener(new ActivityResultListener2(this, item));
    activity.setLifecycleCallback(new RefreshCallback2(this));
    activity.setEventCallback(new ScrollRestoreCallback(this));
    activity.reloadView.setOnReload(new ScrollRestoreCallback(this));
    // Called last, so the header and callbacks are in place before setup starts the fetch.
    setActivity(this, activity);
  }

  /** Loads the list again from its first page. */
  private void setup()
  {
    // Paging state is reset before the fetch thread starts, so the fetch sees page 1.
    this.page = 1;
    this.refreshing = true;
    this.lastCount = -1;
    // Redraws the tabs for the current selection; skipped while no tabs are set.
    if (this.tabList.getAdapter() != null)
      ((SelectableItemAdapter)this.tabList.getAdapter()).notifyDataSetChanged();
    new Thread(this.fetchTask).start();
  }

  /** The first page arrived into an empty list. */
  public final void onPageLoaded(PageInfoData page)
  {
    setPageInfo(this, page);
  }

  /** The failure dialog: the result's actions, retry unless it is hidden, and close. */
  public final void showFailure(BaseActivity activity, ActionResult result)
  {
    // One label per action, plus one for retry unless it is hidden; close is the negative button,
    // not a list item. Two actions with retry shown gives count 3 and [a, b, retry]; hidden gives
    // 2.
    int count = result.items.size() + (result.hideRetry.booleanValue() ? 0 : 1);
    CharSequence[] labels = new CharSequence[count];
    for (int i = 0; i < result.items.size(); i++)
      labels[i] = ((ActionItem)result.items.get(i)).title;
    if (!result.hideRetry.booleanValue())
      labels[count - 1] = activity.getString(R.string.retry);
    new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(activity.getString(R.string.dialog_title) + ":" + result.message)
      .setItems(labels, new ItemDialogListener(this, result, activity, labels))
      .setNegativeButton(R.string.close, new DismissClickListener2(this)).show();
  }

  /** Shows the list's tabs once the first answer that has some arrives. */
  private void showTabs()
  {
    // Uses whatever result holds when this runs on the main thread. Once any tabs are set, later
    // answers never replace them.
    if (!this.tabs.isEmpty() || this.result.tabs.isEmpty())
      return;
    this.tabs.addAll(this.result.tabs);
    this.tabList.setAdapter(new SelectableItemAdapter(this, this.activity, this.tabs));
    this.tabList.setVisibility(VISIBLE);
  }

  public static BaseActivity getActivity(CListView view)
  {
    return view.activity;
  }

  /** Sets the activity and loads the list again with it. */
  public static void setActivity(CListView view, BaseActivity activity)
  {
    view.activity = activity;
    // Each call starts a fresh load with the new activity.
    view.setup();
  }

  public static Handler getHandler(CListView view)
  {
    return view.handler;
  }

  public static Runnable getFetchTask(CListView view)
  {
    return view.fetchTask;
  }

  public static ListView getListWidget(CListView view)
  {
    return view.listWidget;
  }

  public static View getLoadingView(CListView view)
  {
    return view.loadingView;
  }

  public static ListModel getListModel(CListView view)
  {
    return view.listModel;
  }

  public static GalleryListAdapter getGalleryAdapter(CListView view)
  {
    return view.galleryAdapter;
  }

  public static void setGalleryAdapter(CListView view, GalleryListAdapter adapter)
  {
    view.galleryAdapter = adapter;
  }

  public static ArrayList getGalleryItems(CListView view)
  {
    return view.galleryItems;
  }

  public static ArrayList getPostItems(CListView view)
  {
    return view.postItems;
  }

  public static GalleryData getResult(CListView view)
  {
    return view.result;
  }

  public static void setResultData(CListView view, GalleryData result)
  {
    view.result = result;
  }

  public static ListParams getRequest(CListView view)
  {
    return view.request;
  }

  public static int getSortMode(CListView view)
  {
    return view.sortMode;
  }

  public static int getPage(CListView view)
  {
    return view.page;
  }

  public static void setPage(CListView view, int page)
  {
    view.page = page;
  }

  public static int getPageCount(CListView view)
  {
    // Counts one page until page info is set.
    return view.pageInfo == null ? 1 : view.pageInfo.pageCount;
  }

  public static void setPageInfo(CListView view, PageInfoData pageInfo)
  {
    view.pageInfo = pageInfo;
  }

  public static int getLastCount(CListView view)
  {
    return view.lastCount;
  }

  public static void setLastCount(CListView view, int count)
  {
    view.lastCount = count;
  }

  public static boolean isLoading(CListView view)
  {
    return view.loading;
  }

  public static void setLoading(CListView view, boolean loading)
  {
    view.loading = loading;
  }

  public static boolean isRefreshing(CListView view)
  {
    return view.refreshing;
  }

  public static void setRefreshing(CListView view, boolean refreshing)
  {
    view.refreshing = refreshing;
  }

  public static void setFetching(CListView view, boolean fetching)
  {
    view.fetching = fetching;
  }

  /** Moves on to the next page. */
  public static void prepareFetch(CListView view)
  {
    // Only moves the page forward; no fetch is started here.
    view.page++;
  }

  /** Starts over: scrolling to the end loads again from the new first page. */
  public static void prepareReload(CListView view)
  {
    // Clears only the recorded count; page is not reset here.
    view.lastCount = -1;
  }

  /** Called on the fetch thread: shows the fetched page on the main thread. */
  public static void onFetchComplete(CListView view)
  {
    // Posted first, so the tabs are set up before ListUpdateRunnable updates the list.
    view.handler.post(view::showTabs);
    view.handler.post(new ListUpdateRunnable(view));
  }

  public static int getSelectedIndex(CListView view)
  {
    return view.selectedIndex;
  }

  /** Makes the tab the list: its address and parameters, no topic. */
  public static void setSelectedItem(CListView view, ActionItem tab)
  {
    // indexOf compares with equals; a tab not in the list gives -1.
    view.selectedIndex = view.tabs.indexOf(tab);
    view.request = new ListParams(tab);
  }
}
