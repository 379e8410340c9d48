/*
 * Opens the cart's coupon dialog for one entry's group. It passes the group id with that group's
 * header items and coupon list, both looked up in the cart view by groupId at click time.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

final class ExpandClickListener2 implements View.OnClickListener {
    private CartAdapter2 adapter;
    private CartEntry entry;

    ExpandClickListener2(CartAdapter2 adapter, CartEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        WeShopOrderCartView.showCouponDialog(adapter.cartView,
                entry.groupId,
                (List) adapter.cartView.groupHeaders.get(entry.groupId),
                (ArrayList) adapter.cartView.groupCoupons.get(entry.groupId));
    }
}
