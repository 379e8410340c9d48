package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one goods row of the order detail.
 */
final class GoodsViewHolder
{
  ImageView image;
  TextView tagText;
  TextView title;
  TextView subtitle;
  TextView price;
  TextView count;
  TextView firstAction;
  TextView secondAction;

  /**
   * Fields start null and must be filled from the inflated row before use.
   */
  GoodsViewHolder(OrderDetailAdapter adapter)
  {
  }
}
