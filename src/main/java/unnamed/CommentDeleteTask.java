package unnamed;

import welvavan.com.client3499656.view.WeShopDetailPageView;

/**
 * Deletes a comment of an item's detail page, then fades its row out; a refusal shows the
 * server's message.
 */
final class CommentDeleteTask
  implements Runnable
{
  final CommentDeleteListener click;

  CommentDeleteTask(CommentDeleteListener click)
  {
    this.click = click;
  }

  @Override
  public final void run()
  {
    try
    {
      // A network call, so it runs on this thread, never on the UI thread.
      ActionResult result = LogUtil.deleteComment(WeShopDetailPageView.getActivity(this.click.adapter.pageView), this.click.comment.commentId);
      if (result.success)
        WeShopDetailPageView.getHandler(this.click.adapter.pageView).post(new FadeOutRunnable2(this));
      else
        WeShopDetailPageView.getHandler(this.click.adapter.pageView).post(new CommentDeleteErrorRunnable(this, result));
    }
    catch (Exception e)
    {
      // Errors are only logged: no message is shown and the row stays. String.valueOf turns a null
      // message into "null".
      LogUtil.log("CommentDeleteTask", String.valueOf(e.getMessage()));
    }
  }
}
