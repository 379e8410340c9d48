/*
 * Applies a YunfeiCalcTask reply on the cart view's handler. On a successful status it matches
 * each group's first header item to a seller by groupId and sellerUid, and sets that item's title
 * and summary from the seller's yunfei status. It then rebinds the cart list, sums the freight
 * again and shows the new total. On a failed status it only shows the status message.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopOrderCartView;

import java.util.ArrayList;

final class YunfeiUpdateTask implements Runnable {
    private YunfeiCalcTask task;
    private CartSellerListInfo result;

    YunfeiUpdateTask(YunfeiCalcTask calcTask, CartSellerListInfo sellerInfo) {
        task = calcTask;
        result = sellerInfo;
    }

    @Override
    public final void run() {
        if (result.statusInfo.success) {
            for (int i = 0; i < task.listener.cartView.groupHeaders.size(); i++) {
                CartGroupItem group = (CartGroupItem) ((ArrayList) task.listener.cartView.groupHeaders.get(i)).get(0);
                for (int j = 0; j < result.sellerList.size(); j++) {
                    if (group.groupId == ((SellerShippingInfo) result.sellerList.get(j)).sellerUid) {
                        // Status -1 or 0 gives the unavailable title with the message as summary,
                        // and 1 gives the message as title with the fee text as summary. Any other
                        // code leaves the item unchanged.
                        switch (((SellerShippingInfo) result.sellerList.get(j)).yunfei.statusCode) {
                            case -1:
                            case 0:
                                group.title = WeShopOrderCartView.getActivity(task.listener.cartView).getResources().getString(R.string.freight_unavailable);
                                group.summary = ((SellerShippingInfo) result.sellerList.get(j)).yunfei.message;
                                break;
                            case 1:
                                group.title = ((SellerShippingInfo) result.sellerList.get(j)).yunfei.message;
                                group.summary = ((SellerShippingInfo) result.sellerList.get(j)).yunfei.fee.getText();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            // The rebind lets expanded goods rows show the new summaries in their freight panels.
            WeShopOrderCartView.getAdapter(task.listener.cartView).notifyDataSetChanged();
            int i = 0;
            // The freight is summed again for the receiver's place.
            WeShopOrderCartView.setFreight(task.listener.cartView, 0.0);
            while (i < result.sellerList.size()) {
                ShippingFeeInfo yunfei = ((SellerShippingInfo) result.sellerList.get(i)).yunfei;
                // Only positive status codes with a non-empty fee amount add to the freight. For
                // example, fees "5.00" and "3.50" with status 1, plus a seller with status 0, give
                // 8.50.
                if (yunfei.statusCode > 0 && yunfei.fee != null && yunfei.fee.amount != null && !yunfei.fee.amount.equals("")) {
                    WeShopOrderCartView.addFreight(task.listener.cartView, Double.parseDouble(yunfei.fee.amount));
                }
                i++;
            }
            // The total is goods total minus discount plus the new freight; unlike
            // CartItemClickListener, this path does not floor it at zero.
            WeShopOrderCartView.getTotalView(task.listener.cartView).setText(WeShopOrderCartView.getCurrencySymbol(task.listener.cartView) + String.format("%.2f",
                    (WeShopOrderCartView.getGoodsTotal(task.listener.cartView) - WeShopOrderCartView.getDiscount(task.listener.cartView)) + WeShopOrderCartView.getFreight(task.listener.cartView)));
            return;
        }
        WeShopOrderCartView.showErrorMessage(task.listener.cartView, WeShopOrderCartView.getActivity(task.listener.cartView), result.statusInfo.message);
    }
}
