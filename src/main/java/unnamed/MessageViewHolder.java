package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

/**
 * Holds the widgets of one chat row; deleteButton opens the product preview.
 */
public final class MessageViewHolder {
  ImageView avatar;
  TextView contentText;
  ImageView deleteButton;
  TextView timeText;
  MessageViewHolder(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
  }
}
