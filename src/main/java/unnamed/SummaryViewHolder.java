package unnamed;

import android.widget.TextView;

/**
 * The views of the order detail's summary row: the receiver and the total.
 */
final class SummaryViewHolder
{
  TextView receiverName;
  TextView receiverPhone;
  TextView receiverAddress;
  TextView totalLabel;
  TextView totalValue;

  /**
   * Takes nothing from adapter; every field stays null until assigned.
   */
  SummaryViewHolder(OrderDetailAdapter adapter)
  {
  }
}
