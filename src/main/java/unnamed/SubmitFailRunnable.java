/*
 * Shows the status message of a failed order-finish call in the evaluation view;
 * EvaluationSubmitTask posts it to the view's handler.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopEvaluationView;

final class SubmitFailRunnable implements Runnable {
    private EvaluationSubmitTask task;
    private ActionResult result;

    SubmitFailRunnable(EvaluationSubmitTask task, ActionResult actionResult) {
        this.task = task;
        this.result = actionResult;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(this.task.listener.view, WeShopEvaluationView.getActivity(this.task.listener.view), this.result.message);
    }
}
