/*
 * Shows the server's status message after a refused load-more. It reads the view's stored load
 * result when it runs, not when it is posted.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopCommentListView;

/**
 * 评论加载更多结果失败时的UI任务，显示返回的错误信息
 */
final class CommentLoadMoreUiUpdate implements Runnable
{
    private CommentLoadMoreTask task;

    CommentLoadMoreUiUpdate(CommentLoadMoreTask task)
    {
        this.task = task;
    }

    @Override
    public final void run()
    {
        WeShopCommentListView.showMessage(task.view, WeShopCommentListView.getActivity(task.view),
                WeShopCommentListView.getLoadResult(task.view).status.message);
    }
}
