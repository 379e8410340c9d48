/*
 * Binds comment rows for the comment page, reusing a row view and its holder when the recycled
 * view carries one. Most fields of a row are shown only when the comment has a value and are
 * hidden otherwise, so a reused view does not carry over another comment's values in those fields.
 * List type 222 switches rows from reply mode to approval mode. Each bind attaches new listeners
 * for reply, approval, avatar and, when allowed, delete, each capturing this comment and its
 * position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.component.LayoutImageView;
import welvavan.com.client3499656.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseListAdapter
{
  /**
   * Avatar edge in pixels, from 40 dp, used both for the image request and for the display size.
   */
  private int avatarSize;
  BaseActivity activity;
  ArrayList comments;
  private LayoutInflater inflater;
  final WeShopCommentListView pageView;

  public CommentListAdapter(WeShopCommentListView pageView, BaseActivity activity, ListModel listModel, ArrayList comments)
  {
    super(activity, listModel, comments);
    this.pageView = pageView;
    this.activity = activity;
    this.inflater = LayoutInflater.from(this.activity);
    this.comments = comments;
    this.avatarSize = DensityUtil.dpToPx(activity, 40.0F);
  }

  @Override
  public final int getCount()
  {
    return this.comments.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.comments.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getItemView(int position, View convertView, ViewGroup parent)
  {
    // Rows whose item is null are not bound and the passed view is returned as is, which may be
    // null.
    CommentItem comment = (CommentItem)this.comments.get(position);
    if (comment != null)
    {
      CommentViewHolder holder;
      // Only a recycled view that carries a tag is reused; any other view gets a freshly inflated
      // row and holder.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (CommentViewHolder)convertView.getTag();
      }
      else
      {
        convertView = this.inflater.inflate(R.layout.comment_row, null);
        holder = new CommentViewHolder(this.pageView);
        holder.avatarImage = ((ImageView)convertView.findViewById(R.id.comment_avatar));
        holder.nicknameText = ((TextView)convertView.findViewById(R.id.menu_label));
        holder.genderImage = ((ImageView)convertView.findViewById(R.id.item_note));
        holder.contentText = ((TextView)convertView.findViewById(R.id.comment_content));
        holder.timeText = ((TextView)convertView.findViewById(R.id.comment_time));
        holder.replyImage = ((ImageView)convertView.findViewById(R.id.comment_reply));
        holder.deleteText = ((TextView)convertView.findViewById(R.id.comment_delete));
        holder.imagesView = ((LayoutImageView)convertView.findViewById(R.id.comment_images));
        holder.approvalCountText = ((TextView)convertView.findViewById(R.id.comment_approval_count));
        holder.approvalLayout = ((LinearLayout)convertView.findViewById(R.id.comment_approval));
        convertView.setTag(holder);
      }
      // In list type 222 the approval area with its count replaces the reply button, and the count
      // text is set only in this mode.
      if (WeShopCommentListView.getRequest(this.pageView).listType == 222)
      {
        holder.approvalLayout.setVisibility(View.VISIBLE);
        holder.replyImage.setVisibility(View.GONE);
        holder.approvalCountText.setText(this.activity.getResources().getString(R.string.approval_label) + " " + comment.approvalCount);
      }
      else
      {
        holder.replyImage.setVisibility(View.VISIBLE);
        holder.approvalLayout.setVisibility(View.GONE);
      }
      // The image strip is hidden for a null or empty image list.
      if ((comment.images == null) || (comment.images.size() <= 0))
      {
        holder.imagesView.setVisibility(View.GONE);
      }
      else
      {
        holder.imagesView.setVisibility(View.VISIBLE);
        holder.imagesView.setImageResource(this.activity, comment.images);
      }
      // The avatar is loaded at avatarSize in both directions, with the activity's default image
      // passed to the loader; a null or empty URL hides the avatar.
      if ((comment.avatarUrl != null) && !comment.avatarUrl.equals(""))
      {
        holder.avatarImage.setVisibility(View.VISIBLE);
        this.activity.imageLoader.displayImage(this.activity, LogUtil.getImageUrl(this.activity, comment.avatarUrl, this.avatarSize, this.avatarSize), holder.avatarImage, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
      }
      else
      {
        holder.avatarImage.setVisibility(View.GONE);
      }
      // nickname, content and time are compared with "" directly, so none of them may be null; an
      // empty string hides the matching view.
      if (!comment.nickname.equals(""))
      {
        holder.nicknameText.setVisibility(View.VISIBLE);
        holder.nicknameText.setText(comment.nickname);
      }
      else
      {
        holder.nicknameText.setVisibility(View.GONE);
      }
      // Gender 0 hides the icon, 1 shows the male drawable and any other value shows the female
      // drawable.
      if (comment.gender != 0)
      {
        holder.genderImage.setVisibility(View.VISIBLE);
        if (comment.gender == 1)
          holder.genderImage.setImageResource(R.drawable.gender_male);
        else
          holder.genderImage.setImageResource(R.drawable.gender_female);
      }
      else
      {
        holder.genderImage.setVisibility(View.GONE);
      }
      if (!comment.content.equals(""))
      {
        holder.contentText.setVisibility(View.VISIBLE);
        holder.contentText.setText(comment.content);
      }
      else
      {
        holder.contentText.setVisibility(View.GONE);
      }
      if (!comment.time.equals(""))
      {
        holder.timeText.setVisibility(View.VISIBLE);
        holder.timeText.setText(comment.time);
      }
      else
      {
        holder.timeText.setVisibility(View.GONE);
      }
      // The delete listener is set only when the comment is deletable; otherwise the hidden view
      // keeps whatever listener it had before.
      if (comment.deletable)
      {
        holder.deleteText.setVisibility(View.VISIBLE);
        holder.deleteText.setOnClickListener(new DeleteClickListener(this, comment, position));
      }
      else
      {
        holder.deleteText.setVisibility(View.GONE);
      }
      // The approval listener is given the holder, so a successful approval can update this row's
      // count text in place.
      holder.replyImage.setOnClickListener(new ReplyClickListener(this, comment, position));
      holder.approvalLayout.setOnClickListener(new ApprovalClickListener(this, comment, holder));
      holder.avatarImage.setOnClickListener(new UserProfileClickListener(this, comment));
    }
    return convertView;
  }
}
