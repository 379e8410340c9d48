/*
 * Opens a reply for a tapped latest-message row. It builds a fresh ActionItem of type 240 whose
 * URL carries the message id and dispatches it without extra parameters.
 */
package unnamed;

import android.view.View;

/** 点击条目跳转 */
final class MessageReplyClickListener implements View.OnClickListener {
	
	private MessageLastAdapter adapter;
	private MessageInfo item;
	
	MessageReplyClickListener(MessageLastAdapter adapter, MessageInfo info){
		this.adapter = adapter;
		item = info;
	}

	@Override
	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = 240;
		// Example: a message with id 42 gives the URL "&ToUID=42&ItemId=0".
		actionItem.url = new StringBuilder().append("&ToUID=")
				.append(item.id).append("&ItemId=0")
				.toString();
		ActionDispatcher.dispatch(adapter.activity,
				actionItem, null);
	}
}
