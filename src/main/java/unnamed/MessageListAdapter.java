/*
 * List adapter for the chat history. Rows use a "self" or "other" layout, chosen by the message's
 * self flag. A message with userId 0 becomes a "load more" row that requests the next page. Rows
 * show the avatar, the text capped at half the screen width, the time when not blank and a product
 * button. Listeners created here reach the history view through the view field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class MessageListAdapter extends BaseAdapter {
  /**
   * View type values must stay below getViewTypeCount() (2), or list recycling fails.
   */
  private int viewTypeOther = 1;
  private int viewTypeSelf = 0;
  private LayoutInflater inflater;
  private int avatarSize;
  BaseActivity activity;
  ArrayList<ChatMessage> messages;
  final WeShopMessageHistroyListView view;
  
  public MessageListAdapter(WeShopMessageHistroyListView view, BaseActivity activity, ArrayList<ChatMessage> messages)
  {
    this.view = view;
    this.activity = activity;
    this.messages = messages;
    this.inflater = LayoutInflater.from(activity);
    // 48dp in pixels; for example 96 px at density 2.
    this.avatarSize = DensityUtil.dpToPx(activity, 48.0F);
  }

  public final int getCount()
  {
    return this.messages.size();
  }

  public final Object getItem(int position)
  {
    return this.messages.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final int getItemViewType(int position)
  {
    return this.messages.get(position).self ? this.viewTypeSelf : this.viewTypeOther;
  }

  public final int getViewTypeCount()
  {
    return 2;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ChatMessage message = this.messages.get(position);
    if (message.userId != 0L)
    {
      MessageViewHolder holder;
      // Recycling is safe because getItemViewType keeps self and other rows apart, so a tagged
      // view already has the right layout.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (MessageViewHolder)convertView.getTag();
      }
      else
      {
        holder = new MessageViewHolder(this.view);
        View row;
        if (message.self)
          row = View.inflate(this.activity, R.layout.chat_row_self, null);
        else
          row = View.inflate(this.activity, R.layout.chat_row_other, null);
        holder.timeText = ((TextView)row.findViewById(R.id.chat_time));
        holder.avatar = ((ImageView)row.findViewById(R.id.chat_avatar));
        row.findViewById(R.id.chat_label);
        holder.contentText = ((TextView)row.findViewById(R.id.chat_content));
        row.findViewById(R.id.chat_state);
        holder.productButton = ((ImageView)row.findViewById(R.id.chat_product));
        row.setTag(holder);
        
        convertView = row;
      }
      
      String imageUrl = LogUtil.getImageUrl(this.activity, message.avatar, this.avatarSize, this.avatarSize);
      this.activity.imageLoader.displayImage(this.activity, imageUrl, holder.avatar, this.activity.defaultAvatar, this.avatarSize, this.avatarSize, null, 0);
      holder.avatar.setOnClickListener(new MessageAvatarClickListener(this, message));
      if ((message.content != null) && (!message.content.equals("")))
      {
        holder.contentText.setVisibility(View.VISIBLE);
        holder.contentText.setMaxWidth(this.activity.screenWidth / 2);
        holder.contentText.setText(message.content);
      }
      else
      {
        holder.contentText.setVisibility(View.GONE);
      }
      // time must not be null. Blank times come from the 20-minute rule in the load and append
      // tasks.
      if (message.time.equals(""))
      {
        holder.timeText.setVisibility(View.GONE);
      }
      else
      {
        holder.timeText.setVisibility(View.VISIBLE);
        holder.timeText.setText(message.time);
      }
      // Only messages with a product id show the button, which opens the product preview.
      if (message.productId == 0L)
      {
        holder.productButton.setVisibility(View.GONE);
      }
      else
      {
        holder.productButton.setVisibility(View.VISIBLE);
        holder.productButton.setOnClickListener(new ProductPreviewClickListener(this, message));
      }
    }
    else if ((convertView == null) || (convertView.getTag() != null) || !WeShopMessageHistroyListView.isLoading(this.view))
    {
      // "load more" row, built unless the recycled one is kept while a page loads
      convertView = this.inflater.inflate(R.layout.list_more_row, null);
      convertView.findViewById(R.id.load_more).setVisibility(View.VISIBLE);
      convertView.findViewById(R.id.item_image).setVisibility(View.GONE);
      convertView.findViewById(R.id.more_icon).setVisibility(View.GONE);
      convertView.findViewById(R.id.item_extra).setVisibility(View.GONE);
      convertView.findViewById(R.id.more_count).setVisibility(View.GONE);
      convertView.findViewById(R.id.item_button).setVisibility(View.GONE);
      convertView.findViewById(R.id.item_title).setVisibility(View.GONE);
      convertView.setOnClickListener(new RetryLoadClickListener(this));
    }
    return convertView;
  }
}
