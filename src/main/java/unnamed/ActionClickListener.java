/*
 * Runs the first action of a group when its view is clicked, handing ActionView.performAction the
 * activity and the entry list of the view's current content.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.ActionView;

public final class ActionClickListener
  implements View.OnClickListener
{
  private ActionView view;
  private ActionGroup group;

  public ActionClickListener(ActionView view, ActionGroup group)
  {
    this.view = view;
    this.group = group;
  }

  @Override
  public final void onClick(View clicked)
  {
    // Only the first item is used, so the group must hold at least one item or get(0) throws.
    ActionView.performAction(this.view, ActionView.getActivity(this.view), (ActionItem)this.group.items.get(0), ActionView.getContent(this.view).entries);
  }
}
