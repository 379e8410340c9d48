package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import welvavan.com.client3499656.component.LayoutImageView;
import welvavan.com.client3499656.view.WeShopCommentListView;

/**
 * The views of one row of the comment list, looked up once.
 */
final class CommentViewHolder
{
  ImageView avatarImage;
  TextView nicknameText;
  ImageView genderImage;
  TextView contentText;
  TextView timeText;
  ImageView replyImage;
  TextView deleteText;
  LayoutImageView imagesView;
  TextView approvalCountText;
  LinearLayout approvalLayout;

  /**
   * The list view is not kept; the adapter assigns every field after construction.
   */
  CommentViewHolder(WeShopCommentListView listView)
  {
  }
}
