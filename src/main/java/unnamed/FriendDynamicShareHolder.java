/*
 * Holds the widget references for a friend-dynamic row that shows a shared entry with its icon,
 * cover, badge and layout, so a reused row needs no new lookups. The fields stay null until
 * assigned, and the constructor ignores its view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import welvavan.com.client3499656.component.RoundImageView;
import welvavan.com.client3499656.view.WeShopFriendDynamicView;

public final class FriendDynamicShareHolder
{
  RoundImageView avatar;
  TextView nameText;
  TextView timeText;
  TextView contentText;
  TextView replyText;
  LinearLayout imagesLayout;
  ImageView shareIcon;
  ImageView shareCover;
  ImageView shareBadge;
  LinearLayout shareLayout;

  FriendDynamicShareHolder(WeShopFriendDynamicView view)
  {
  }
}
