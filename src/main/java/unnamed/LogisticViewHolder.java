/*
 * Holds the widgets of one logistics row so a recycled row skips repeated lookups; the constructor
 * ignores its argument.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import welvavan.com.client3499656.view.WeShopLogisticView;

public final class LogisticViewHolder {
	 LogisticViewHolder(WeShopLogisticView view)
	 {
	   
	 }

	 RelativeLayout container;
	  TextView statusText;
	  TextView timeText;
	  TextView titleText;
	}
