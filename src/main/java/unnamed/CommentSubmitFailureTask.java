/*
 * Shows the server's status message from a refused comment post. CommentSubmitTask posts it to the
 * view's handler together with the response it received.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopCommentListView;

/**
 * 评论提交失败任务，提示错误信息
 */
final class CommentSubmitFailureTask implements Runnable
{
    private CommentPostResponse result;
    private CommentSubmitTask task;

    CommentSubmitFailureTask(CommentSubmitTask task, CommentPostResponse result)
    {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run()
    {
        WeShopCommentListView.showMessage(task.view, WeShopCommentListView.getActivity(task.view),
                result.status.message);
    }
}
