/*
 * Shows one order as a list above a row of action buttons. init sets the header with no extra
 * button, registers OrderDetailResultListener and runs DetailLoadTask on a new thread. The result
 * must be stored with applyResult before refresh runs, because the posted refresh reads
 * orderResult when it executes. refresh rebuilds the list adapter and the buttons, and the
 * listener type for each button depends on its position.
 */
package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import unnamed.ActionItem;
import unnamed.DetailLoadTask;
import unnamed.OrderDetailActionListener;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailClickListener;
import unnamed.OrderDetailClickListener2;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailInfo;
import unnamed.OrderDetailResultListener;
import unnamed.OrderInfo;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * One order (type 11001; the opening item's id is the order's): its goods rows, the summary row
 * with the receiver and the total, and the order's actions as buttons below. It loads again when
 * a screen it opened finished the order.
 */
public class WeShopOrderDetailPage extends LinearLayout
{
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * One Runnable instance, started in init and reachable through getRefreshTask for reloads.
   */
  private final Runnable refreshTask = new DetailLoadTask(this);
  private final ListView listView;
  private final LinearLayout actionBar;
  private BaseActivity activity;
  private OrderDetailInfo orderResult;

  public WeShopOrderDetailPage(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    this.listView = new ListView(context);
    this.listView.setId(R.id.order_detail_list);
    // Zero height with weight 1, so the list fills the space above the action bar.
    addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    this.actionBar = new LinearLayout(context);
    this.actionBar.setId(R.id.order_detail_actions);
    addView(this.actionBar);
  }

  public final void init(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    activity.setHeader(item.title, null);
    activity.setActivityResultListener(new OrderDetailResultListener(this));
    new Thread(this.refreshTask).start();
  }

  /** Shows the loaded order on the UI thread: its rows and its actions. */
  public final void refresh()
  {
    // Posted to the main looper, so refresh can be called from the loading thread. orderResult is
    // read when the runnable runs, not when it is posted.
    this.handler.post(new Runnable()
    {
      public void run()
      {
        listView.setAdapter(new OrderDetailAdapter(WeShopOrderDetailPage.this, activity, orderResult));
        // Old buttons are removed, so a reload does not stack new ones after them.
        actionBar.removeAllViews();
        // A null action list gives no buttons. The null check is repeated on each pass.
        for (int i = 0; (orderResult.order.actionItems != null) && (i < orderResult.order.actionItems.size()); i++)
        {
          ActionItem action = (ActionItem)orderResult.order.actionItems.get(i);
          Button button = new Button(activity);
          button.setText(action.title);
          // Position 0 gets OrderDetailClickListener with its action. Position 1 gets
          // OrderDetailClickListener2 without it. Positions 2 and beyond get
          // OrderDetailActionListener with their action.
          button.setOnClickListener((i == 1) ? new OrderDetailClickListener2(WeShopOrderDetailPage.this)
            : (i == 0) ? new OrderDetailClickListener(WeShopOrderDetailPage.this, action) : new OrderDetailActionListener(WeShopOrderDetailPage.this, action));
          // Zero width with weight 1 each, so the buttons share the bar's width equally.
          actionBar.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
      }
    });
  }

  public static void applyResult(WeShopOrderDetailPage page, OrderDetailInfo result)
  {
    page.orderResult = result;
  }

  public static void showMessage(WeShopOrderDetailPage page, BaseActivity activity, String message)
  {
    // No dialog is shown while the activity is finishing.
    if (!activity.isFinishing())
      new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message).setPositiveButton(R.string.ok, new OrderDetailDismissListener(page)).show();
  }

  public static BaseActivity getActivity(WeShopOrderDetailPage page) { return page.activity; }
  public static Handler getHandler(WeShopOrderDetailPage page) { return page.handler; }
  public static Runnable getRefreshTask(WeShopOrderDetailPage page) { return page.refreshTask; }
  public static OrderDetailInfo getOrderResult(WeShopOrderDetailPage page) { return page.orderResult; }
  /**
   * Throws if no result has been applied yet.
   */
  public static OrderInfo getOrderInfo(WeShopOrderDetailPage page) { return page.orderResult.order; }
}
