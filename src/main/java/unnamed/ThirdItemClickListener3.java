package unnamed;

import android.view.View;

/**
 * Runs the action of the third attached item; needs at least three attached items.
 */
final class ThirdItemClickListener3
  implements View.OnClickListener
{
  private FriendDynamicAdapter holder;
  private DynamicItem item;

  ThirdItemClickListener3(FriendDynamicAdapter holder, DynamicItem item)
  {
    this.holder = holder;
    this.item = item;
  }

  public final void onClick(View view)
  {
    ActionDispatcher.dispatch(this.holder.context, ((ItemInfo)this.item.attachment.items.get(2)).action, null);
  }
}
