package unnamed;

import android.view.View;

/**
 * Runs the first action of a goods row of the order detail.
 */
final class GoodsFirstActionListener
  implements View.OnClickListener
{
  private final OrderDetailAdapter adapter;
  private final OrderItemInfo info;

  GoodsFirstActionListener(OrderDetailAdapter adapter, OrderItemInfo info)
  {
    this.adapter = adapter;
    this.info = info;
  }

  public final void onClick(View view)
  {
    // info.actions must hold at least one ActionItem, or the tap throws IndexOutOfBoundsException.
    ActionDispatcher.dispatch(this.adapter.activity, (ActionItem)this.info.actions.get(0), null);
  }
}
