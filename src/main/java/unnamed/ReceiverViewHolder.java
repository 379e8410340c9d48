/*
 * Holds the five text views of one receiver row so ReceiverListAdapter can rebind a recycled row
 * without looking them up again.
 */
package unnamed;

import android.widget.TextView;

import welvavan.com.client3499656.view.WeShopReceiverAddressMgtView;

public final class ReceiverViewHolder {
    TextView selectView;
    TextView editView;
    TextView nameView;
    TextView addressView;
    TextView defaultView;

    ReceiverViewHolder(WeShopReceiverAddressMgtView mgtView) {
        super();
    }
}
