/*
 * Groups the icon and title views of one list row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
  ImageView icon;
  TextView title;

  ItemViewHolder(OptionAdapter adapter) {
  }
}
