/*
 * Inflates the action_checkable_item layout into itself and keeps its check box for callers; the
 * ActionView argument is unused.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import welvavan.com.client3499656.view.ActionView;

public final class CheckableItemView extends LinearLayout
{
  public CheckBox checkBox;

  public CheckableItemView(ActionView view, Context context)
  {
    super(context);
    inflate(context, R.layout.action_checkable_item, this);
    this.checkBox = ((CheckBox)findViewById(R.id.action_check));
  }
}
