/*
 * Holds the icon and label views of one image-menu row and is stored as that row's tag so the row
 * can be reused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageListViewHolder
{
  ImageView icon;
  TextView title;

  ImageListViewHolder(ImageListAdapter imageListAdapter)
  {
  }
}
