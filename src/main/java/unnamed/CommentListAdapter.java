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

/**
 * Adapter for the comment list; rows are built from the same list that is passed to the base
 * class, so getCount and getItem read that list directly.
 */
public final class CommentListAdapter extends BaseListAdapter
{
  private int avatarSize;
  BaseActivity activity;
  ArrayList comments;
  private LayoutInflater inflater;
  final WeShopCommentListView listView;

  public CommentListAdapter(WeShopCommentListView paramWeShopCommentListView, BaseActivity paramBaseActivity, ListModel paramListModel, ArrayList paramArrayList)
  {
    super(paramBaseActivity, paramListModel, paramArrayList);
    this.listView = paramWeShopCommentListView;
    this.activity = paramBaseActivity;
    this.inflater = LayoutInflater.from(this.activity);
    this.comments = paramArrayList;
    // Avatar is requested and shown as a 40dp square converted to pixels for this screen density.
    this.avatarSize = DensityUtil.dpToPx(paramBaseActivity, 40.0F);
  }

  @Override
  public final int getCount()
  {
    return this.comments.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.comments.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // Rows whose item is null are not bound and the passed view is returned as is, which may be
    // null.
    CommentItem localCommentItem = (CommentItem)this.comments.get(paramInt);
    if (localCommentItem != null)
    {
      CommentViewHolder localHolder;
      // Reuses a recycled row only when it carries a holder tag; otherwise a fresh row is inflated
      // and tagged.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localHolder = (CommentViewHolder)paramView.getTag();
      }
      else
      {
        paramView = this.inflater.inflate(R.layout.comment_row, null);
        localHolder = new CommentViewHolder(this.listView);
        localHolder.avatarImage = ((ImageView)paramView.findViewById(R.id.comment_avatar));
        localHolder.nicknameText = ((TextView)paramView.findViewById(R.id.menu_label));
        localHolder.genderImage = ((ImageView)paramView.findViewById(R.id.item_note));
        localHolder.contentText = ((TextView)paramView.findViewById(R.id.comment_content));
        localHolder.timeText = ((TextView)paramView.findViewById(R.id.comment_time));
        localHolder.replyImage = ((ImageView)paramView.findViewById(R.id.comment_reply));
        localHolder.deleteText = ((TextView)paramView.findViewById(R.id.comment_delete));
        localHolder.imagesView = ((LayoutImageView)paramView.findViewById(R.id.comment_images));
        localHolder.approvalCountText = ((TextView)paramView.findViewById(R.id.comment_approval_count));
        localHolder.approvalLayout = ((LinearLayout)paramView.findViewById(R.id.comment_approval));
        paramView.setTag(localHolder);
      }
      // List type 222 shows the approval counter and hides the reply button; every other type does
      // the opposite.
      if (WeShopCommentListView.getRequest(this.listView).listType == 222)
      {
        localHolder.approvalLayout.setVisibility(0);
        localHolder.replyImage.setVisibility(8);
        localHolder.approvalCountText.setText(this.activity.getResources().getString(R.string.approval_label) + " " + localCommentItem.approvalCount);
      }
      else
      {
        localHolder.replyImage.setVisibility(0);
        localHolder.approvalLayout.setVisibility(8);
      }
      // A null or empty image list hides the image strip so a recycled row does not keep another
      // comment's images.
      if ((localCommentItem.images == null) || (localCommentItem.images.size() <= 0))
      {
        localHolder.imagesView.setVisibility(8);
      }
      else
      {
        localHolder.imagesView.setVisibility(0);
        localHolder.imagesView.setImageResource(this.activity, localCommentItem.images);
      }
      // Every field below sets visibility in both branches because rows are recycled and would
      // otherwise show stale state.
      if ((localCommentItem.avatarUrl != null) && !localCommentItem.avatarUrl.equals(""))
      {
        localHolder.avatarImage.setVisibility(0);
        this.activity.imageLoader.displayImage(this.activity, LogUtil.getImageUrl(this.activity, localCommentItem.avatarUrl, this.avatarSize, this.avatarSize), localHolder.avatarImage, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
      }
      else
      {
        localHolder.avatarImage.setVisibility(8);
      }
      // nickname, content and time are compared with equals, so each must be non-null for any
      // bound comment.
      if (!localCommentItem.nickname.equals(""))
      {
        localHolder.nicknameText.setVisibility(0);
        localHolder.nicknameText.setText(localCommentItem.nickname);
      }
      else
      {
        localHolder.nicknameText.setVisibility(8);
      }
      // Gender 0 hides the icon; 1 picks one drawable and any other nonzero value picks the other.
      if (localCommentItem.gender != 0)
      {
        localHolder.genderImage.setVisibility(0);
        if (localCommentItem.gender == 1)
          localHolder.genderImage.setImageResource(R.drawable.gender_male);
        else
          localHolder.genderImage.setImageResource(R.drawable.gender_female);
      }
      else
      {
        localHolder.genderImage.setVisibility(8);
      }
      if (!localCommentItem.content.equals(""))
      {
        localHolder.contentText.setVisibility(0);
        localHolder.contentText.setText(localCommentItem.content);
      }
      else
      {
        localHolder.contentText.setVisibility(8);
      }
      if (!localCommentItem.time.equals(""))
      {
        localHolder.timeText.setVisibility(0);
        localHolder.timeText.setText(localCommentItem.time);
      }
      else
      {
        localHolder.timeText.setVisibility(8);
      }
      if (localCommentItem.deletable)
      {
        localHolder.deleteText.setVisibility(0);
        // The position is captured so the delete flow can find the on-screen row to fade out.
        localHolder.deleteText.setOnClickListener(new ApproveClickListener(this, localCommentItem, paramInt));
      }
      else
      {
        localHolder.deleteText.setVisibility(8);
      }
      // Listeners are set on every bind so they always point at the comment currently shown in
      // this row.
      localHolder.replyImage.setOnClickListener(new ReplyClickListener(this, localCommentItem, paramInt));
      localHolder.approvalLayout.setOnClickListener(new ReportClickListener2(this, localCommentItem, localHolder));
      localHolder.avatarImage.setOnClickListener(new UserProfileClickListener(this, localCommentItem));
    }
    return paramView;
  }
}
