/*
 * init makes the loading dialog once, sets the infinite-scroll listener and the activity
 * callbacks, then reloads. reload shows that dialog and runs the one load task on a new thread.
 * onDataLoaded, called from that thread, posts showTabs and then ListUpdateTask to the main-thread
 * handler. showTabs does nothing here and can be overridden within the package. The activity, url
 * and listParams fields are package-visible.
 */
package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ChoiceClickListener;
import unnamed.DataLoadTask;
import unnamed.DataReadyCallback;
import unnamed.GalleryData;
import unnamed.InfiniteScrollListener;
import unnamed.ListParams;
import unnamed.ListUpdateTask;
import unnamed.LoadingDialog;
import unnamed.PageInfoData;
import unnamed.RefreshCallback;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * A content list as a grid of picture-and-title cells (gallery items or posts); the next page
 * loads when the grid is scrolled to its end, with the progress shown.
 */
public class CListGridImgTxtView extends LinearLayout
{
  private final Handler uiHandler = new Handler(Looper.getMainLooper());
  /**
   * Package-visible, like url and listParams below, unlike the other state.
   */
  BaseActivity activity;
  private final Runnable loadTask = new DataLoadTask(this);
  private LoadingDialog progressDialog;
  private final GridView gridView;
  private final ArrayList galleryItems = new ArrayList();
  private final ArrayList feedItems = new ArrayList();
  private GalleryData data;
  String url;
  ListParams listParams;
  private PageInfoData pageInfo;
  private int page = 1;
  /**
   * -1 until a position is recorded; every reload clears it.
   */
  private int lastPosition = -1;
  private boolean loading;
  private boolean refresh;
  private boolean firstLoad = true;

  public CListGridImgTxtView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    this.gridView = new GridView(context);
    // The grid always has three columns.
    this.gridView.setNumColumns(3);
    addView(this.gridView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
  }

  public final void init(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.url = item.url;
    this.listParams = new ListParams(item);
    // Made once and reused by every reload, which calls show on it. reload therefore needs init to
    // have run first.
    this.progressDialog = LoadingDialog.show(activity);
    this.gridView.setOnScrollListener(new InfiniteScrollListener(this));
    activity.setLifecycleCallback(new DataReadyCallback(this));
    activity.setEventCallback(new RefreshCallback(this));
    activity.reloadView.setOnReload(new RefreshCallback(this));
    reload(this);
  }

  /** The first page arrived into an empty grid. */
  public final void showEmpty(PageInfoData pageInfo)
  {
    this.pageInfo = pageInfo;
  }

  /** The failure dialog: the result's actions, retry unless it is hidden, and close. */
  public final void showResult(BaseActivity activity, ActionResult result)
  {
    // Reuses the gallery's labels: the result's actions, retry unless hidden, then close.
    CharSequence[] labels = CListGalleryView.choices(activity, result);
    new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(activity.getString(R.string.dialog_title) + ":" + result.message)
      .setItems(labels, new ChoiceClickListener(this, result, activity, labels)).show();
  }

  /** Shows the tabs of a newly loaded list, where the grid has any. */
  void showTabs(GalleryData data)
  {
  }

  public static BaseActivity getActivity(CListGridImgTxtView view)
  {
    return view.activity;
  }

  public static Handler getUiHandler(CListGridImgTxtView view)
  {
    return view.uiHandler;
  }

  public static Runnable getLoadTask(CListGridImgTxtView view)
  {
    return view.loadTask;
  }

  public static LoadingDialog getProgressDialog(CListGridImgTxtView view)
  {
    return view.progressDialog;
  }

  public static GridView getGridView(CListGridImgTxtView view)
  {
    return view.gridView;
  }

  public static ArrayList getGalleryItems(CListGridImgTxtView view)
  {
    return view.galleryItems;
  }

  public static ArrayList getFeedItems(CListGridImgTxtView view)
  {
    return view.feedItems;
  }

  public static GalleryData getData(CListGridImgTxtView view)
  {
    return view.data;
  }

  public static void setData(CListGridImgTxtView view, GalleryData data)
  {
    view.data = data;
  }

  public static String getUrl(CListGridImgTxtView view)
  {
    return view.url;
  }

  public static ListParams getListParams(CListGridImgTxtView view)
  {
    return view.listParams;
  }

  public static int getPage(CListGridImgTxtView view)
  {
    return view.page;
  }

  public static void nextPage(CListGridImgTxtView view)
  {
    view.page++;
  }

  public static int getPageCount(CListGridImgTxtView view)
  {
    // Counts one page until page info is set.
    return view.pageInfo == null ? 1 : view.pageInfo.pageCount;
  }

  public static void setPageInfo(CListGridImgTxtView view, PageInfoData pageInfo)
  {
    view.pageInfo = pageInfo;
  }

  public static boolean isLoading(CListGridImgTxtView view)
  {
    return view.loading;
  }

  public static void setLoading(CListGridImgTxtView view, boolean loading)
  {
    view.loading = loading;
  }

  public static boolean isRefresh(CListGridImgTxtView view)
  {
    return view.refresh;
  }

  public static void setRefresh(CListGridImgTxtView view, boolean refresh)
  {
    view.refresh = refresh;
  }

  public static void setFirstLoad(CListGridImgTxtView view, boolean firstLoad)
  {
    view.firstLoad = firstLoad;
  }

  public static int getLastPosition(CListGridImgTxtView view)
  {
    return view.lastPosition;
  }

  public static void setLastPosition(CListGridImgTxtView view, int position)
  {
    view.lastPosition = position;
  }

  /** Called on the load thread: shows the loaded page on the main thread. */
  public static void onDataLoaded(final CListGridImgTxtView view)
  {
    // Captured before posting, so showTabs sees this answer even if data changes before it runs.
    final GalleryData data = view.data;
    view.uiHandler.post(new Runnable()
    {
      public void run()
      {
        view.showTabs(data);
      }
    });
    // Posted after showTabs, so any tabs are set up before the grid is updated.
    view.uiHandler.post(new ListUpdateTask(view));
  }

  /** Loads the grid again from its first page, with the progress shown. */
  public static void reload(CListGridImgTxtView view)
  {
    // All paging state is reset before the load thread starts.
    view.page = 1;
    view.refresh = true;
    view.lastPosition = -1;
    view.progressDialog.show();
    new Thread(view.loadTask).start();
  }
}
