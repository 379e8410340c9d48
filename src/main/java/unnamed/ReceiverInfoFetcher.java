/*
 * Worker started by AddressClickListener for logged-in users: it loads the receiver list through
 * LogUtil and passes it, with an action of type 210, to BaseActivity under request code 60234. It
 * then dismisses the loading dialog.
 */
package unnamed;

import android.content.Intent;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopOrderSubmitView;

final class ReceiverInfoFetcher implements Runnable {
    private AddressClickListener addressListener;

    ReceiverInfoFetcher(AddressClickListener listener) {
        this.addressListener = listener;
    }

    @Override
    public final void run() {
        try {
            ReceiverInfoBundle receiverInfoBundle = LogUtil.fetchReceivers(WeShopOrderSubmitView.getActivity(addressListener.view));
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(addressListener.view), BaseActivity.class);
            ActionItem action = new ActionItem();
            action.type = 210;
            intent.putExtra("ReceiverInfo", receiverInfoBundle);
            intent.putExtra("ActionItem", action);
            WeShopOrderSubmitView.getActivity(addressListener.view).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getLoadingDialog(addressListener.view).dismiss();
        } catch (Exception e) {
            // The dialog is dismissed here too, so a failed fetch does not leave it on screen; no
            // screen is opened in that case.
            e.printStackTrace();
            WeShopOrderSubmitView.getLoadingDialog(addressListener.view).dismiss();
        }
    }
}
