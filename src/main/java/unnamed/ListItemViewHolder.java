/*
 * Caches the seven child views of a list row so ListAdapter2 looks each one up once per inflated
 * row; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.view.MListView;

public final class ListItemViewHolder
{
  ImageView image;
  TextView title;
  TextView subtitle;
  TextView date;
  TextView extra;
  ImageView badge;
  TextView label;

  ListItemViewHolder(MListView listView)
  {
  }
}
