/*
 * Shows the user's orders as a list that loads more pages on scroll. It follows the same pattern
 * as the message list, with a few differences. The loading label starts hidden. init puts the
 * item's title and a home button in the activity header. The page count falls back to 1 before any
 * result arrives. OrderLoadRunnable runs on a new thread, and refreshOrders posts
 * OrderListUpdateRunnable to the main thread. Helper classes share this view's state through the
 * static accessors.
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
import unnamed.DismissOrderDialogListener;
import unnamed.ListModel;
import unnamed.MainPageClickListener;
import unnamed.MyOrderAdapter;
import unnamed.MyOrderScrollListener;
import unnamed.OrderListResult;
import unnamed.OrderListUpdateRunnable;
import unnamed.OrderLoadRunnable;
import unnamed.OrderResultListener;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * The user's orders (type 232; the opening item's url names the list and its filter), 20 a page,
 * the next page loaded when the list is scrolled to its end. Its tasks reach its state through the
 * static accessors below.
 */
public class WeShopMyOrderView extends LinearLayout
{
  /**
   * Main-looper handler, used by refreshOrders to move list updates onto the UI thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * A single Runnable instance, started in init and reachable through getLoadTask for later runs.
   */
  private final Runnable loadTask = new OrderLoadRunnable(this);
  private final ListModel listModel = new ListModel();
  private final ArrayList orderList = new ArrayList();
  private final ListView listView;
  private final TextView loadingView;
  private BaseActivity activity;
  private OrderListResult loadResult;
  private MyOrderAdapter adapter;
  private int page = 1;
  /**
   * -1 means no position has been recorded yet. It is read and written only through its accessors.
   */
  private int lastVisiblePosition = -1;
  private boolean loading;

  public WeShopMyOrderView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    this.listView = new ListView(context);
    addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    this.loadingView = new TextView(context);
    this.loadingView.setText(R.string.list_loading);
    // Starts hidden. Helpers reach it through getLoadingView to show or hide it.
    this.loadingView.setVisibility(GONE);
    addView(this.loadingView);
    final MyOrderScrollListener scrollListener = new MyOrderScrollListener(this);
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
    // The home button goes into the header through setHeader, next to the item's title.
    // MainPageClickListener handles its clicks.
    Button home = new Button(activity);
    home.setText(R.string.menu_home);
    home.setOnClickListener(new MainPageClickListener(this));
    activity.setHeader(item.title, home);
    // Results the activity receives go to OrderResultListener, which is bound to this view.
    activity.setActivityResultListener(new OrderResultListener(this));
    // The first page loads on a new background thread.
    new Thread(this.loadTask).start();
  }

  /** A page arrived: it is shown on the UI thread. */
  public static void refreshOrders(WeShopMyOrderView view)
  {
    // Only posts the update, so this method can be called from the loading thread. The runnable
    // runs later on the UI thread.
    view.handler.post(new OrderListUpdateRunnable(view));
  }

  /** Starts loading the next page. */
  public static void beginLoading(WeShopMyOrderView view)
  {
    // The page moves on before the flag is set, for example from 1 to 2. This method does not
    // start the task itself.
    view.page++;
    view.loading = true;
  }

  public static void showLoadMessage(WeShopMyOrderView view, BaseActivity activity, String message)
  {
    // Skipped while the activity is finishing, so no dialog is opened over a closing screen.
    if (!activity.isFinishing())
      new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message).setPositiveButton(R.string.ok, new DismissOrderDialogListener(view)).show();
  }

  /** What the list's second actions send along: the list's own params (its filter). */
  public static String getExtraParams(WeShopMyOrderView view)
  {
    // Needs init to have run and the activity's action to be set; otherwise this line throws.
    return view.activity.action.params;
  }

  public static int getPageCount(WeShopMyOrderView view)
  {
    // Returns 1 before the first result, so the scroll logic sees at least one page. A result
    // whose pageCount is 5 gives 5.
    return (view.loadResult == null) ? 1 : view.loadResult.pageInfo.pageCount;
  }

  public static BaseActivity getActivity(WeShopMyOrderView view) { return view.activity; }
  public static Handler getHandler(WeShopMyOrderView view) { return view.handler; }
  public static Runnable getLoadTask(WeShopMyOrderView view) { return view.loadTask; }
  public static OrderListResult getLoadResult(WeShopMyOrderView view) { return view.loadResult; }
  public static void setLoadResult(WeShopMyOrderView view, OrderListResult result) { view.loadResult = result; }
  public static ArrayList getOrderList(WeShopMyOrderView view) { return view.orderList; }
  public static MyOrderAdapter getAdapter(WeShopMyOrderView view) { return view.adapter; }
  public static void setAdapter(WeShopMyOrderView view, MyOrderAdapter adapter) { view.adapter = adapter; }
  public static ListView getListView(WeShopMyOrderView view) { return view.listView; }
  public static ListModel getListModel(WeShopMyOrderView view) { return view.listModel; }
  public static View getLoadingView(WeShopMyOrderView view) { return view.loadingView; }
  public static int getPage(WeShopMyOrderView view) { return view.page; }
  public static void setPage(WeShopMyOrderView view, int page) { view.page = page; }
  public static boolean isLoading(WeShopMyOrderView view) { return view.loading; }
  public static void setLoading(WeShopMyOrderView view, boolean loading) { view.loading = loading; }
  public static int getLastVisiblePosition(WeShopMyOrderView view) { return view.lastVisiblePosition; }
  public static void setLastVisiblePosition(WeShopMyOrderView view, int position) { view.lastVisiblePosition = position; }
}
