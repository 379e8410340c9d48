/*
 * Closes the comment view's loading dialog. CommentLoadTask posts it to the view's handler when a
 * load fails, is refused or returns nothing.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopCommentListView;

/**
 * 评论加载失败任务，关闭加载对话框
 */
final class CommentLoadFailureTask implements Runnable
{
    private CommentLoadTask task;

    CommentLoadFailureTask(CommentLoadTask task)
    {
        this.task = task;
    }

    @Override
    public final void run()
    {
        WeShopCommentListView.getLoadingDialog(task.view).dismiss();
    }
}
