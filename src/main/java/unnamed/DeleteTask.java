/*
 * Deletes one comment off the UI thread, then posts either the error task with the reply or the
 * fade-out task that removes the row.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopCommentListView;

final class DeleteTask
  implements Runnable
{
  final DeleteClickListener click;

  DeleteTask(DeleteClickListener click)
  {
    this.click = click;
  }

  @Override
  public final void run()
  {
    try
    {
      ActionResult result = LogUtil.deleteComment(this.click.adapter.activity, this.click.comment.commentId);
      if (!result.success)
      {
        WeShopCommentListView.getHandler(this.click.adapter.pageView).post(new DeleteErrorTask(this, result));
        return;
      }
      WeShopCommentListView.getHandler(this.click.adapter.pageView).post(new FadeOutTask2(this));
      return;
    }
    catch (Exception e)
    {
      // An exception is only printed, and nothing is posted to the page.
      e.printStackTrace();
    }
  }
}
