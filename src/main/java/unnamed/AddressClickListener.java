/*
 * Handles a tap on the receiver address area by opening a receiver screen for result under request
 * code 60234, the code ReceiverResultListener checks. Logged-out users go straight to BaseActivity
 * with action type 211. Logged-in users first have their receivers fetched on a background thread
 * by ReceiverInfoFetcher.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopOrderSubmitView;

// receiver address clicked: open receiver selection
public final class AddressClickListener implements View.OnClickListener {
    final WeShopOrderSubmitView view;

    public AddressClickListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The loading dialog is shown for both branches, and each branch dismisses it: directly
        // here, or in the fetcher thread once it finishes.
        WeShopOrderSubmitView.getLoadingDialog(view).show();

        if (!WeShopOrderSubmitView.getUserInfo(view).loggedIn) {
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(view), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem action = new ActionItem();
            action.type = 211;
            intent.putExtra("ActionItem", action);
            WeShopOrderSubmitView.getActivity(view).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getLoadingDialog(view).dismiss();
        } else {
            Thread t = new Thread(new ReceiverInfoFetcher(this));
            t.start();
        }
    }
}
