/*
 * Finishes a successful first-page load on the UI thread. It closes the loading dialog and sets
 * the state icon to match the showing-own flag that CommentLoadTask just flipped. It notifies the
 * adapter last, after the caller has refilled the list.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopCommentListView;

/**
 * 评论加载UI更新任务，将加载结果刷新到界面
 */
final class CommentLoadUiUpdate implements Runnable
{
    private CommentLoadTask task;

    CommentLoadUiUpdate(CommentLoadTask task)
    {
        this.task = task;
    }

    @Override
    public final void run()
    {
        WeShopCommentListView.getLoadingDialog(task.view).dismiss();
        if (WeShopCommentListView.isShowingOwn(task.view)) {
            WeShopCommentListView.getStateIcon(task.view).setImageDrawable(
                    WeShopCommentListView.getActivity(task.view).getResources().getDrawable(R.drawable.comments_mine));
        } else {
            WeShopCommentListView.getStateIcon(task.view).setImageDrawable(
                    WeShopCommentListView.getActivity(task.view).getResources().getDrawable(R.drawable.comments_all));
        }
        WeShopCommentListView.getCommentAdapter(task.view).notifyDataSetChanged();
    }
}
