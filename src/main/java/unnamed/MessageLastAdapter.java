/*
 * List adapter for the latest-messages screen. Each MessageInfo becomes a row showing its title,
 * an unread badge and its content. The time text is parsed with the list view's input format and
 * rewritten with its output format, and the avatar comes through the activity's image loader. Rows
 * keep a MessageViewHolder2 in their tag for reuse, and each row click is handled by
 * MessageReplyClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

/**
 * 最新消息列表
 */
public final class MessageLastAdapter extends BaseListAdapter {

	private WeShopMessageLastListView listView;
	/**
	 * This is the same list handed to the superclass; getCount, getItem and getItemView read this
	 * reference.
	 */
	private List items;
	BaseActivity activity;
	private LayoutInflater inflater;

	public MessageLastAdapter(WeShopMessageLastListView view,
			BaseActivity activity, ListModel listModel, List items) {
		super(activity, listModel, items);
		this.listView = view;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.items = items;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getItemView(int position, View itemView, ViewGroup viewGroup) {
		MessageInfo msg = (MessageInfo) this.items.get(position);
		// Only messages with a non-zero id are bound. For id 0 the view passed in is returned
		// unchanged.
		if (((MessageInfo) this.items.get(position)).id != 0L) {
			MessageViewHolder2 messageViewHolder = null;
			// A recycled view without a tag is not reused: a fresh row is inflated and its holder
			// is stored as the tag, so later reuse skips findViewById.
			if (itemView == null || itemView.getTag() == null) {
				itemView = inflater.inflate(R.layout.message_last_row, null);
				messageViewHolder = new MessageViewHolder2(listView);
				messageViewHolder.avatar = (ImageView) itemView
						.findViewById(R.id.comment_avatar);
				messageViewHolder.title = (TextView) itemView
						.findViewById(R.id.msg_title);
				messageViewHolder.badge = (TextView) itemView
						.findViewById(R.id.msg_badge);
				messageViewHolder.content = (TextView) itemView
						.findViewById(R.id.msg_content);
				messageViewHolder.time = (TextView) itemView
						.findViewById(R.id.msg_time);
				itemView.setTag(messageViewHolder);
			} else {
				messageViewHolder = (MessageViewHolder2) itemView.getTag();
			}
			messageViewHolder.title.setText(msg.title);
			// At zero the badge is INVISIBLE, so it is hidden but still keeps its space. Otherwise
			// it shows the count capped at "99+": 5 shows "5" and 150 shows "99+".
			if (msg.unreadCount == 0) {
				messageViewHolder.badge.setVisibility(TextView.INVISIBLE);
			} else {
				messageViewHolder.badge.setVisibility(TextView.VISIBLE);
				if (msg.unreadCount > 99)
					messageViewHolder.badge.setText("99+");
				else
					messageViewHolder.badge.setText(msg.unreadCount + "");
			}
			messageViewHolder.content.setText(msg.content);
			try {
				// Null or empty time text is skipped. A parse failure is printed by the catch
				// block, and the time view keeps whatever it already showed.
				if (msg.timeText != null && !msg.timeText.equals("")) {
					messageViewHolder
							.time
							.setText(WeShopMessageLastListView.getOutputFormat(
									this.listView)
									.format(WeShopMessageLastListView
											.getInputFormat(this.listView)
											.parse(msg.timeText)));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity,
					msg.imageUrl, 0, 0), messageViewHolder.avatar, null, 0, 0, null,
					0);
			// A new listener is attached on every bind, so a recycled row always opens the message
			// it currently displays.
			itemView
					.setOnClickListener(new MessageReplyClickListener(this, msg));
		}
		return itemView;
	}
}
