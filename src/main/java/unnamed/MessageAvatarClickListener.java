/*
 * Avatar click handler that opens the sender's page. It dispatches an action of type 200009 whose
 * params carry the message's user id.
 */
package unnamed;

import android.view.View;

final class MessageAvatarClickListener implements View.OnClickListener {
  MessageAvatarClickListener(MessageListAdapter adapter, ChatMessage message)
  {
    this.adapter = adapter;
    this.message = message;
  }

  private MessageListAdapter adapter;
  private ChatMessage message;

  public final void onClick(View v)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.type = 200009;
    // Example: userId 42 gives "&hpUid=42".
    actionItem.params = ("&hpUid=" + this.message.userId);
    ActionDispatcher.dispatch(adapter.activity, actionItem, null);
  }
}
