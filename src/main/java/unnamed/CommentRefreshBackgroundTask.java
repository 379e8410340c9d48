package unnamed;

import welvavan.com.client3499656.view.WeShopCommentListView;

/**
 * 评论刷新任务，重新加载第一页评论
 */
public final class CommentRefreshBackgroundTask implements Runnable
{
    private WeShopCommentListView view;

    public CommentRefreshBackgroundTask(WeShopCommentListView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        try {
            CommentInfo result = LogUtil.fetchComments(WeShopCommentListView.getActivity(view),
                    WeShopCommentListView.getRequest(view).url, 1, 20);
            if (result.status.success) {
                // The list is cleared (on the UI thread, with its adapter told) before the new
                // result is applied, so only page 1 remains.
                WeShopCommentListView.getHandler(view).post(() -> {
                    WeShopCommentListView.getCommentList(view).clear();
                    WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
                });
                WeShopCommentListView.setLoadResult(view, result);
                WeShopCommentListView.updateList(view);
            } else {
                // A refused refresh keeps the list, ends the pull and shows the server's message.
                WeShopCommentListView.getHandler(view).post(() -> WeShopCommentListView.showMessage(view,
                        WeShopCommentListView.getActivity(view), result.status.message));
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopCommentListView.getHandler(view).post(() -> WeShopCommentListView.showMessage(view,
                    WeShopCommentListView.getActivity(view), e.getMessage()));
        }
    }
}
