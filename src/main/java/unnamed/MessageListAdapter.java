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

/**
 * Adapter for chat messages with two view types: the user's own messages and other people's.
 */
public final class MessageListAdapter extends BaseAdapter {
  private int viewTypeOther = 1;
  private int viewTypeSelf = 0;
  private LayoutInflater inflater;
  private int avatarSize;
  BaseActivity activity;
  ArrayList<ChatMessage> messages;
  final WeShopMessageHistroyListView view;
  
  public MessageListAdapter(WeShopMessageHistroyListView paramWeShopMessageHistroyListView, BaseActivity paramBaseActivity, ArrayList<ChatMessage> paramArrayList)
  {
    this.view = paramWeShopMessageHistroyListView;
    this.activity = paramBaseActivity;
    this.messages = paramArrayList;
    this.inflater = LayoutInflater.from(paramBaseActivity);
    this.avatarSize = DensityUtil.dpToPx(paramBaseActivity, 48.0F);
  }

  public final int getCount()
  {
    return this.messages.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.messages.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final int getItemViewType(int paramInt)
  {
    // Own and other rows use different layouts, so the type keeps a recycled view on the matching
    // layout.
    return this.messages.get(paramInt).self ? this.viewTypeSelf : this.viewTypeOther;
  }

  public final int getViewTypeCount()
  {
    return 2;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ChatMessage localChatMessage = this.messages.get(paramInt);
    // userId 0 marks the load-more placeholder; every other message is a real chat row.
    if (localChatMessage.userId != 0L)
    {
      MessageViewHolder localMessageViewHolder;
      // Any tagged view is taken as a MessageViewHolder; placeholder rows are never tagged, so
      // this holds.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localMessageViewHolder = (MessageViewHolder)paramView.getTag();
      }
      else
      {
        localMessageViewHolder = new MessageViewHolder(this.view);
        View localView;
        if (localChatMessage.self)
          localView = View.inflate(this.activity, R.layout.chat_row_self, null);
        else
          localView = View.inflate(this.activity, R.layout.chat_row_other, null);
        localMessageViewHolder.timeText = ((TextView)localView.findViewById(R.id.chat_time));
        localMessageViewHolder.avatar = ((ImageView)localView.findViewById(R.id.chat_avatar));
        localView.findViewById(R.id.chat_label);
        localMessageViewHolder.contentText = ((TextView)localView.findViewById(R.id.chat_content));
        localView.findViewById(R.id.chat_state);
        localMessageViewHolder.deleteButton = ((ImageView)localView.findViewById(R.id.chat_product));
        localView.setTag(localMessageViewHolder);
        
        paramView = localView;
      }
      
      String str = LogUtil.getImageUrl(this.activity, localChatMessage.avatar, this.avatarSize, this.avatarSize);
      this.activity.imageLoader.displayImage(this.activity, str, localMessageViewHolder.avatar, this.activity.defaultAvatar, this.avatarSize, this.avatarSize, null, 0);
      localMessageViewHolder.avatar.setOnClickListener(new MessageAvatarClickListener(this, localChatMessage));
      // Empty or null content hides the text, which is otherwise capped at half the screen width.
      if ((localChatMessage.content != null) && (!localChatMessage.content.equals("")))
      {
        localMessageViewHolder.contentText.setVisibility(View.VISIBLE);
        localMessageViewHolder.contentText.setMaxWidth(this.activity.screenWidth * 1 / 2);
        localMessageViewHolder.contentText.setText(localChatMessage.content);
      }
      else
      {
        localMessageViewHolder.contentText.setVisibility(View.GONE);
      }
      // An empty time means it was blanked for being within 20 minutes of a neighbour, so it is
      // hidden.
      if (localChatMessage.time.equals(""))
      {
        localMessageViewHolder.timeText.setVisibility(View.GONE);
      }
      else
      {
        localMessageViewHolder.timeText.setVisibility(View.VISIBLE);
        localMessageViewHolder.timeText.setText(localChatMessage.time);
      }
      // Only messages with a product id show the button, which opens the product preview instead
      // of deleting.
      if (localChatMessage.productId == 0L)
      {
        localMessageViewHolder.deleteButton.setVisibility(View.GONE);
      }
      else
      {
        localMessageViewHolder.deleteButton.setVisibility(View.VISIBLE);
        localMessageViewHolder.deleteButton.setOnClickListener(new ProductPreviewClickListener(this, localChatMessage));
      }
    }
    else if ((paramView == null) || (paramView.getTag() != null) || !WeShopMessageHistroyListView.isLoading(this.view))
    {
      // "load more" row, built unless the recycled one is kept while a page loads
      paramView = this.inflater.inflate(R.layout.list_more_row, null);
      paramView.findViewById(R.id.load_more).setVisibility(View.VISIBLE);
      paramView.findViewById(R.id.item_image).setVisibility(View.GONE);
      paramView.findViewById(R.id.more_icon).setVisibility(View.GONE);
      paramView.findViewById(R.id.item_extra).setVisibility(View.GONE);
      paramView.findViewById(R.id.more_count).setVisibility(View.GONE);
      paramView.findViewById(R.id.item_button).setVisibility(View.GONE);
      paramView.findViewById(R.id.item_title).setVisibility(View.GONE);
      // Tapping the row requests the next page by hand.
      paramView.setOnClickListener(new RetryLoadClickListener(this));
    }
    return paramView;
  }
}
