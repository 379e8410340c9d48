/*
 * Holds the widget references for a friend-dynamic row that shows one image in a LayoutImageView
 * beside an icon inside its own layout, so a reused row needs no new lookups. The fields stay null
 * until assigned, and the constructor ignores its view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import welvavan.com.client3499656.component.LayoutImageView;
import welvavan.com.client3499656.component.RoundImageView;
import welvavan.com.client3499656.view.WeShopFriendDynamicView;

public final class FriendDynamicSingleImageHolder
{
  RoundImageView avatar;
  TextView nameText;
  TextView timeText;
  TextView contentText;
  TextView replyText;
  LinearLayout imagesLayout;
  LinearLayout singleLayout;
  ImageView singleIcon;
  LayoutImageView singleImage;

  FriendDynamicSingleImageHolder(WeShopFriendDynamicView view)
  {
  }
}
