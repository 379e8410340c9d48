/*
 * Receives the result of the receiver screen opened with request code 60234. For result codes
 * 10002 or 10003 with a ReceiverInfo extra, it shows the receiver name, phone and address in place
 * of the hint and records the address id. When the region differs from the stored one, it saves
 * the new region and reloads freight on a FreightLoader thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.view.WeShopOrderSubmitView;

// activity result: receiver info
public final class ReceiverResultListener implements ActivityResultListener {
    final WeShopOrderSubmitView view;

    public ReceiverResultListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234) {
            if (resultCode == 10002 || resultCode == 10003) {
                ReceiverInfo receiverInfo =
                        (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
                // Any other request code, any other result code, or a missing extra leaves the
                // view untouched.
                if (receiverInfo != null) {
                    WeShopOrderSubmitView.getReceiverLayout(view).setVisibility(View.VISIBLE);
                    WeShopOrderSubmitView.getReceiverNameView(view).setVisibility(View.VISIBLE);
                    WeShopOrderSubmitView.getReceiverPhoneView(view).setVisibility(View.VISIBLE);
                    WeShopOrderSubmitView.getReceiverAddressView(view).setVisibility(View.VISIBLE);
                    WeShopOrderSubmitView.getAddressHintView(view).setVisibility(View.GONE);
                    WeShopOrderSubmitView.getReceiverNameView(view).setText(receiverInfo.receiverName);
                    WeShopOrderSubmitView.getReceiverPhoneView(view).setText(receiverInfo.phone);
                    WeShopOrderSubmitView.getReceiverAddressView(view).setText(receiverInfo.address);
                    WeShopOrderSubmitView.setAddressId(view, receiverInfo.id);
                    // Freight is refetched only on a region change; picking another address in the
                    // same region, e.g. region id 5 again, keeps the current freight values.
                    if (WeShopOrderSubmitView.getRegionId(view) != receiverInfo.regionId) {
                        WeShopOrderSubmitView.setRegionId(view, receiverInfo.regionId);
                        Thread t = new Thread(new FreightLoader(this));
                        t.start();
                    }
                }
            }
        }
    }
}
