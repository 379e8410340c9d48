/*
 * Runs on the view's handler with a freight result fetched by FreightLoader after a region change.
 * On success it stores the result. It then updates the freight fee and the extra amount (kept as
 * discount) separately, each only when present, recording the old value as last fee and the new
 * one as fee base before redrawing the total text. On failure it shows the status message.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopOrderSubmitView;

final class FreightResultApplier implements Runnable {
    private FreightLoader task;
    private FreightResult freight;

    FreightResultApplier(FreightLoader task, FreightResult freight) {
        this.task = task;
        this.freight = freight;
    }

    @Override
    public final void run() {
        if (freight.status.success) {
            WeShopOrderSubmitView.applyFreight(task.resultListener.view, freight);

            if (freight.fee.count > 0 && freight.fee.price != null &&
                    freight.fee.price.amount != null && !freight.fee.price.amount.equals("")) {
                // Example: fee 3.0 before and amount "5" now give last fee 3.0, freight fee 5.0
                // and fee base 5.0; a missing amount or zero count leaves all three unchanged.
                WeShopOrderSubmitView.setLastFee(task.resultListener.view,
                        WeShopOrderSubmitView.getFreightFee(task.resultListener.view));
                WeShopOrderSubmitView.setFreightFee(task.resultListener.view,
                        Double.parseDouble(freight.fee.price.amount));
                WeShopOrderSubmitView.setFeeBase(task.resultListener.view,
                        WeShopOrderSubmitView.getFreightFee(task.resultListener.view));

                WeShopOrderSubmitView.getTotalView(task.resultListener.view).setText(
                        WeShopOrderSubmitView.getPricePrefix(task.resultListener.view) +
                                String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(task.resultListener.view)));
            }

            if (freight.extra != null && freight.extra.price != null
                    && freight.extra.price.amount != null && !freight.extra.price.amount.equals("")) {
                // Last fee and fee base are shared with the fee branch above, so when both amounts
                // are present these writes replace the values set from the freight fee.
                WeShopOrderSubmitView.setLastFee(task.resultListener.view,
                        WeShopOrderSubmitView.getDiscount(task.resultListener.view));
                WeShopOrderSubmitView.setDiscount(task.resultListener.view,
                        Double.parseDouble(freight.extra.price.amount));
                WeShopOrderSubmitView.setFeeBase(task.resultListener.view,
                        WeShopOrderSubmitView.getDiscount(task.resultListener.view));

                WeShopOrderSubmitView.getTotalView(task.resultListener.view).setText(
                        WeShopOrderSubmitView.getPricePrefix(task.resultListener.view) +
                                String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(task.resultListener.view)));
            }
        }
        else {
            WeShopOrderSubmitView.showFreightError(task.resultListener.view,
                    WeShopOrderSubmitView.getActivity(task.resultListener.view),
                    freight.status.message);
        }
    }
}
