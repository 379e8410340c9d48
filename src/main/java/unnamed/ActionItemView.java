/*
 * Inflates the action_item layout into itself and keeps its left and right containers, avatar
 * image and action button, so callers fill them without repeated lookups.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import welvavan.com.client3499656.view.ActionView;

public final class ActionItemView extends LinearLayout
{
  public RelativeLayout left;
  public RelativeLayout right;
  public ImageView avatar;
  public Button actionButton;

  /**
   * The ActionView argument is neither stored nor used; lookups must follow inflation.
   */
  public ActionItemView(ActionView view, Context context)
  {
    super(context);
    inflate(context, R.layout.action_item, this);
    this.left = ((RelativeLayout)findViewById(R.id.action_item_left));
    this.right = ((RelativeLayout)findViewById(R.id.action_item_right));
    this.avatar = ((ImageView)findViewById(R.id.action_item_avatar));
    this.actionButton = ((Button)findViewById(R.id.entry_button));
  }
}
