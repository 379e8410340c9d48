/*
 * Sets up the receiver address management screen. run gives the view's add button an
 * AddReceiverClickListener and puts a new ReceiverListAdapter on its receiver list, and both are
 * bound to the same view and its activity.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopReceiverAddressMgtView;

public final class AdapterSetupTask implements Runnable {
    final WeShopReceiverAddressMgtView mgtView;

    public AdapterSetupTask(WeShopReceiverAddressMgtView view) {
        super();
        this.mgtView = view;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressMgtView.getAddButton(this.mgtView).setOnClickListener(new AddReceiverClickListener(this));
        ReceiverListAdapter adapter = new ReceiverListAdapter(this.mgtView, WeShopReceiverAddressMgtView.getActivity(this.mgtView));
        WeShopReceiverAddressMgtView.getReceiverListView(this.mgtView).setAdapter(adapter);
    }
}
