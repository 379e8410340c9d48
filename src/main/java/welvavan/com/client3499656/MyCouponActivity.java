/*
 * Shows the user's coupons in a pull-to-refresh XListView. The loading runs on new threads, and
 * CouponHandler, built on this activity, is the handler that runnables are posted to. Paging uses
 * currentPage and pageCount: onLoadMore raises the page and starts CouponPageLoader, loadCoupons
 * resets to page 1, and showPagedCoupons copies the gathered pages into the list the adapter
 * shows. refreshList instead marks the list's lastPage and starts CouponListLoader. Drawing a
 * coupon by code, accepting and rejecting each start a worker thread as well. The static getters
 * and setters are how those workers and the handler read and change this activity's state.
 */
package welvavan.com.client3499656;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AcceptCouponRunnable;
import unnamed.CouponDrawTask;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListAdapter;
import unnamed.CouponListLoader;
import unnamed.CouponListResponse;
import unnamed.CouponPageLoader;
import unnamed.DismissAndRefreshListener;
import unnamed.DismissListener;
import unnamed.RefreshCouponRunnable;
import unnamed.RefreshLoadListener;
import unnamed.RejectCouponRunnable;
import unnamed.ReloadCouponRunnable;
import unnamed.SubmitCouponListener;
import welvavan.com.client3499656.component.XListView;

/**
 * The user's coupons (type 9000): the first page, the next one when pulled up at the end, the first
 * again when pulled down, and all of them again after one changed. Offered coupons are accepted or
 * rejected on their rows; the header's button draws one by its code.
 */
public class MyCouponActivity extends Activity
{
  /**
   * Built around this activity. onCreate and onRefresh post runnables to it, and other classes get
   * it through getHandler.
   */
  private final Handler handler = new CouponHandler(this);
  private XListView couponListView;
  private View emptyView;
  private ProgressDialog progressDialog;
  /**
   * coupons is the list given to the adapter, while pagedCoupons gathers the loaded pages.
   * showPagedCoupons replaces coupons with a fresh copy of pagedCoupons, so later changes to
   * pagedCoupons stay off screen until that method runs again.
   */
  private ArrayList coupons = new ArrayList();
  private ArrayList pagedCoupons = new ArrayList();
  private CouponListResponse pageResponse;
  /**
   * Starts at 1. Writes made before a loader thread is started are visible to that thread, so the
   * loader sees the page set just before it.
   */
  private int currentPage = 1;
  private int pageCount;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.my_coupon);
    ((TextView)findViewById(R.id.coupon_title)).setText(((ActionItem)getIntent().getSerializableExtra("ActionItem")).title);
    this.couponListView = (XListView)findViewById(R.id.coupon_list);
    this.emptyView = findViewById(R.id.coupon_empty);
    this.progressDialog = new ProgressDialog(this);
    this.progressDialog.setMessage(getString(R.string.please_wait));
    this.couponListView.setOnItemClickListener(new CouponItemClickListener(this));
    // Pull-up loading is enabled from the start; refreshList later sets the list's lastPage flag.
    this.couponListView.setPullLoadEnable(true);
    this.couponListView.setXListViewListener(new RefreshLoadListener()
    {
      public void onRefresh()
      {
        // The pull-down indicator is stopped at once; the reload itself runs later from the
        // handler's queue.
        MyCouponActivity.this.couponListView.stopRefresh();
        MyCouponActivity.this.handler.post(new RefreshCouponRunnable(MyCouponActivity.this));
      }

      public void onLoadMore()
      {
        // For example, page 2 becomes 3 on a pull-up. The page count is not compared here.
        MyCouponActivity.this.currentPage++;
        new Thread(new CouponPageLoader(MyCouponActivity.this)).start();
      }
    });
    findViewById(R.id.coupon_draw).setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // A new dialog is built on each click. SubmitCouponListener receives the code field and
        // this dialog.
        Dialog dialog = new Dialog(MyCouponActivity.this);
        dialog.setTitle(R.string.coupon_draw);
        dialog.setContentView(R.layout.coupon_draw_dialog);
        dialog.findViewById(R.id.coupon_code_submit).setOnClickListener(new SubmitCouponListener(MyCouponActivity.this, (EditText)dialog.findViewById(R.id.coupon_code), dialog));
        dialog.show();
      }
    });
    // The first load is queued on the handler instead of running inside onCreate.
    this.handler.post(new ReloadCouponRunnable(this));
  }

  /** Loads the first page. */
  public static void loadCoupons(MyCouponActivity activity)
  {
    // The page is reset before the thread starts, so the loader sees page 1 even after earlier
    // pull-ups raised it.
    activity.currentPage = 1;
    new Thread(new CouponPageLoader(activity)).start();
  }

  /** Loads all the coupons again, after one changed; nothing is left to load after them. */
  public static void refreshList(MyCouponActivity activity)
  {
    // The flag is set before the loader thread starts.
    activity.couponListView.lastPage = true;
    new Thread(new CouponListLoader(activity)).start();
  }

  /** Shows the pages loaded so far; a click opens what these rows show. */
  public static void showPagedCoupons(MyCouponActivity activity)
  {
    // A new list copied from pagedCoupons becomes the data of the adapter made below.
    activity.coupons = new ArrayList(activity.pagedCoupons);
    activity.couponListView.setVisibility(View.VISIBLE);
    activity.emptyView.setVisibility(View.GONE);
    activity.couponListView.stopLoadMore();
    // The first visible row is read before the adapter is replaced and restored after it, because
    // a new adapter would otherwise put the list back at its top. At row 12, for example,
    // setSelection(12) brings the view back there.
    int first = activity.couponListView.getFirstVisiblePosition();
    activity.couponListView.setAdapter(new CouponListAdapter(activity, activity, activity.coupons));
    activity.couponListView.setSelection(first);
  }

  public static void submitCode(MyCouponActivity activity, String key)
  {
    // The progress dialog is shown on the caller's thread before the worker starts with the typed
    // key.
    activity.progressDialog.show();
    new Thread(new CouponDrawTask(activity, key)).start();
  }

  /** Shows the coupon drawn, closed with or without loading the list again. */
  public static void onCouponDrawn(MyCouponActivity activity, CouponItem coupon)
  {
    Dialog dialog = new Dialog(activity);
    dialog.setTitle(R.string.coupon_drawn);
    dialog.setContentView(R.layout.coupon_drawn_dialog);
    ArrayList drawn = new ArrayList();
    drawn.add(coupon);
    LinearLayout row = (LinearLayout)dialog.findViewById(R.id.coupon_drawn_row);
    // The drawn coupon's view comes from a one-item adapter's getView(0, null, row), so it is
    // built the same way as a row of the list.
    row.addView(new CouponListAdapter(activity, activity, drawn).getView(0, null, row));
    dialog.findViewById(R.id.coupon_drawn_show).setOnClickListener(new DismissAndRefreshListener(activity, dialog));
    dialog.findViewById(R.id.coupon_drawn_close).setOnClickListener(new DismissListener(activity, dialog));
    dialog.show();
  }

  public static void onFirstActionClick(MyCouponActivity activity, int couponId)
  {
    // Each click starts its own thread with the coupon's id, so a second click starts a second
    // thread with the same id.
    new Thread(new AcceptCouponRunnable(activity, couponId)).start();
  }

  public static void onSecondActionClick(MyCouponActivity activity, int couponId)
  {
    new Thread(new RejectCouponRunnable(activity, couponId)).start();
  }

  /**
   * These accessors expose the activity's private state to the loaders, tasks and listeners.
   * setCoupons and setPagedCoupons store the list object they are given rather than a copy.
   */
  public static Context getContext(MyCouponActivity activity) { return activity; }
  public static Handler getHandler(MyCouponActivity activity) { return activity.handler; }
  public static XListView getCouponListView(MyCouponActivity activity) { return activity.couponListView; }
  public static View getEmptyView(MyCouponActivity activity) { return activity.emptyView; }
  public static ProgressDialog getProgressDialog(MyCouponActivity activity) { return activity.progressDialog; }
  public static ArrayList getCoupons(MyCouponActivity activity) { return activity.coupons; }
  public static void setCoupons(MyCouponActivity activity, ArrayList coupons) { activity.coupons = coupons; }
  public static ArrayList getPagedCoupons(MyCouponActivity activity) { return activity.pagedCoupons; }
  public static void setPagedCoupons(MyCouponActivity activity, ArrayList coupons) { activity.pagedCoupons = coupons; }
  public static CouponListResponse getPageResponse(MyCouponActivity activity) { return activity.pageResponse; }
  public static void setPageResponse(MyCouponActivity activity, CouponListResponse response) { activity.pageResponse = response; }
  public static int getCurrentPage(MyCouponActivity activity) { return activity.currentPage; }
  public static void setCurrentPage(MyCouponActivity activity, int page) { activity.currentPage = page; }
  public static int getPageCount(MyCouponActivity activity) { return activity.pageCount; }
  public static void setPageCount(MyCouponActivity activity, int count) { activity.pageCount = count; }
}
