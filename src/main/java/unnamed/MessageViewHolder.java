package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

/**
 * Holds the widgets of one chat row; productButton opens the product preview.
 */
public final class MessageViewHolder {
  ImageView avatar;
  TextView contentText;
  ImageView productButton;
  TextView timeText;
  MessageViewHolder(WeShopMessageHistroyListView view)
  {
  }
}
