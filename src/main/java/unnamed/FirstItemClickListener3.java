package unnamed;

import android.view.View;

/**
 * Runs the action of the first attached item; throws if the attachment list is empty.
 */
final class FirstItemClickListener3
  implements View.OnClickListener
{
  private FriendDynamicAdapter holder;
  private DynamicItem item;

  FirstItemClickListener3(FriendDynamicAdapter holder, DynamicItem item)
  {
    this.holder = holder;
    this.item = item;
  }

  public final void onClick(View view)
  {
    ActionDispatcher.dispatch(this.holder.context, ((ItemInfo)this.item.attachment.items.get(0)).action, null);
  }
}
