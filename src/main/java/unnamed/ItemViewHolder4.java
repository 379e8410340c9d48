/*
 * Holds references to the views of one comment row. The constructor ignores its adapter argument,
 * and every field starts as null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.component.LayoutImageView;

final class ItemViewHolder4 {
    ImageView photoView;
    TextView nameView;
    ImageView badgeView;
    TextView descView;
    TextView timeView;
    ImageView arrowView;
    TextView priceView;
    LayoutImageView imageLayout;

    ItemViewHolder4(DetailCommentAdapter card) {
    }
}
