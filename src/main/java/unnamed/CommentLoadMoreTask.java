package unnamed;

import welvavan.com.client3499656.view.WeShopCommentListView;

/**
 * 评论加载更多任务，向服务器请求下一页评论
 */
public final class CommentLoadMoreTask implements Runnable
{
    final WeShopCommentListView commentList;

    public CommentLoadMoreTask(WeShopCommentListView weShopCommentListView)
    {
        commentList = weShopCommentListView;
    }

    @Override
    public final void run()
    {
        // The loading-more flag is set first. On success, the update task clears it.
        WeShopCommentListView.setLoadingMore(commentList, true);
        try {
            // List type 222 uses the comment endpoint. Any other type uses the topic comment
            // endpoint.
            if (WeShopCommentListView.getRequest(commentList).listType == 222) {
                WeShopCommentListView.setLoadResult(commentList,
                        LogUtil.fetchComments(WeShopCommentListView.getActivity(commentList),
                                WeShopCommentListView.getRequest(commentList).url, WeShopCommentListView.getPage(commentList), 20));
            } else {
                WeShopCommentListView.setLoadResult(commentList,
                        LogUtil.fetchComments(WeShopCommentListView.getActivity(commentList),
                                WeShopCommentListView.getRequest(commentList).url, WeShopCommentListView.getPage(commentList), 20));
            }
            if (!WeShopCommentListView.getLoadResult(commentList).status.success) {
                // A failed status posts an error and resets the flag and the page, so a later scroll
                // retries the same page.
                WeShopCommentListView.setLoadingMore(commentList, false);
                WeShopCommentListView.setPage(commentList, WeShopCommentListView.getPage(commentList) - 1);
                WeShopCommentListView.getHandler(commentList).post(new CommentLoadMoreUiUpdate(this));
            } else {
                WeShopCommentListView.setTotalPages(commentList, WeShopCommentListView.getLoadResult(commentList).pageInfo.pageCount);
                WeShopCommentListView.setPage(commentList, WeShopCommentListView.getLoadResult(commentList).pageInfo.pageIndex);
                if (WeShopCommentListView.getPage(commentList) == WeShopCommentListView.getTotalPages(commentList)) {
                    WeShopCommentListView.getListView(commentList).lastPage = true;
                } else {
                    WeShopCommentListView.getListView(commentList).lastPage = false;
                }
                // updateList is expected to schedule the UI merge and reset the loading flag.
                WeShopCommentListView.updateList(commentList);
            }
        } catch (Exception loadError) {
            // The flag and the page are reset here so a later scroll can retry the same page.
            WeShopCommentListView.setLoadingMore(commentList, false);
            WeShopCommentListView.setPage(commentList, WeShopCommentListView.getPage(commentList) - 1);
            WeShopCommentListView.getHandler(commentList).post(new CommentLoadMoreFailureTask(this, loadError));
        }
    }
}
