package unnamed;

import welvavan.com.client3499656.view.WeShopEvaluationView;

/**
 * Shows the status message of a comment post response on the UI thread.
 */
final class UploadSuccessRunnable implements Runnable {
    private EvaluationHolder task;
    private CommentPostResponse response;

    UploadSuccessRunnable(EvaluationHolder holder, CommentPostResponse postResponse) {
        this.task = holder;
        this.response = postResponse;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(this.task.outer.view, WeShopEvaluationView.getActivity(this.task.outer.view), this.response.status.message);
    }
}
