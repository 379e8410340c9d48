/*
 * Fetches the page of comments whose number is already stored on the view, 20 per page. It then
 * records the paging state and hands the result to updateList. The loading-more flag is set on
 * entry. On a refused status or an exception, the flag is cleared, the page steps back by one, and
 * an error runnable is posted to the view's handler.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopCommentListView;

/**
 * 评论加载更多任务，向服务器请求下一页评论
 */
public final class CommentLoadMoreTask implements Runnable
{
    /**
     * Package-visible so the posted failure runnables can reach the view.
     */
    final WeShopCommentListView view;

    public CommentLoadMoreTask(WeShopCommentListView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        WeShopCommentListView.setLoadingMore(view, true);
        try {
            if (WeShopCommentListView.getRequest(view).listType == 222) {
                WeShopCommentListView.setLoadResult(view,
                        LogUtil.fetchComments(WeShopCommentListView.getActivity(view),
                                WeShopCommentListView.getRequest(view).url, WeShopCommentListView.getPage(view), 20));
            } else {
                WeShopCommentListView.setLoadResult(view,
                        LogUtil.fetchComments(WeShopCommentListView.getActivity(view),
                                WeShopCommentListView.getRequest(view).url, WeShopCommentListView.getPage(view), 20));
            }
            if (!WeShopCommentListView.getLoadResult(view).status.success) {
                // A failed status posts an error and resets the flag and the page, so a later scroll
                // retries the same page.
                WeShopCommentListView.setLoadingMore(view, false);
                // For example, a failed request for page 4 leaves the page at 3.
                WeShopCommentListView.setPage(view, WeShopCommentListView.getPage(view) - 1);
                WeShopCommentListView.getHandler(view).post(new CommentLoadMoreUiUpdate(this));
            } else {
                // The server's page count and page index replace the local values, so the page
                // number follows what was actually returned.
                WeShopCommentListView.setTotalPages(view, WeShopCommentListView.getLoadResult(view).pageInfo.pageCount);
                WeShopCommentListView.setPage(view, WeShopCommentListView.getLoadResult(view).pageInfo.pageIndex);
                // lastPage is true only when the returned index equals the total, e.g. page 3 of
                // 3.
                if (WeShopCommentListView.getPage(view) == WeShopCommentListView.getTotalPages(view)) {
                    WeShopCommentListView.getListView(view).lastPage = true;
                } else {
                    WeShopCommentListView.getListView(view).lastPage = false;
                }
                // On success the loading-more flag is not cleared in this method.
                WeShopCommentListView.updateList(view);
            }
        } catch (Exception loadError) {
            // The flag and the page are reset here so a later scroll can retry the same page.
            WeShopCommentListView.setLoadingMore(view, false);
            WeShopCommentListView.setPage(view, WeShopCommentListView.getPage(view) - 1);
            WeShopCommentListView.getHandler(view).post(new CommentLoadMoreFailureTask(this, loadError));
        }
    }
}
