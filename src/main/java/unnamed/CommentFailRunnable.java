package unnamed;

import welvavan.com.client3499656.view.WeShopEvaluationView;

/**
 * Shows the status message of a failed comment post on the UI thread.
 */
final class CommentFailRunnable implements Runnable {
    private EvaluationSubmitTask task;
    private CommentPostResponse response;

    CommentFailRunnable(EvaluationSubmitTask task, CommentPostResponse postResponse) {
        this.task = task;
        this.response = postResponse;
    }

    @Override
    public final void run() {
        // The message text is the status message of the post's answer.
        WeShopEvaluationView.showMessage(this.task.listener.view, WeShopEvaluationView.getActivity(this.task.listener.view), this.response.status.message);
    }
}
