/*
 * Coupon id with a code that CodeTextWatcher overwrites; the code starts as an empty string.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopOrderCartView;

public final class CouponItem2 {
    String code = "";
    public int couponId;

    public CouponItem2(WeShopOrderCartView cartView) {
    }
}
