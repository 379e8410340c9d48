/*
 * Requests the WsOrderCartYunfeiCalculator endpoint for the cart, using the receiver's city id and
 * the cart view's stored receiver id. It parses the reply into CartSellerListInfo and posts a
 * YunfeiUpdateTask to the cart view's handler. Any exception is only printed, so the cart keeps
 * its earlier values.
 */
package unnamed;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopOrderCartView;

final class YunfeiCalcTask implements Runnable {
    final CartActivityResultListener listener;
    private ReceiverInfo receiver;

    YunfeiCalcTask(CartActivityResultListener listener, ReceiverInfo receiver) {
        this.listener = listener;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopOrderCartView.getActivity(listener.cartView);
            String cartId = WeShopOrderCartView.getCartId(listener.cartView);
            int cityId = receiver.cityId;
            long receiverId = WeShopOrderCartView.getReceiverId(listener.cartView);
            // The query opens with ?& and the common parameters are appended exactly as returned,
            // with no separator added here.
            String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator."
                    + ApiConfig.extension + "?&cartId=" + cartId + "&cityId=" + cityId
                    + "&receiverId=" + receiverId + ApiConfig.getCommonParams(activity);
            CartSellerListInfo sellerInfo = new CartSellerListInfo(
                    HttpClientUtil.request(activity, url, 0, true, false));
            WeShopOrderCartView.getHandler(listener.cartView).post(new YunfeiUpdateTask(this, sellerInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
