/*
 * Caches the title and icon views of one tab row, and TextListAdapter stores it as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class TextViewHolder
{
    TextView title;
    ImageView icon;

    TextViewHolder(TextListAdapter adapter)
    {
    }
}
