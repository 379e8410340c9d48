/*
 * Opens one receiver for editing. The tap starts BaseActivity for a result with request code
 * 60234, with the receiver at the bound position as the ReceiverInfo extra and an ActionItem of
 * type 200004. The launch sits between showing and dismissing the loading dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverEditClickListener implements View.OnClickListener {
    private ReceiverListAdapter adapter;
    private int position;

    ReceiverEditClickListener(ReceiverListAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        WeShopReceiverAddressMgtView.getLoadingDialog(this.adapter.mgtView).show();
        Intent detail = new Intent(this.adapter.activity, BaseActivity.class);
        // The list is read at click time using the position captured in getView, and the entry
        // must be Serializable for both the cast and the extra.
        detail.putExtra("ReceiverInfo", ((Serializable)WeShopReceiverAddressMgtView.getReceiverList(this.adapter.mgtView).receivers.get(this.position)));
        ActionItem item = new ActionItem();
        item.type = 200004;
        detail.putExtra("ActionItem", item);
        this.adapter.activity.startActivityForResult(detail, 60234);
        WeShopReceiverAddressMgtView.getLoadingDialog(this.adapter.mgtView).dismiss();
    }
}
