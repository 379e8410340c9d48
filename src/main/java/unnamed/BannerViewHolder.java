/*
 * View references for a BannerAdapter goods row, kept as that row's tag for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class BannerViewHolder
{
    ImageView thumbnail;
    TextView title;
    TextView price;
    TextView oldPrice;
}
