/*
 * View references for a BannerAdapter image row, stored as that row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ListViewHolder
{
    TextView title;
    TextView subtitle;
    ImageView image;
}
