/*
 * Caches the title and icon views of one grid tab cell.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GridViewHolder
{
    TextView title;
    ImageView icon;

    GridViewHolder(GridTabAdapter adapter)
    {
    }
}
