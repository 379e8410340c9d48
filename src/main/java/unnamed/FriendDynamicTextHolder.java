/*
 * Holds the widget references for a friend-dynamic row with a text block made of a layout, an icon
 * and a text view, so a reused row needs no new lookups. The fields stay null until assigned, and
 * the constructor ignores its view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import welvavan.com.client3499656.component.RoundImageView;
import welvavan.com.client3499656.view.WeShopFriendDynamicView;

public final class FriendDynamicTextHolder
{
  RoundImageView avatar;
  TextView nameText;
  TextView timeText;
  TextView contentText;
  TextView replyText;
  LinearLayout imagesLayout;
  LinearLayout textLayout;
  ImageView textIcon;
  TextView textView;

  FriendDynamicTextHolder(WeShopFriendDynamicView view)
  {
  }
}
