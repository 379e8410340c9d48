package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import welvavan.com.client3499656.view.WeShopOrderCartView;

/**
 * Row views for both cart row kinds; a title row holds only title, subtitle, input and its
 * watcher, and other fields stay null.
 */
public final class CartViewHolder {
    TextView couponLabel;
    RelativeLayout couponPanel;
    TextView detail;
    TextView discount;
    LinearLayout expandPanel;
    TextView extra;
    TextView freightText;
    RelativeLayout freightPanel;
    EditText input;
    TextView name;
    TextView price;
    TextView quantity;
    TextView subtitle;
    /**
     * A null title marks a goods-row holder, which the adapter uses when reusing views.
     */
    TextView title;
    /**
     * The title row's input watcher of the entry bound last.
     */
    CodeTextWatcher watcher;

    CartViewHolder(WeShopOrderCartView cartView) {
    }
}
