/*
 * Background task started when the receiver's region changes: it asks LogUtil for freight using
 * the order's product and shop ids plus the view's current city and province ids, then posts the
 * result as a FreightResultApplier.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopOrderSubmitView;

// receiver changed: fetch new freight
final class FreightLoader implements Runnable {
    final ReceiverResultListener resultListener;

    FreightLoader(ReceiverResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    public final void run() {
        try {
            FreightResult freight = LogUtil.fetchFreight(WeShopOrderSubmitView.getActivity(resultListener.view),
                    WeShopOrderSubmitView.getFreightInfo(resultListener.view).productId,
                    WeShopOrderSubmitView.getCityId(resultListener.view),
                    WeShopOrderSubmitView.getProvinceId(resultListener.view),
                    WeShopOrderSubmitView.getFreightInfo(resultListener.view).shopId);
            // The result is posted to the view's handler so the view updates run on that handler's
            // thread; on any exception nothing is posted and the view keeps its current freight.
            WeShopOrderSubmitView.getHandler(resultListener.view).post(new FreightResultApplier(this, freight));
        } catch (Exception e) {e.printStackTrace();}
    }
}
