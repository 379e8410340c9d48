/*
 * Holds a row's title and icon views so recycled rows skip the view lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder2
{
  ImageView icon;
  TextView title;

  ItemViewHolder2(SelectableItemAdapter adapter)
  {
  }
}
