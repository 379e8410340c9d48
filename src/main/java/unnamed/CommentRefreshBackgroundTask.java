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
            CommentInfo result = LogUtil.fetchComments(WeShopCommentListView.getActivity(commentList),
                    WeShopCommentListView.getRequest(commentList).url, 1, 20);
            if (result.status.success) {
                // The list is cleared (on the UI thread, with its adapter told) before the new
                // result is applied, so only page 1 remains.
                WeShopCommentListView.getHandler(commentList).post(() -> {
                    WeShopCommentListView.getCommentList(commentList).clear();
                    WeShopCommentListView.getCommentAdapter(commentList).notifyDataSetChanged();
                });
                WeShopCommentListView.setLoadResult(commentList, result);
                WeShopCommentListView.updateList(commentList);
            } else {
                // A refused refresh keeps the list, ends the pull and shows the server's message.
                WeShopCommentListView.getHandler(commentList).post(() -> WeShopCommentListView.showMessage(commentList,
                        WeShopCommentListView.getActivity(commentList), result.status.message));
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopCommentListView.getHandler(commentList).post(() -> WeShopCommentListView.showMessage(commentList,
                    WeShopCommentListView.getActivity(commentList), e.getMessage()));
        }
    }
}
