package unnamed;

import welvavan.com.client3499656.view.WeShopCommentListView;

/**
 * 评论刷新任务，重新加载第一页评论
 */
public final class CommentRefreshBackgroundTask implements Runnable
{
    private WeShopCommentListView commentList;

    public CommentRefreshBackgroundTask(WeShopCommentListView view)
    {
        commentList = view;
    }

    @Override
    public final void run()
    {
        try {
            CommentInfo result = LogUtil.fetchComments(WeShopCommentListView.getContext(commentList),
                    WeShopCommentListView.getRequest(commentList).url, 1, 20);
            if (result.status.success) {
                // The list is cleared before the new result is applied, so only page 1 remains.
                WeShopCommentListView.getCommentList(commentList).clear();
                WeShopCommentListView.applyLoadResult(commentList, result);
                WeShopCommentListView.updateList(commentList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
