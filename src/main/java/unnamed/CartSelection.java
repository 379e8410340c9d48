/*
 * Per-group coupon choice set by CartItemClickListener; couponId -1 with selected false means no
 * coupon is chosen.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopOrderCartView;

public final class CartSelection {
    public int groupId;
    public boolean selected = false;
    public int couponId = -1;

    public CartSelection(WeShopOrderCartView view) {
    }
}
