/*
 * Click handler for a button built by ActionViewBuilder: runs its item through
 * ActionView.performAction with the entry list captured at build time. It uses the clicked view's
 * context rather than the activity.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.ActionView;

import java.util.ArrayList;

final class ItemClickListener3
  implements View.OnClickListener
{
  private ActionViewBuilder parent;
  private ActionItem item;
  private ArrayList list;

  ItemClickListener3(ActionViewBuilder parent, ActionItem item, ArrayList list)
  {
    this.parent = parent;
    this.item = item;
    this.list = list;
  }

  @Override
  public final void onClick(View view)
  {
    ActionView.performAction(this.parent.view, view.getContext(), this.item, this.list);
  }
}
