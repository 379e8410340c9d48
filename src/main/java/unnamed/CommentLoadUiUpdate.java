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
        WeShopCommentListView.getLoadingDialog(task.commentList).dismiss();
        // The flag was already flipped in the load task, so the icon shows the next toggle's mode.
        if (WeShopCommentListView.isShowingOwn(task.commentList)) {
            WeShopCommentListView.getStateIcon(task.commentList).setImageDrawable(
                    WeShopCommentListView.getActivity(task.commentList).getResources().getDrawable(R.drawable.comments_mine));
        } else {
            WeShopCommentListView.getStateIcon(task.commentList).setImageDrawable(
                    WeShopCommentListView.getActivity(task.commentList).getResources().getDrawable(R.drawable.comments_all));
        }
        // This assumes the adapter is non-null, which the load task checks before posting.
        WeShopCommentListView.getCommentAdapter(task.commentList).notifyDataSetChanged();
    }
}
