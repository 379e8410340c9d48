/*
 * A runnable that only calls refreshComments on the given view, so the refresh can be posted to a
 * handler or run on a thread.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopCommentListView;

/**
 * 评论刷新任务，调用评论列表的刷新
 */
public final class CommentRefreshTask implements Runnable
{
    private WeShopCommentListView view;

    public CommentRefreshTask(WeShopCommentListView commentView)
    {
        view = commentView;
    }

    @Override
    public final void run()
    {
        WeShopCommentListView.refreshComments(view);
    }
}
