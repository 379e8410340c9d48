/*
 * Stores a code typed into a cart title row. After each edit, the full text becomes the code of
 * every CouponItem2 in the cart view's coupons list whose couponId equals the bound entry's
 * couponId.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

final class CodeTextWatcher implements TextWatcher {
    private CartEntry entry;
    private CartAdapter2 adapter;

    CodeTextWatcher(CartAdapter2 adapter, CartEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        for (int i = 0; i < adapter.cartView.coupons.size(); i++) {
            if (((CouponItem2) adapter.cartView.coupons.get(i)).couponId == entry.couponId) {
                ((CouponItem2) adapter.cartView.coupons.get(i)).code = editable.toString();
            }
        }
    }
}
