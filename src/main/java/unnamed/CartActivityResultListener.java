/*
 * Applies an address picked in the screen started with request 60234. For result codes 10002 or
 * 10003 it reads the ReceiverInfo extra, shows the receiver and address rows, hides the empty view
 * and stores the receiver on the cart view and its order. When the stored city id differs from the
 * receiver's id, it starts YunfeiCalcTask on a new thread, and that task updates per-group charges
 * and the total.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.view.WeShopOrderCartView;

public final class CartActivityResultListener implements ActivityResultListener {
    final WeShopOrderCartView cartView;

    public CartActivityResultListener(WeShopOrderCartView view) {
        cartView = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
            ReceiverInfo receiver = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo");
            if (receiver != null) {
                WeShopOrderCartView.getReceiverView(cartView).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getAddressView(cartView).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getEmptyView(cartView).setVisibility(View.GONE);
                String prefix = WeShopOrderCartView.getActivity(cartView).getResources().getString(R.string.receiver_prefix);
                // The receiver line uses the street if it is non-empty, else the region; if both
                // are empty the receiver text keeps its old value.
                if (!receiver.street.equals("")) {
                    WeShopOrderCartView.getReceiverView(cartView).setText(prefix + " " + receiver.receiverName + "  " + receiver.street);
                } else if (!receiver.region.equals("")) {
                    WeShopOrderCartView.getReceiverView(cartView).setText(prefix + " " + receiver.receiverName + "  " + receiver.region);
                }
                WeShopOrderCartView.getAddressView(cartView).setText(receiver.address);
                WeShopOrderCartView.setReceiverId(cartView, receiver.id);
                WeShopOrderCartView.getOrder(cartView).address = receiver;
                if (WeShopOrderCartView.getCityId(cartView) != receiver.id) {
                    WeShopOrderCartView.setCityId(cartView, receiver.id);
                    new Thread(new YunfeiCalcTask(this, receiver)).start();
                }
            }
        }
    }
}
