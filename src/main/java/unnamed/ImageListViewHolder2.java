package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of the goods' picture list.
 */
final class ImageListViewHolder2
{
  ImageView image;
  TextView text;

  /**
   * Both views stay null until the code that builds the row sets them.
   */
  ImageListViewHolder2(ImageListAdapter2 adapter)
  {
  }
}
