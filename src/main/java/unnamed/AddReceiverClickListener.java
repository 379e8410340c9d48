/*
 * Opens an empty receiver address form when the add button is tapped. BaseActivity is started for
 * a result with an ActionItem of type 211, and IsModify and IsFirst are both false.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopReceiverAddressMgtView;

final class AddReceiverClickListener implements View.OnClickListener {
    private AdapterSetupTask task;

    AddReceiverClickListener(AdapterSetupTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        WeShopReceiverAddressMgtView.getLoadingDialog(this.task.mgtView).show();
        Intent detail = new Intent(WeShopReceiverAddressMgtView.getActivity(this.task.mgtView), BaseActivity.class);
        ActionItem item = new ActionItem();
        item.type = 211;
        detail.putExtra("IsModify", false);
        detail.putExtra("IsFirst", false);
        detail.putExtra("ActionItem", item);
        // 60234 is the same request code that ReceiverMgtResultHandler checks before it reloads
        // the list.
        WeShopReceiverAddressMgtView.getActivity(this.task.mgtView).startActivityForResult(detail, 60234);
        // startActivityForResult returns at once, so the loading dialog is dismissed as soon as
        // the launch is queued, not when the form closes.
        WeShopReceiverAddressMgtView.getLoadingDialog(this.task.mgtView).dismiss();
    }
}
