package unnamed;

import android.view.View;

/**
 * Opens the sender's profile with the message's user id as a parameter.
 */
final class MessageAvatarClickListener implements View.OnClickListener {
  MessageAvatarClickListener(MessageListAdapter n, ChatMessage paramChatMessage)
  {
    adapter = n;
    message = paramChatMessage;
  }

  private MessageListAdapter adapter;
  private ChatMessage message;

  public final void onClick(View paramView)
  {
    ActionItem localActionItem = new ActionItem();
    localActionItem.type = 200009;
    localActionItem.params = ("&hpUid=" + this.message.userId);
    ActionDispatcher.dispatch(adapter.activity, localActionItem, null);
  }
}
