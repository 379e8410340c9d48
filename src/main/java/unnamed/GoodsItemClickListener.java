package unnamed;

import android.view.View;

/**
 * Opens the product of a goods row of the order detail.
 */
final class GoodsItemClickListener
  implements View.OnClickListener
{
  private final OrderDetailAdapter adapter;
  private final OrderItemInfo info;

  GoodsItemClickListener(OrderDetailAdapter adapter, OrderItemInfo info)
  {
    this.adapter = adapter;
    this.info = info;
  }

  public final void onClick(View view)
  {
    // Dispatches info.detail as it is; the row's actions list plays no part here.
    ActionDispatcher.dispatch(this.adapter.activity, this.info.detail, null);
  }
}
