package unnamed;

import android.widget.Toast;

import welvavan.com.client3499656.view.WeShopCommentListView;

/**
 * 评论加载任务，负责从服务器拉取评论列表
 */
public final class CommentLoadTask implements Runnable
{
    final WeShopCommentListView commentList;

    public CommentLoadTask(WeShopCommentListView weShopCommentListView)
    {
        commentList = weShopCommentListView;
    }

    @Override
    public final void run()
    {
        try {
            CommentInfo result;
            // Each run toggles between the base URL and the "&self=1" filtered URL, flipping the
            // flag for the next call.
            if (WeShopCommentListView.isShowingOwn(commentList)) {
                WeShopCommentListView.getRequest(commentList).url = WeShopCommentListView.getBaseUrl(commentList);
                // Always fetches page 1 with page size 20, replacing the list instead of
                // appending.
                result = LogUtil.fetchComments(WeShopCommentListView.getActivity(commentList),
                        WeShopCommentListView.getRequest(commentList).url, 1, 20);
                WeShopCommentListView.setShowingOwn(commentList, false);
            } else {
                WeShopCommentListView.getRequest(commentList).url = WeShopCommentListView.getBaseUrl(commentList) + "&self=1";
                result = LogUtil.fetchComments(WeShopCommentListView.getActivity(commentList),
                        WeShopCommentListView.getRequest(commentList).url, 1, 20);
                WeShopCommentListView.setShowingOwn(commentList, true);
            }
            // When the status is unsuccessful the dialog is closed and the server's message shown.
            if (!result.status.success) {
                WeShopCommentListView.getHandler(commentList).post(new CommentLoadFailureTask(this));
                WeShopCommentListView.getHandler(commentList).post(() -> WeShopCommentListView.showMessage(commentList,
                        WeShopCommentListView.getActivity(commentList), result.status.message));
                return;
            }
            WeShopCommentListView.setTotalPages(commentList, result.pageInfo.pageCount);
            WeShopCommentListView.setPage(commentList, result.pageInfo.pageIndex);
            // isLastPage is true only when the current page equals the total, so a total of 0
            // gives false.
            if (WeShopCommentListView.getPage(commentList) == WeShopCommentListView.getTotalPages(commentList)) {
                WeShopCommentListView.getListView(commentList).lastPage = true;
            } else {
                WeShopCommentListView.getListView(commentList).lastPage = false;
            }
            // An empty result keeps the old list but resets the URL to the base and shows a toast.
            if (result.comments.size() > 0) {
                // The list the adapter shows changes on the UI thread, together with its update.
                WeShopCommentListView.getHandler(commentList).post(() -> {
                    WeShopCommentListView.getCommentList(commentList).clear();
                    for (CommentItem commentItem : result.comments) {
                        WeShopCommentListView.getCommentList(commentList).add(commentItem);
                    }
                    if (WeShopCommentListView.getCommentAdapter(commentList) != null) {
                        // The UI update runs only when an adapter exists, so the dialog stays
                        // open otherwise.
                        new CommentLoadUiUpdate(this).run();
                    }
                });
            } else {
                WeShopCommentListView.getRequest(commentList).url = WeShopCommentListView.getBaseUrl(commentList);
                WeShopCommentListView.getHandler(commentList).post(new CommentLoadFailureTask(this));
                WeShopCommentListView.getHandler(commentList).post(() -> Toast.makeText(WeShopCommentListView.getActivity(commentList),
                        WeShopCommentListView.getActivity(commentList).getResources().getString(R.string.no_comments_found), Toast.LENGTH_SHORT).show());
            }
        } catch (Exception error) {
            error.printStackTrace();
            // Failures are posted to the handler so the dialog is dismissed on the UI thread.
            WeShopCommentListView.getHandler(commentList).post(new CommentLoadFailureTask(this));
        }
    }
}
