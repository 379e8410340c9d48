package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import welvavan.com.client3499656.view.WeShopPersonalCenterView;

/**
 * Holds the child views of a pair row; each title and subtitle field is used as getView fills it.
 */
public final class PairViewHolder
{

    LinearLayout leftLayout;
    ImageView leftImage;
    TextView leftTitle;
    TextView leftSubtitle;
    LinearLayout rightLayout;
    ImageView rightImage;
    TextView rightTitle;
    TextView rightSubtitle;

    /**
     * The view argument is not kept.
     */
    PairViewHolder(WeShopPersonalCenterView weshoppersonalcenterview)
    {
    }
}
