/*
 * Holds the widget references for a friend-dynamic row with up to five image slots plus like,
 * comment and count texts. It exists so a reused row needs no new lookups. The fields are
 * package-visible and stay null until assigned, and the constructor ignores its view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import welvavan.com.client3499656.component.RoundImageView;
import welvavan.com.client3499656.view.WeShopFriendDynamicView;

public final class FriendDynamicImagesHolder
{
  RoundImageView avatar;
  TextView nameText;
  TextView timeText;
  TextView contentText;
  TextView replyText;
  LinearLayout imagesLayout;
  ImageView image1;
  ImageView image2;
  ImageView image3;
  ImageView image4;
  ImageView image5;
  TextView likeText;
  TextView commentText;
  TextView countText;

  FriendDynamicImagesHolder(WeShopFriendDynamicView view)
  {
  }
}
