/*
 * When the picture grid asks for a refresh, redraws the evaluation view's grid from its current
 * list of selected pictures.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopEvaluationView;

public final class EvaluationRefreshListener implements GridRefreshListener {
    private WeShopEvaluationView view;

    public EvaluationRefreshListener(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        WeShopEvaluationView.updateGrid(this.view, WeShopEvaluationView.getSelectedPics(this.view));
    }
}
