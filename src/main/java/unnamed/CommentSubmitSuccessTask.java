/*
 * Runs on the view's handler after a comment post succeeds. It hides the soft keyboard, empties,
 * restyles and unfocuses the input box. It then puts the returned comment at index 0 of the list
 * and notifies the adapter, so the new comment is shown first.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopCommentListView;

/**
 * 评论提交成功任务，清理输入框并在列表头部插入新评论
 */
final class CommentSubmitSuccessTask implements Runnable
{
    private CommentPostResponse result;
    private CommentSubmitTask task;

    CommentSubmitSuccessTask(CommentSubmitTask task, CommentPostResponse result)
    {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run()
    {
        WeShopCommentListView.getInputManager(task.view)
                .hideSoftInputFromWindow(WeShopCommentListView.getInputEdit(task.view).getWindowToken(), 0);
        WeShopCommentListView.getInputEdit(task.view).setText("");
        WeShopCommentListView.getInputEdit(task.view).setBackgroundResource(R.drawable.bg_editview);
        WeShopCommentListView.getInputEdit(task.view).clearFocus();
        WeShopCommentListView.getCommentList(task.view).add(0, result.comment);
        WeShopCommentListView.getCommentAdapter(task.view).notifyDataSetChanged();
    }
}
