/*
 * Turns the detail page's CommentItem list into rows. getView inflates comment_row only when there
 * is no row to reuse, and keeps its views in an ItemViewHolder4 stored as the row's tag. On every
 * call it rebinds each field and sets new listeners carrying the comment and its position: the
 * author's profile on the avatar, a reply on the arrow, a delete on the delete text. The activity
 * for inflating and image loading comes from the page view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;
import welvavan.com.client3499656.component.LayoutImageView;
import welvavan.com.client3499656.view.WeShopDetailPageView;

/**
 * The short comment list of an item's detail page, whose rows keep their views in an
 * ItemViewHolder4: a tap on the avatar opens the author's profile, on the arrow starts a reply,
 * and one's own comments can be deleted.
 */
public class DetailCommentAdapter extends BaseAdapter
{
  final WeShopDetailPageView pageView;
  /**
   * getView casts each entry to CommentItem, so only those belong here; the list is held as given,
   * so its changes show after notifyDataSetChanged.
   */
  final ArrayList items;
  private final LayoutInflater inflater;

  public DetailCommentAdapter(WeShopDetailPageView pageView, ArrayList items)
  {
    this.pageView = pageView;
    this.items = items;
    this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(pageView));
  }

  @Override
  public int getCount()
  {
    return this.items.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    // The position doubles as the id, so ids shift when comments are removed.
    return position;
  }

  @Override
  public View getView(int position, View row, ViewGroup parent)
  {
    CommentItem comment = (CommentItem)this.items.get(position);
    ItemViewHolder4 holder;
    // A null row means nothing to reuse: inflate one and look up its views once; a reused row
    // brings its holder in its tag.
    if (row == null)
    {
      row = this.inflater.inflate(R.layout.comment_row, null);
      holder = new ItemViewHolder4(this);
      holder.photoView = (ImageView)row.findViewById(R.id.comment_avatar);
      holder.nameView = (TextView)row.findViewById(R.id.menu_label);
      holder.badgeView = (ImageView)row.findViewById(R.id.item_note);
      holder.descView = (TextView)row.findViewById(R.id.comment_content);
      holder.timeView = (TextView)row.findViewById(R.id.comment_time);
      holder.arrowView = (ImageView)row.findViewById(R.id.comment_reply);
      holder.priceView = (TextView)row.findViewById(R.id.comment_delete);
      holder.imageLayout = (LayoutImageView)row.findViewById(R.id.comment_images);
      row.setTag(holder);
    }
    else
    {
      holder = (ItemViewHolder4)row.getTag();
    }
    BaseActivity activity = WeShopDetailPageView.getActivity(this.pageView);
    // 40 dp in pixels for the avatar; at density 2 this is (int)(80 + 0.5) = 80.
    int size = DensityUtil.dpToPx(activity, 40);
    activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, comment.avatarUrl, size, size), holder.photoView, activity.defaultAvatar, size, size, null, 0);
    holder.photoView.setOnClickListener(new AuthorUidClickListener(this, comment));
    holder.nameView.setText(comment.nickname);
    // Gender 0 hides the badge; 1 shows the male picture and any other value the female one.
    holder.badgeView.setVisibility(comment.gender == 0 ? View.GONE : View.VISIBLE);
    holder.badgeView.setImageResource(comment.gender == 1 ? R.drawable.gender_male : R.drawable.gender_female);
    holder.descView.setText(comment.content);
    holder.timeView.setText(comment.time);
    // Listeners are replaced on each bind; otherwise a reused row would act on the comment it
    // showed before.
    holder.arrowView.setOnClickListener(new ReplyClickListener2(this, comment, position));
    // The delete text still gets its listener when hidden; only deletable comments show it.
    holder.priceView.setVisibility(comment.deletable ? View.VISIBLE : View.GONE);
    holder.priceView.setOnClickListener(new CommentDeleteListener(this, comment, position));
    // With no pictures the layout is hidden, but it still receives the empty list.
    holder.imageLayout.setVisibility(comment.images.isEmpty() ? View.GONE : View.VISIBLE);
    holder.imageLayout.setImageResource(activity, comment.images);
    return row;
  }
}
