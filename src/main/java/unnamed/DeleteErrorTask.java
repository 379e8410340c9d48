/*
 * Runs on the comment page's handler when deletion fails and shows the reply's message through the
 * page's showMessage; the comment stays in the list.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopCommentListView;

final class DeleteErrorTask
  implements Runnable
{
  private DeleteTask task;
  private ActionResult result;

  DeleteErrorTask(DeleteTask task, ActionResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.showMessage(this.task.click.adapter.pageView, this.task.click.adapter.activity, this.result.message);
  }
}
