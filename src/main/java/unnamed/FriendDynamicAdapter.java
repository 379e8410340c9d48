/*
 * Renders the friends' feed of a WeShopFriendDynamicView from the data list, which the caller
 * fills. getItemViewType maps each DynamicItem's type to a kind from 0 to 4. That kind picks both
 * the holder class that holder builds when a row is first inflated and the branch of getView that
 * fills the row. Every row comes from one layout: getView first hides all optional sections, then
 * shows only the one its kind uses, so a recycled row never keeps another kind's section. common
 * fills the author parts shared by all kinds, and picture loads one thumbnail and sets its tap.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;
import welvavan.com.client3499656.component.LayoutImageView;
import welvavan.com.client3499656.component.RoundImageView;
import welvavan.com.client3499656.view.WeShopFriendDynamicView;

/**
 * The friends' feed rows (data: DynamicItem). Every row shows its author (avatar and name open
 * the author's home page), time, text and likes; by its type it shows a footer link (1), up to
 * five attachments (2), a shop card with three pictures (3), a picture strip with its "more" link
 * (4), or nothing more (others).
 */
public final class FriendDynamicAdapter extends BaseAdapter
{
  final BaseActivity activity;
  private final WeShopFriendDynamicView view;
  /**
   * Starts empty and nothing in this adapter adds to it, so rows appear only once the owner fills
   * it.
   */
  public ArrayList data = new ArrayList();

  public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity)
  {
    this.view = view;
    this.activity = activity;
  }

  public final int getCount()
  {
    return this.data.size();
  }

  public final Object getItem(int position)
  {
    return this.data.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  /**
   * There are five kinds: 0 for any unknown type, plus one each for types 1 to 4. The list view
   * keeps a separate recycling pool per kind, so a recycled row always carries the holder class
   * its kind expects.
   */
  public final int getViewTypeCount()
  {
    return 5;
  }

  public final int getItemViewType(int position)
  {
    int type = ((DynamicItem)this.data.get(position)).type;
    // For example, type 7 or -1 gives kind 0, the plain row, while type 3 gives kind 3, the shop
    // card.
    return (type >= 1) && (type <= 4) ? type : 0;
  }

  public final View getView(int position, View row, ViewGroup parent)
  {
    DynamicItem item = (DynamicItem)this.data.get(position);
    int kind = getItemViewType(position);
    // The holder is built once per inflated row and kept as the row's tag, so the lookups in
    // holder run only once per row.
    if (row == null)
    {
      row = LayoutInflater.from(this.activity).inflate(R.layout.friend_dynamic_row, null);
      row.setTag(holder(kind, row));
    }
    Object holder = row.getTag();
    // Every optional section is hidden before each fill, because a recycled row may still show one
    // from its last item. Each branch below then shows only its own section.
    for (int id : new int[] {R.id.fd_images, R.id.fd_share, R.id.fd_single, R.id.fd_text, R.id.fd_like_icon})
      row.findViewById(id).setVisibility(View.GONE);
    TextView likes = (TextView)row.findViewById(R.id.fd_like);
    // The like count is set for every kind through the shared fd_like view, formatted with the
    // feed_likes string.
    likes.setText(this.activity.getString(R.string.feed_likes, item.likeCount));
    switch (kind)
    {
    case 1:
      FriendDynamicTextHolder text = (FriendDynamicTextHolder)holder;
      // Kinds 1, 2, 3 and the default pass item.content as the text, while kind 4 passes
      // item.detail.content.
      common(text.avatar, text.nameText, text.timeText, text.contentText, text.replyText, item, item.content);
      text.textLayout.setVisibility(View.VISIBLE);
      text.textIcon.setImageResource(R.drawable.share_icon);
      text.textView.setText(item.footerLink.text);
      text.textLayout.setOnClickListener(new ItemActionClickListener(this, item));
      break;
    case 2:
      FriendDynamicImagesHolder images = (FriendDynamicImagesHolder)holder;
      common(images.avatar, images.nameText, images.timeText, images.contentText, images.replyText, item, item.content);
      images.imagesLayout.setVisibility(View.VISIBLE);
      ImageView[] slots = {images.image1, images.image2, images.image3, images.image4, images.image5};
      // There are five slots but only three listeners. Slots four and five get a null listener, so
      // tapping them opens nothing.
      View.OnClickListener[] opens = {new FirstItemClickListener3(this, item), new SecondItemClickListener3(this, item), new ThirdItemClickListener3(this, item)};
      for (int i = 0; i < slots.length; i++)
      {
        // For example, with two attachments, slots one and two show pictures and slots three to
        // five are hidden. With seven attachments only the first five show, yet countText below
        // reports 7.
        slots[i].setVisibility(i < item.attachment.items.size() ? View.VISIBLE : View.GONE);
        if (i < item.attachment.items.size())
          picture(slots[i], (ItemInfo)item.attachment.items.get(i), i < opens.length ? opens[i] : null);
      }
      images.countText.setText(this.activity.getString(R.string.feed_attachments, item.attachment.items.size()));
      break;
    case 3:
      FriendDynamicShareHolder share = (FriendDynamicShareHolder)holder;
      common(share.avatar, share.nameText, share.timeText, share.contentText, share.replyText, item, item.content);
      share.shareLayout.setVisibility(View.VISIBLE);
      share.shareLayout.setOnClickListener(new ShopCardClickListener(this, item));
      ImageView[] pictures = {share.shareIcon, share.shareCover, share.shareBadge};
      View.OnClickListener[] links = {new FirstImageClickListener(this, item), new SecondImageClickListener(this, item), new ThirdImageClickListener(this, item)};
      for (int i = 0; i < pictures.length; i++)
      {
        // The card shows as many of its three pictures as item.card has entries, and each shown
        // picture gets the listener at the same index.
        pictures[i].setVisibility(i < item.card.items.size() ? View.VISIBLE : View.GONE);
        if (i < item.card.items.size())
          picture(pictures[i], (ItemInfo)item.card.items.get(i), links[i]);
      }
      break;
    case 4:
      FriendDynamicSingleImageHolder single = (FriendDynamicSingleImageHolder)holder;
      common(single.avatar, single.nameText, single.timeText, single.contentText, single.replyText, item, item.detail.content);
      single.singleLayout.setVisibility(View.VISIBLE);
      single.singleIcon.setImageResource(R.drawable.share_icon);
      // A null image list is replaced by an empty one before it is handed to the LayoutImageView.
      single.singleImage.setImageResource(this.activity, item.grid.images == null ? new ArrayList() : item.grid.images);
      single.singleLayout.setOnClickListener(new ItemDetailClickListener(this, item));
      break;
    default:
      FriendDynamicHolder plain = (FriendDynamicHolder)holder;
      common(plain.avatar, plain.nameText, plain.timeText, plain.contentText, plain.replyText, item, item.content);
      // Only the plain kind shows the like icon; the hiding loop above keeps it gone for every
      // other kind.
      plain.likeIcon.setVisibility(View.VISIBLE);
      break;
    }
    return row;
  }

  /** The holder of a row of kind, its views looked up in row. */
  private Object holder(int kind, View row)
  {
    // Looks up the author views and the images layout that every kind shares, then builds the
    // holder class for kind and adds only the views that kind uses. A kind outside 1 to 4 gets the
    // plain holder, which matches getView's default branch.
    RoundImageView avatar = (RoundImageView)row.findViewById(R.id.fd_avatar);
    TextView name = (TextView)row.findViewById(R.id.fd_name);
    TextView time = (TextView)row.findViewById(R.id.fd_time);
    TextView content = (TextView)row.findViewById(R.id.fd_content);
    TextView reply = (TextView)row.findViewById(R.id.fd_reply);
    LinearLayout images = (LinearLayout)row.findViewById(R.id.fd_images);
    switch (kind)
    {
    case 1:
      FriendDynamicTextHolder text = new FriendDynamicTextHolder(this.view);
      text.avatar = avatar; text.nameText = name; text.timeText = time; text.contentText = content; text.replyText = reply; text.imagesLayout = images;
      text.textLayout = (LinearLayout)row.findViewById(R.id.fd_text);
      text.textIcon = (ImageView)row.findViewById(R.id.fd_text_icon);
      text.textView = (TextView)row.findViewById(R.id.fd_text_view);
      return text;
    case 2:
      FriendDynamicImagesHolder pictures = new FriendDynamicImagesHolder(this.view);
      pictures.avatar = avatar; pictures.nameText = name; pictures.timeText = time; pictures.contentText = content; pictures.replyText = reply; pictures.imagesLayout = images;
      pictures.image1 = (ImageView)row.findViewById(R.id.fd_image1);
      pictures.image2 = (ImageView)row.findViewById(R.id.fd_image2);
      pictures.image3 = (ImageView)row.findViewById(R.id.fd_image3);
      pictures.image4 = (ImageView)row.findViewById(R.id.fd_image4);
      pictures.image5 = (ImageView)row.findViewById(R.id.fd_image5);
      pictures.likeText = (TextView)row.findViewById(R.id.fd_like);
      pictures.countText = (TextView)row.findViewById(R.id.fd_count);
      return pictures;
    case 3:
      FriendDynamicShareHolder share = new FriendDynamicShareHolder(this.view);
      share.avatar = avatar; share.nameText = name; share.timeText = time; share.contentText = content; share.replyText = reply; share.imagesLayout = images;
      share.shareLayout = (LinearLayout)row.findViewById(R.id.fd_share);
      share.shareIcon = (ImageView)row.findViewById(R.id.fd_share_icon);
      share.shareCover = (ImageView)row.findViewById(R.id.fd_share_cover);
      share.shareBadge = (ImageView)row.findViewById(R.id.fd_share_badge);
      return share;
    case 4:
      FriendDynamicSingleImageHolder single = new FriendDynamicSingleImageHolder(this.view);
      single.avatar = avatar; single.nameText = name; single.timeText = time; single.contentText = content; single.replyText = reply; single.imagesLayout = images;
      single.singleLayout = (LinearLayout)row.findViewById(R.id.fd_single);
      single.singleIcon = (ImageView)row.findViewById(R.id.fd_single_icon);
      single.singleImage = (LayoutImageView)row.findViewById(R.id.fd_single_image);
      return single;
    default:
      FriendDynamicHolder plain = new FriendDynamicHolder(this.view);
      plain.avatar = avatar; plain.nameText = name; plain.timeText = time; plain.contentText = content; plain.replyText = reply; plain.imagesLayout = images;
      plain.likeIcon = (ImageView)row.findViewById(R.id.fd_like_icon);
      plain.likeText = (TextView)row.findViewById(R.id.fd_like);
      return plain;
    }
  }

  /** The parts every row shows: the author, the time, text, and the link to the author's home page. */
  private void common(RoundImageView avatar, TextView name, TextView time, TextView content, TextView reply, DynamicItem item, String text)
  {
    // The avatar is requested and drawn at 40 dp square in pixels, with the activity's default
    // avatar passed for display until it loads. item.user is read without a check, so it must be
    // set.
    int size = DensityUtil.dpToPx(this.activity, 40);
    this.activity.imageLoader.displayImage(this.activity, LogUtil.getImageUrl(this.activity, item.user.avatar, size), avatar, this.activity.defaultAvatar, size, size, null, 0);
    avatar.setOnClickListener(new HpUidClickListener(this, item));
    name.setText(item.user.name);
    name.setOnClickListener(new HpUidClickListener2(this, item));
    time.setText(item.time);
    content.setText(text);
    reply.setOnClickListener(new UserProfileClickListener2(this, item));
  }

  private void picture(ImageView image, ItemInfo entry, View.OnClickListener open)
  {
    // Thumbnails are 64 dp square and use only the entry's first image. An entry with no images
    // requests an empty address.
    int size = DensityUtil.dpToPx(this.activity, 64);
    String url = entry.images.isEmpty() ? "" : (String)entry.images.get(0);
    this.activity.imageLoader.displayImage(this.activity, LogUtil.getImageUrl(this.activity, url, size), image, this.activity.defaultImage, size, size, null, 0);
    // A null open replaces any listener a recycled slot kept from its earlier item.
    image.setOnClickListener(open);
  }
}
