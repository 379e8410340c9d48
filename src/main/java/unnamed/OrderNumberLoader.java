/*
 * Background runnable that builds the order-number URL from ApiConfig's base URL, extension and
 * common params, requests it, and parses the reply into an OrderCountResult. On success it posts
 * an OrderCountUpdater to the content layout so the badges change on the UI thread. On failure it
 * shows the reply's status message.
 */
package unnamed;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopUserInfoView;

public final class OrderNumberLoader implements Runnable {
    final WeShopUserInfoView view;

    public OrderNumberLoader(WeShopUserInfoView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopUserInfoView.getActivity(this.view);
            String url = new StringBuilder(String.valueOf(ApiConfig.getBaseUrl(activity, ""))).append("/weshop/order/wsordernumber.").append(
                    ApiConfig.extension).append("?").append(ApiConfig.getCommonParams(activity)).toString();
            OrderCountResult result = new OrderCountResult(HttpClientUtil.request(activity, url, 0, true, false));
            if (result.status.success) {
                WeShopUserInfoView.getContentLayout(this.view).post(new OrderCountUpdater(this, result));
            } else {
                WeShopUserInfoView.showMessage(this.view, WeShopUserInfoView.getActivity(this.view), result.status.message);
            }
        } catch (Exception e) {
            // Any exception, from the network or from parsing, is only printed, so no badge or
            // message changes.
            e.printStackTrace();
        }
    }
}
