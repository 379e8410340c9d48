/*
 * Returns the tapped receiver to whoever started the management screen. It puts the receiver at
 * the bound position into a result Intent as ReceiverInfo, sets result 10002 and finishes the
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverSelectClickListener implements View.OnClickListener {
    private ReceiverListAdapter adapter;
    private int position;

    ReceiverSelectClickListener(ReceiverListAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        WeShopReceiverAddressMgtView.getLoadingDialog(this.adapter.mgtView).show();
        Intent data = new Intent();
        data.putExtra("ReceiverInfo", ((Serializable)WeShopReceiverAddressMgtView.getReceiverList(this.adapter.mgtView).receivers.get(this.position)));
        this.adapter.activity.setResult(10002, data);
        // finish only schedules the close, so the dismiss on the next line still runs.
        this.adapter.activity.finish();
        WeShopReceiverAddressMgtView.getLoadingDialog(this.adapter.mgtView).dismiss();
    }
}
