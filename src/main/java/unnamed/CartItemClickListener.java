/*
 * Handles a pick in one group's coupon dialog. It records the picked coupon on the group's
 * CartSelection, moves the discount from the previously selected coupon to the new one, rebinds
 * the cart list and dismisses the dialog. The shown total is goods total minus discount plus
 * freight, floored at zero.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import welvavan.com.client3499656.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class CartItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopOrderCartView cartView;
    private int groupPosition;
    private Dialog dialog;

    public CartItemClickListener(WeShopOrderCartView view, int groupPosition, Dialog dialog) {
        cartView = view;
        this.groupPosition = groupPosition;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View itemView, int position, long id) {
        // A coupon of type 0 resets the group's selection to couponId -1 with selected false; any
        // other type stores its own id and marks the selection.
        if (((CouponItem) ((ArrayList) cartView.groupCoupons.get(groupPosition)).get(position)).type != 0) {
            ((CartSelection) cartView.selections.get(groupPosition)).couponId = ((CouponItem) ((ArrayList) cartView.groupCoupons.get(groupPosition)).get(position)).couponId;
            ((CartSelection) cartView.selections.get(groupPosition)).selected = true;
        } else {
            ((CartSelection) cartView.selections.get(groupPosition)).couponId = -1;
            ((CartSelection) cartView.selections.get(groupPosition)).selected = false;
        }
        // Every previously selected amount is taken back out before the new one is added, so the
        // discount never counts two coupons for a group.
        for (int i = 0; i < ((ArrayList) cartView.groupCoupons.get(groupPosition)).size(); i++) {
            if (((CouponItem) ((ArrayList) cartView.groupCoupons.get(groupPosition)).get(i)).selected) {
                WeShopOrderCartView.removeDiscount(cartView, Double.parseDouble(((CouponItem) ((ArrayList) cartView.groupCoupons.get(groupPosition)).get(i)).amount.text));
            }
            ((CouponItem) ((ArrayList) cartView.groupCoupons.get(groupPosition)).get(i)).selected = false;
        }
        // The picked coupon's amount text is parsed as a double and added to the discount, and
        // this happens for type 0 as well.
        WeShopOrderCartView.addDiscount(cartView, Double.parseDouble(((CouponItem) ((ArrayList) cartView.groupCoupons.get(groupPosition)).get(position)).amount.text));
        ((CouponItem) ((ArrayList) cartView.groupCoupons.get(groupPosition)).get(position)).selected = true;
        // The rebind makes CartAdapter2 show the label of the newly selected coupon.
        WeShopOrderCartView.getAdapter(cartView).notifyDataSetChanged();
        dialog.dismiss();
        // For example, goods 100.00, discount 20.00 and freight 8.00 show 88.00. With a discount
        // of 120.00, the result of -12.00 is not above zero, so 0.00 is shown.
        if ((WeShopOrderCartView.getGoodsTotal(cartView) - WeShopOrderCartView.getDiscount(cartView)) + WeShopOrderCartView.getFreight(cartView) > 0.0d) {
            WeShopOrderCartView.getTotalView(cartView).setText(WeShopOrderCartView.getCurrencySymbol(cartView) + String.format("%.2f", (WeShopOrderCartView.getGoodsTotal(cartView) - WeShopOrderCartView.getDiscount(cartView)) + WeShopOrderCartView.getFreight(cartView)));
            return;
        }
        WeShopOrderCartView.getTotalView(cartView).setText(WeShopOrderCartView.getCurrencySymbol(cartView) + String.format("%.2f", 0.0d));
    }
}
