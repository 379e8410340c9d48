package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import welvavan.com.client3499656.view.WeShopPersonalCenterView;

/**
 * Holds the child views of a pair row: each tile's layout, picture, title and price.
 */
public final class PairViewHolder
{

    LinearLayout leftLayout;
    ImageView leftImage;
    TextView leftTitle;
    TextView rightTitle;
    LinearLayout rightLayout;
    ImageView rightImage;
    TextView leftPrice;
    TextView rightPrice;

    /**
     * The view argument is not kept.
     */
    PairViewHolder(WeShopPersonalCenterView view)
    {
    }
}
