/*
 * Pages a remote list into a list view. reload resets the page counter, the refresh flag and the
 * recorded position, then runs the one fetch task on a new thread. postLoaded, run from that
 * thread, posts FullLoadTask to the main-thread handler. The fetch, scroll and load tasks are
 * separate classes built with this view, so they can reach its private state only through the
 * static accessors below. init stores the activity, address, parameters and layout type, then
 * starts the first load.
 */
package welvavan.com.client3499656.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.FullFetchTask;
import unnamed.FullListScrollListener;
import unnamed.FullLoadTask;
import unnamed.FullRefreshCallback;
import unnamed.FullUpdateCallback;
import unnamed.GalleryData;
import unnamed.ListParams;
import unnamed.LogUtil;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * A content list of full rows (gallery items or posts) in the layout type its item's style
 * names; the next page loads when the list is scrolled to its end, shown in its footer.
 */
public class CListFullView extends LinearLayout
{
  /**
   * Bound to the main looper, so runnables posted from the fetch thread run on the UI thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private BaseActivity activity;
  /**
   * Built once; every reload wraps this same Runnable in a new Thread.
   */
  private final Runnable loadTask = new FullFetchTask(this);
  private final ListView listView;
  private final TextView footer;
  private final ArrayList items = new ArrayList();
  private final ArrayList feedItems = new ArrayList();
  private GalleryData data;
  private String url;
  private ListParams params;
  private int layoutType;
  /**
   * One-based: reload sets it back to 1 and nextPage moves it up by one.
   */
  private int page = 1;
  /**
   * -1 means no position has been recorded yet; every reload clears it back to -1.
   */
  private int lastVisiblePosition = -1;
  private boolean loading;
  private boolean refreshing;
  private boolean firstLoad = true;

  public CListFullView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    this.listView = new ListView(context);
    // Zero height with weight 1 gives the list all the height the footer leaves, so the footer
    // stays at the bottom.
    addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    this.footer = new TextView(context);
    this.footer.setText(R.string.list_loading);
    this.footer.setVisibility(GONE);
    addView(this.footer);
    final FullListScrollListener scrollListener = new FullListScrollListener(this);
    // Adapts the platform callback to FullListScrollListener, which only gets the three counts;
    // scroll-state changes are ignored.
    this.listView.setOnScrollListener(new AbsListView.OnScrollListener()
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
    this.activity = activity;
    this.url = item.url;
    this.params = new ListParams(item);
    this.layoutType = item.style;
    // The activity's event callback and the reload view's retry each get their own
    // FullUpdateCallback.
    activity.setLifecycleCallback(new FullRefreshCallback(this));
    activity.setEventCallback(new FullUpdateCallback(this));
    activity.reloadView.setOnReload(new FullUpdateCallback(this));
    // Runs last, so the callbacks are registered before the first fetch starts.
    reload(this);
  }

  /** Tells of a failed result. */
  public final void showResult(ActionResult result)
  {
    LogUtil.showAlert(this.activity, this.activity.getString(R.string.dialog_title), result.message, R.drawable.alert_dialog_icon);
  }

  public static BaseActivity getActivity(CListFullView view)
  {
    return view.activity;
  }

  public static Handler getHandler(CListFullView view)
  {
    return view.handler;
  }

  public static Runnable getLoadTask(CListFullView view)
  {
    return view.loadTask;
  }

  public static ListView getListView(CListFullView view)
  {
    return view.listView;
  }

  public static View getFooter(CListFullView view)
  {
    return view.footer;
  }

  public static ArrayList getItems(CListFullView view)
  {
    return view.items;
  }

  public static ArrayList getFeedItems(CListFullView view)
  {
    return view.feedItems;
  }

  public static GalleryData getData(CListFullView view)
  {
    return view.data;
  }

  public static void setData(CListFullView view, GalleryData data)
  {
    view.data = data;
  }

  public static String getUrl(CListFullView view)
  {
    return view.url;
  }

  public static ListParams getParams(CListFullView view)
  {
    return view.params;
  }

  public static int getLayoutType(CListFullView view)
  {
    return view.layoutType;
  }

  public static int getPage(CListFullView view)
  {
    return view.page;
  }

  public static void nextPage(CListFullView view)
  {
    view.page++;
  }

  public static int getPageCount(CListFullView view)
  {
    // Reports one page until an answer is stored, so no later page is counted before then. With
    // data null this gives 1; with a pageCount of 5 it gives 5.
    return view.data == null ? 1 : view.data.pageInfo.pageCount;
  }

  public static boolean isLoading(CListFullView view)
  {
    return view.loading;
  }

  public static void setLoading(CListFullView view, boolean loading)
  {
    view.loading = loading;
  }

  public static boolean isRefreshing(CListFullView view)
  {
    return view.refreshing;
  }

  public static void setRefreshing(CListFullView view, boolean refreshing)
  {
    view.refreshing = refreshing;
  }

  public static void setFirstLoad(CListFullView view, boolean firstLoad)
  {
    view.firstLoad = firstLoad;
  }

  public static int getLastVisiblePosition(CListFullView view)
  {
    return view.lastVisiblePosition;
  }

  public static void setLastVisiblePosition(CListFullView view, int position)
  {
    view.lastVisiblePosition = position;
  }

  /** Called on the fetch thread: shows the fetched page on the main thread. */
  public static void postLoaded(CListFullView view)
  {
    // Posted rather than run here, so the fetched page reaches the views on the main thread.
    view.handler.post(new FullLoadTask(view));
  }

  /** Hands the list's data to the activity. */
  public static void bindData(CListFullView view)
  {
    view.activity.bindData(view.data);
  }

  /** Loads the list again from its first page. */
  public static void reload(CListFullView view)
  {
    // Reset before the thread starts, so the fetch sees page 1 and the refresh flag.
    view.page = 1;
    view.refreshing = true;
    view.lastVisiblePosition = -1;
    new Thread(view.loadTask).start();
  }
}
