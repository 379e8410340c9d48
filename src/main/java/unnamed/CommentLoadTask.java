/*
 * Reloads page 1 of the comments, 20 per page, while toggling between all comments and only the
 * user's own. Each run adds or drops "&self=1" on the base URL and flips the showing-own flag. On
 * success it records the paging state, then on the UI thread replaces the list contents and
 * finishes through CommentLoadUiUpdate. A refused status, an empty result or an exception closes
 * the loading dialog instead.
 */
package unnamed;

import android.widget.Toast;

import welvavan.com.client3499656.view.WeShopCommentListView;

/**
 * 评论加载任务，负责从服务器拉取评论列表
 */
public final class CommentLoadTask implements Runnable
{
    /**
     * Package-visible so the posted runnables can reach the view.
     */
    final WeShopCommentListView view;

    public CommentLoadTask(WeShopCommentListView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        try {
            CommentInfo result;
            // The flag describes the filter now on screen. When own comments are showing, the
            // plain base URL is used and the flag becomes false; otherwise "&self=1" is added and
            // the flag becomes true.
            if (WeShopCommentListView.isShowingOwn(view)) {
                // The URL is stored on the request because load-more fetches from it and comment
                // submission parses ids out of it.
                WeShopCommentListView.getRequest(view).url = WeShopCommentListView.getBaseUrl(view);
                result = LogUtil.fetchComments(WeShopCommentListView.getActivity(view),
                        WeShopCommentListView.getRequest(view).url, 1, 20);
                // The flag flips before the status is checked, so it changes even when the server
                // refuses the request.
                WeShopCommentListView.setShowingOwn(view, false);
            } else {
                WeShopCommentListView.getRequest(view).url = WeShopCommentListView.getBaseUrl(view) + "&self=1";
                result = LogUtil.fetchComments(WeShopCommentListView.getActivity(view),
                        WeShopCommentListView.getRequest(view).url, 1, 20);
                WeShopCommentListView.setShowingOwn(view, true);
            }
            // When the status is unsuccessful the dialog is closed and the server's message shown.
            if (!result.status.success) {
                WeShopCommentListView.getHandler(view).post(new CommentLoadFailureTask(this));
                WeShopCommentListView.getHandler(view).post(() -> WeShopCommentListView.showMessage(view,
                        WeShopCommentListView.getActivity(view), result.status.message));
                return;
            }
            // Paging state is set the same way as in load-more: lastPage is true only when the
            // index equals the page count.
            WeShopCommentListView.setTotalPages(view, result.pageInfo.pageCount);
            WeShopCommentListView.setPage(view, result.pageInfo.pageIndex);
            if (WeShopCommentListView.getPage(view) == WeShopCommentListView.getTotalPages(view)) {
                WeShopCommentListView.getListView(view).lastPage = true;
            } else {
                WeShopCommentListView.getListView(view).lastPage = false;
            }
            if (result.comments.size() > 0) {
                // The list the adapter shows changes on the UI thread, together with its update.
                WeShopCommentListView.getHandler(view).post(() -> {
                    WeShopCommentListView.getCommentList(view).clear();
                    for (CommentItem commentItem : result.comments) {
                        WeShopCommentListView.getCommentList(view).add(commentItem);
                    }
                    if (WeShopCommentListView.getCommentAdapter(view) != null) {
                        // The UI update runs only when an adapter exists, so the dialog stays
                        // open otherwise.
                        new CommentLoadUiUpdate(this).run();
                    }
                });
            } else {
                // With no comments, request.url goes back to the plain base URL, so later paging
                // and posting use the unfiltered address.
                WeShopCommentListView.getRequest(view).url = WeShopCommentListView.getBaseUrl(view);
                WeShopCommentListView.getHandler(view).post(new CommentLoadFailureTask(this));
                WeShopCommentListView.getHandler(view).post(() -> Toast.makeText(WeShopCommentListView.getActivity(view),
                        WeShopCommentListView.getActivity(view).getResources().getString(R.string.no_comments_found), Toast.LENGTH_SHORT).show());
            }
        } catch (Exception error) {
            error.printStackTrace();
            // On an exception only the dialog is closed; no message is shown.
            WeShopCommentListView.getHandler(view).post(new CommentLoadFailureTask(this));
        }
    }
}
