/*
 * Inflates a layout holding an XListView; init gives it an adapter, turns on pull-up loading and
 * starts the first refresh at once on a background thread. Pull-down and the activity's event
 * callback start the same refresh Runnable, while pull-up starts the separate more Runnable; both
 * are built with this view and can reach its list, adapter, handler, data and page numbers through
 * the static accessors. The handler is bound to the main looper, so work posted to it may touch
 * the list, which background threads may not. finishLoading resets both of the list's loading
 * states.
 */
package welvavan.com.client3499656.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.FriendDynamicLoadTask;
import unnamed.FriendDynamicLoader;
import unnamed.GridLoadCallback;
import unnamed.RefreshLoadListener;
import unnamed.FriendDynamicAdapter;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;
import welvavan.com.client3499656.component.XListView;

/**
 * The friends' feed (type 241): what the people the user follows did, 20 lines a page. Pulling
 * the list down, or the screen's refresh, loads its first page again; pulling it up at its end
 * loads the next page, until the last one.
 */
public class WeShopFriendDynamicView extends LinearLayout
{
  private BaseActivity activity;
  /**
   * Work posted here runs on the UI thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final XListView listView;
  private FriendDynamicAdapter adapter;
  private ArrayList dynamics = new ArrayList();
  private int pageIndex;
  private int pageCount;
  private int startSeq;

  public WeShopFriendDynamicView(Context context)
  {
    super(context);
    inflate(context, R.layout.friend_dynamic, this);
    this.listView = (XListView)findViewById(R.id.friend_list);
  }

  public final void init(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.adapter = new FriendDynamicAdapter(this, activity);
    this.listView.setAdapter(this.adapter);
    this.listView.setPullLoadEnable(true);
    // Both Runnables are made once and reused: a Thread can be started only once, so each trigger
    // wraps the same Runnable in a new Thread.
    final Runnable refresh = new FriendDynamicLoadTask(this);
    final Runnable more = new FriendDynamicLoader(this);
    this.listView.setXListViewListener(new RefreshLoadListener()
    {
      public void onRefresh()
      {
        new Thread(refresh).start();
      }

      public void onLoadMore()
      {
        new Thread(more).start();
      }
    });
    // The activity's event callback reloads from the first page, the same as pulling down.
    activity.setEventCallback(new GridLoadCallback()
    {
      public void onLoad()
      {
        new Thread(refresh).start();
      }
    });
    // The first page is requested as soon as init runs, off the UI thread.
    new Thread(refresh).start();
  }

  /** Ends the list's refresh or load-more state. */
  public static void finishLoading(WeShopFriendDynamicView view)
  {
    // Both states are stopped, so one call serves after either a refresh or a load-more.
    view.listView.stopRefresh();
    view.listView.stopLoadMore();
  }

  public static BaseActivity getActivity(WeShopFriendDynamicView view)
  {
    return view.activity;
  }

  public static Handler getHandler(WeShopFriendDynamicView view)
  {
    return view.handler;
  }

  public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView view)
  {
    return view.adapter;
  }

  public static XListView getListView(WeShopFriendDynamicView view)
  {
    return view.listView;
  }

  public static ArrayList getDynamics(WeShopFriendDynamicView view)
  {
    return view.dynamics;
  }

  public static void setDynamics(WeShopFriendDynamicView view, ArrayList dynamics)
  {
    view.dynamics = dynamics;
  }

  public static int getPageIndex(WeShopFriendDynamicView view)
  {
    return view.pageIndex;
  }

  public static void setPageIndex(WeShopFriendDynamicView view, int pageIndex)
  {
    view.pageIndex = pageIndex;
  }

  public static int getPageCount(WeShopFriendDynamicView view)
  {
    return view.pageCount;
  }

  public static void setPageCount(WeShopFriendDynamicView view, int pageCount)
  {
    view.pageCount = pageCount;
  }

  /** Sets the first page the list holds. */
  public static void setStartSeq(WeShopFriendDynamicView view, int startSeq)
  {
    view.startSeq = startSeq;
  }
}
