/*
 * Sends the text in the input box as a comment, then posts a success or failure runnable to the
 * view's handler. The post id and the target user id come from the second and third "&"-separated
 * parts of the stored request URL. For example, "...?x=1&pid=12&uid=34" gives 12 and 34.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopCommentListView;

/**
 * 评论提交任务，发送评论内容到服务器
 */
public final class CommentSubmitTask implements Runnable
{
    final WeShopCommentListView view;

    public CommentSubmitTask(WeShopCommentListView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        try {
            String[] urlSegments = WeShopCommentListView.getRequest(view).url.split("&");
            // A URL with fewer than three parts, or a value that is not a number, throws here, and
            // the catch below only logs it.
            long postId = Long.parseLong(urlSegments[1].split("=")[1]);
            long targetUid = Long.parseLong(urlSegments[2].split("=")[1]);
            // 无回复对象或输入内容中已不含回复对象时，清除回复关系
            if (WeShopCommentListView.getReplyPrefix(view) == null
                    || WeShopCommentListView.getInputEdit(view).getText().toString()
                    .indexOf(WeShopCommentListView.getReplyPrefix(view)) == -1) {
                WeShopCommentListView.setReplyCommentId(view, 0L);
                WeShopCommentListView.setReplyUserId(view, 0L);
            }
            CommentPostResponse result = LogUtil.postComment(WeShopCommentListView.getActivity(view), postId,
                    WeShopCommentListView.getInputEdit(view).getText().toString(),
                    WeShopCommentListView.getReplyCommentId(view), WeShopCommentListView.getReplyUserId(view),
                    targetUid, "", "");
            if (result.status.success) {
                WeShopCommentListView.getHandler(view).post(new CommentSubmitSuccessTask(this, result));
            } else {
                WeShopCommentListView.getHandler(view).post(new CommentSubmitFailureTask(this, result));
            }
        } catch (Exception error) {
            // A thrown exception is only logged, so no message reaches the user.
            error.printStackTrace();
        }
    }
}
