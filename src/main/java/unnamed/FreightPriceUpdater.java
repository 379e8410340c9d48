package unnamed;

import welvavan.com.client3499656.view.WeShopOrderSubmitView;

// Freight result arrived: update price.
final class FreightPriceUpdater implements Runnable {
    private FreightTaskHolder taskHolder;
    private FreightResult freight;

    FreightPriceUpdater(FreightTaskHolder holder, FreightResult freight) {
        this.taskHolder = holder;
        this.freight = freight;
    }

    @Override
    public final void run() {
        // Success takes both fee branches; any other status only shows status.message and leaves
        // every price field as it was.
        if (freight.status.success) {
            WeShopOrderSubmitView.applyFreight(taskHolder.dismissListener.viewHolder.view, freight);

            // regular freight fee
            if (freight.fee.count > 0 && freight.fee.price != null
                    && freight.fee.price.amount != null && !freight.fee.price.amount.equals("")) {
                // parseDouble throws NumberFormatException on a non-numeric amount, and nothing
                // here catches it.
                WeShopOrderSubmitView.setFreightFee(taskHolder.dismissListener.viewHolder.view,
                        Double.parseDouble(freight.fee.price.amount));
            } else {           // no freight fee
                WeShopOrderSubmitView.setFreightFee(taskHolder.dismissListener.viewHolder.view,
                        0.0);
            }

            // extra freight fee
            if (freight.extra == null || freight.extra.price == null
                    || freight.extra.price.amount == null
                    || freight.extra.price.amount.equals("")) {
                WeShopOrderSubmitView.setDiscount(taskHolder.dismissListener.viewHolder.view, 0.0);
            } else {
                WeShopOrderSubmitView.setDiscount(taskHolder.dismissListener.viewHolder.view,
                        Double.parseDouble(freight.extra.price.amount));
            }

            // The total is only rebuilt once isPriceReady reports true; until then the pending
            // flag and the shown total stay unchanged.
            if (WeShopOrderSubmitView.isPriceReady(taskHolder.dismissListener.viewHolder.view)) {
                WeShopOrderSubmitView.setFreightPending(taskHolder.dismissListener.viewHolder.view, false);
                // Total is unit price times quantity, minus getDiscount, plus getServiceFee; for
                // example 12.50 * 2 - 3 + 5 = 27.00.
                WeShopOrderSubmitView.setTotalPrice(taskHolder.dismissListener.viewHolder.view,
                        Double.parseDouble(WeShopOrderSubmitView.getFreightInfo(taskHolder.dismissListener.viewHolder.view).unitPrice.amount) *
                                WeShopOrderSubmitView.getQuantity(taskHolder.dismissListener.viewHolder.view) -
                                WeShopOrderSubmitView.getDiscount(taskHolder.dismissListener.viewHolder.view) +
                                WeShopOrderSubmitView.getFreightFee(taskHolder.dismissListener.viewHolder.view));
                // "%.2f" always shows two decimals, so 27.0 is shown as the prefix followed by
                // "27.00".
                WeShopOrderSubmitView.getTotalView(taskHolder.dismissListener.viewHolder.view).setText(
                        WeShopOrderSubmitView.getPricePrefix(taskHolder.dismissListener.viewHolder.view) +
                                String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(taskHolder.dismissListener.viewHolder.view)));
                // Copies the current quantity into the freight info so later requests use it.
                WeShopOrderSubmitView.getFreightInfo(taskHolder.dismissListener.viewHolder.view).quantity =
                        WeShopOrderSubmitView.getQuantity(taskHolder.dismissListener.viewHolder.view);
                WeShopOrderSubmitView.getQuantityView(taskHolder.dismissListener.viewHolder.view).setText(
                        "" + WeShopOrderSubmitView.getQuantity(taskHolder.dismissListener.viewHolder.view));
            }
        } else { // freight error: show error
            WeShopOrderSubmitView.showFreightError(taskHolder.dismissListener.viewHolder.view,
                    WeShopOrderSubmitView.getActivity(taskHolder.dismissListener.viewHolder.view),
                    freight.status.message);
        }
    }
}
