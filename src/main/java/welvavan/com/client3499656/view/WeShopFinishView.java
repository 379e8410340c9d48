package welvavan.com.client3499656.view;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.FilterRequestClickListener;
import unnamed.FinishCallback;
import unnamed.FollowUserClickListener;
import unnamed.HomeClickListener3;
import unnamed.ResultCallback;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * The page shown once an order is done (type 11003; the opening item's id is the seller's user
 * id): on to all my orders, to the seller, or home. Leaving it tells its opener result 1.
 */
public class WeShopFinishView extends LinearLayout
{
  private BaseActivity activity;

  public WeShopFinishView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
  }

  /**
   * Must be called before any button is tapped; the buttons and both activity listeners are set up
   * here.
   */
  public final void init(BaseActivity activity, ActionItem item)
  {
    // Set before the buttons are added, since addButton builds each Button from this field.
    this.activity = activity;
    activity.setHeader(item.title, null);
    addButton(R.id.finish_orders, R.string.finish_orders).setOnClickListener(new FilterRequestClickListener(this));
    // The seller button carries the opening item's id, which on this page is the seller's user id.
    addButton(R.id.finish_seller, R.string.finish_seller).setOnClickListener(new FollowUserClickListener(this, item.id));
    addButton(R.id.finish_home, R.string.menu_home).setOnClickListener(new HomeClickListener3(this));
    activity.setDoneListener(new FinishCallback(this));
    activity.setResultListener(new ResultCallback(this));
  }

  private Button addButton(int id, int text)
  {
    Button button = new Button(this.activity);
    button.setId(id);
    button.setText(text);
    addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    return button;
  }

  /**
   * Lets the click listeners and callbacks reach the activity; it is null until init runs.
   */
  public static BaseActivity getActivity(WeShopFinishView view)
  {
    return view.activity;
  }
}
