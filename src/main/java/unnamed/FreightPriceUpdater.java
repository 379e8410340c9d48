/*
 * Runnable carrying a freight result for a QuantityFreightLoader, reaching the order view through
 * the loader's dismissListener holder. On success it stores the result and resets the freight fee
 * and the extra amount (kept as discount) to parsed values or 0.0. Once the view reports prices
 * ready, it recomputes and shows the total and syncs the quantity; on failure it shows the status
 * message.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopOrderSubmitView;

// Freight result arrived: update price.
final class FreightPriceUpdater implements Runnable {
    private QuantityFreightLoader loader;
    private FreightResult freight;

    FreightPriceUpdater(QuantityFreightLoader loader, FreightResult freight) {
        this.loader = loader;
        this.freight = freight;
    }

    @Override
    public final void run() {
        if (freight.status.success) {
            WeShopOrderSubmitView.applyFreight(loader.dismissListener.viewHolder.view, freight);

            // regular freight fee
            if (freight.fee.count > 0 && freight.fee.price != null
                    && freight.fee.price.amount != null && !freight.fee.price.amount.equals("")) {
                // The fee applies only when the count is positive and the amount string is
                // non-empty; a non-numeric amount makes parseDouble throw NumberFormatException
                // out of run.
                WeShopOrderSubmitView.setFreightFee(loader.dismissListener.viewHolder.view,
                        Double.parseDouble(freight.fee.price.amount));
            } else {           // no freight fee
                WeShopOrderSubmitView.setFreightFee(loader.dismissListener.viewHolder.view,
                        0.0);
            }

            // extra freight fee
            if (freight.extra == null || freight.extra.price == null
                    || freight.extra.price.amount == null
                    || freight.extra.price.amount.equals("")) {
                // Unlike FreightResultApplier, a missing extra amount here clears the discount to
                // 0.0 rather than keeping the previous value.
                WeShopOrderSubmitView.setDiscount(loader.dismissListener.viewHolder.view, 0.0);
            } else {
                WeShopOrderSubmitView.setDiscount(loader.dismissListener.viewHolder.view,
                        Double.parseDouble(freight.extra.price.amount));
            }

            if (WeShopOrderSubmitView.isPriceReady(loader.dismissListener.viewHolder.view)) {
                // The pending flag is cleared only when the view reports prices ready; otherwise
                // the new fee and discount are stored without refreshing the total.
                WeShopOrderSubmitView.setFreightPending(loader.dismissListener.viewHolder.view, false);
                // Total = unit price × quantity − discount + freight fee; e.g. unit "12.50",
                // quantity 2, discount 1.0 and fee 5.0 give 29.0, shown as the prefix plus
                // "29.00".
                WeShopOrderSubmitView.setTotalPrice(loader.dismissListener.viewHolder.view,
                        Double.parseDouble(WeShopOrderSubmitView.getFreightInfo(loader.dismissListener.viewHolder.view).unitPrice.amount) *
                                WeShopOrderSubmitView.getQuantity(loader.dismissListener.viewHolder.view) -
                                WeShopOrderSubmitView.getDiscount(loader.dismissListener.viewHolder.view) +
                                WeShopOrderSubmitView.getFreightFee(loader.dismissListener.viewHolder.view));
                WeShopOrderSubmitView.getTotalView(loader.dismissListener.viewHolder.view).setText(
                        WeShopOrderSubmitView.getPricePrefix(loader.dismissListener.viewHolder.view) +
                                String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(loader.dismissListener.viewHolder.view)));
                // Copies the view's quantity into the freight info and the quantity field, keeping
                // both in step with the total just shown.
                WeShopOrderSubmitView.getFreightInfo(loader.dismissListener.viewHolder.view).quantity =
                        WeShopOrderSubmitView.getQuantity(loader.dismissListener.viewHolder.view);
                WeShopOrderSubmitView.getQuantityView(loader.dismissListener.viewHolder.view).setText(
                        "" + WeShopOrderSubmitView.getQuantity(loader.dismissListener.viewHolder.view));
            }
        } else { // freight error: show error
            WeShopOrderSubmitView.showFreightError(loader.dismissListener.viewHolder.view,
                    WeShopOrderSubmitView.getActivity(loader.dismissListener.viewHolder.view),
                    freight.status.message);
        }
    }
}
