package unnamed;

import android.view.View;

/**
 * Runs the action of the second attached item; needs at least two attached items.
 */
final class SecondItemClickListener3
  implements View.OnClickListener
{
  private FriendDynamicAdapter holder;
  private DynamicItem item;

  SecondItemClickListener3(FriendDynamicAdapter holder, DynamicItem item)
  {
    this.holder = holder;
    this.item = item;
  }

  public final void onClick(View view)
  {
    ActionDispatcher.dispatch(this.holder.context, ((ItemInfo)this.item.attachment.items.get(1)).action, null);
  }
}
