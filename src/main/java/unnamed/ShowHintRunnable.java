/*
 * Shows the minimum-picture-count hint in the evaluation view; PicSelectClickListener posts it
 * when there is no cover info to open the picker with.
 */
package unnamed;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeShopEvaluationView;

final class ShowHintRunnable implements Runnable {
    private PicSelectClickListener listener;

    ShowHintRunnable(PicSelectClickListener clickListener) {
        this.listener = clickListener;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(this.listener.view, WeShopEvaluationView.getActivity(this.listener.view), WeShopEvaluationView.getActivity(this.listener.view).getString(R.string.hint_pic_count_min));
    }
}
