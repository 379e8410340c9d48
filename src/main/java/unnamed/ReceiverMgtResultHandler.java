/*
 * Reloads the receiver management view when an activity started with request code 60234 returns
 * result 10003; every other request or result code is ignored.
 */
package unnamed;

import android.content.Intent;

import welvavan.com.client3499656.view.WeShopReceiverAddressMgtView;

public final class ReceiverMgtResultHandler implements ActivityResultListener {
    private WeShopReceiverAddressMgtView view;

    public ReceiverMgtResultHandler(WeShopReceiverAddressMgtView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 60234 && resultCode == 10003) {
            WeShopReceiverAddressMgtView.reload(this.view);
        }
    }
}
