package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import welvavan.com.client3499656.view.ActionView;

/**
 * Action row inflated from a layout; exposes its left and right areas, the avatar and the action
 * button.
 */
public final class ActionItemView extends LinearLayout
{
  public RelativeLayout left;
  public RelativeLayout right;
  public ImageView avatar;
  public Button actionButton;

  public ActionItemView(ActionView view, Context context)
  {
    super(context);
    inflate(context, 2130903043, this);
    this.left = ((RelativeLayout)findViewById(2131361810));
    this.right = ((RelativeLayout)findViewById(2131361813));
    this.avatar = ((ImageView)findViewById(2131361808));
    this.actionButton = ((Button)findViewById(2131361809));
  }
}
