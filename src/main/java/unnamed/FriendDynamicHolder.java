/*
 * Holds the widget references for one friend-dynamic row with an image area and a like icon and
 * text, so a reused row needs no new lookups. The fields are package-visible and stay null until
 * code in the package assigns them, and the constructor ignores its view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import welvavan.com.client3499656.component.RoundImageView;
import welvavan.com.client3499656.view.WeShopFriendDynamicView;

public final class FriendDynamicHolder
{
  RoundImageView avatar;
  TextView nameText;
  TextView timeText;
  TextView contentText;
  TextView replyText;
  LinearLayout imagesLayout;
  ImageView likeIcon;
  TextView likeText;

  FriendDynamicHolder(WeShopFriendDynamicView view)
  {
  }
}
