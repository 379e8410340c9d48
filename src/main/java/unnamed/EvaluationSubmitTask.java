/*
 * Background job that sends an evaluation, built by SubmitClickListener with comma-separated
 * picture ids. It reads the typed text and picks one of two server paths by the order's isComment
 * flag. Each outcome is posted as a runnable to the view's handler so it is shown on the UI
 * thread: a message on failure, SubmitSuccessRunnable or EvaluationFinishTask on success, and
 * EvaluationErrorTask if anything throws.
 */
package unnamed;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class EvaluationSubmitTask implements Runnable {
    final SubmitClickListener listener;
    private String picIds;

    EvaluationSubmitTask(SubmitClickListener listener, String picIds) {
        this.listener = listener;
        this.picIds = picIds;
    }

    @Override
    public final void run() {
        try {
            String comment = WeShopEvaluationView.getContentEdit(this.listener.view).getText().toString();
            // Empty text with at least one picture is replaced by a default evaluation string, so
            // a picture-only post still carries a message. Empty text with no pictures is sent
            // empty.
            if ((comment.equals("")) && (!this.picIds.equals(""))) {
                comment = WeShopEvaluationView.getActivity(this.listener.view).getString(R.string.default_not_null_evaluation);
            }
            // Comment orders go through LogUtil.postComment with its three numeric ids set to
            // zero. Other orders call the order-finish endpoint directly.
            if (this.listener.order.isComment) {
                CommentPostResponse response = LogUtil.postComment(WeShopEvaluationView.getActivity(this.listener.view), 0L, comment, 0L, 0L, 0L, this.picIds, WeShopEvaluationView.getOrderParams(this.listener.view));
                if (!response.status.success) {
                    WeShopEvaluationView.getHandler(this.listener.view).post(new CommentFailRunnable(this, response));
                } else {
                    WeShopEvaluationView.getHandler(this.listener.view).post(new SubmitSuccessRunnable(this));
                }
            } else {
                BaseActivity activity = WeShopEvaluationView.getActivity(this.listener.view);
                String orderParams = WeShopEvaluationView.getOrderParams(this.listener.view);
                // The message and picture ids are URL-encoded with the platform default charset.
                // The order parameters and common parameters are appended as they come.
                String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderFinish." + ApiConfig.extension + "?" + orderParams + "&msg=" + URLEncoder.encode(comment) + "&PicIds=" + URLEncoder.encode(this.picIds) + ApiConfig.getCommonParams(activity);
                // Only the StatusInfo object of the reply is read to decide success.
                ActionResult result = new ActionResult(HttpClientUtil.request(activity, url, 0, true, false).getObject("StatusInfo"));
                if (!result.success) {
                    WeShopEvaluationView.getHandler(this.listener.view).post(new SubmitFailRunnable(this, result));
                } else {
                    WeShopEvaluationView.getHandler(this.listener.view).post(new EvaluationFinishTask(this));
                }
            }
        } catch (Exception e) {
            // Any exception, including a network or parse failure, goes to EvaluationErrorTask on
            // the UI thread instead of ending the thread unseen.
            WeShopEvaluationView.getHandler(this.listener.view).post(new EvaluationErrorTask(this, e));
        }
    }
}
