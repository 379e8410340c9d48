/*
 * Caches a menu row's icon and label views; the adapter argument is unused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuViewHolder
{
  ImageView icon;
  TextView label;

  MenuViewHolder(MenuAdapter adapter)
  {
  }
}
