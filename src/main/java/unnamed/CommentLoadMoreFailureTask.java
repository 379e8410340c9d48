/*
 * Shows the message of the exception that stopped a load-more request. It is posted to the view's
 * handler, so the message is shown from the handler's thread, not the loading one.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopCommentListView;

/**
 * 评论加载更多失败任务，提示错误信息
 */
final class CommentLoadMoreFailureTask implements Runnable
{
    private Exception error;
    private CommentLoadMoreTask task;

    CommentLoadMoreFailureTask(CommentLoadMoreTask task, Exception error)
    {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run()
    {
        WeShopCommentListView.showMessage(task.view, WeShopCommentListView.getActivity(task.view),
                error.getMessage());
    }
}
