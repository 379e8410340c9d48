/*
 * Fetches the receiver list through LogUtil.fetchReceivers and opens BaseActivity with that list
 * and an ActionItem of type 210, using request code 60234, which CartActivityResultListener checks
 * for. The loading dialog is dismissed whether the fetch and launch succeed or throw.
 */
package unnamed;

import android.content.Intent;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopOrderCartView;

final class AddressPickTask implements Runnable {
    private CartAddressClickListener listener;

    AddressPickTask(CartAddressClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            ReceiverInfoBundle bundle = LogUtil.fetchReceivers(WeShopOrderCartView.getActivity(listener.view));
            Intent intent = new Intent(WeShopOrderCartView.getActivity(listener.view), BaseActivity.class);
            ActionItem item = new ActionItem();
            item.type = 210;
            intent.putExtra("ReceiverInfo", bundle);
            intent.putExtra("ActionItem", item);
            WeShopOrderCartView.getActivity(listener.view).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getLoadingDialog(listener.view).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderCartView.getLoadingDialog(listener.view).dismiss();
        }
    }
}
