/*
 * Holds the five views of one latest-message row, so a recycled row can be rebound without
 * searching its layout again; the constructor argument is unused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.view.WeShopMessageLastListView;

public final class MessageViewHolder2 {
	ImageView avatar;
	TextView badge;
	TextView title;
	TextView content;
	TextView time;
	
	MessageViewHolder2(WeShopMessageLastListView view){}
}
