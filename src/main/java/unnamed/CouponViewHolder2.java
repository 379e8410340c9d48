/*
 * Caches the text view of a coupon dialog row; CouponAdapter keeps it as the row's tag.
 */
package unnamed;

import android.widget.TextView;

import welvavan.com.client3499656.view.WeShopOrderCartView;

public final class CouponViewHolder2 {
    TextView label;

    CouponViewHolder2(WeShopOrderCartView cartView) {
    }
}
