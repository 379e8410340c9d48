/*
 * Runs on the comment page's handler after the approval request throws, and only closes the
 * progress dialog; no message is shown.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopCommentListView;

final class ApprovalErrorTask
  implements Runnable
{
  private ApprovalTask task;

  ApprovalErrorTask(ApprovalTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(this.task.click.adapter.pageView).dismiss();
  }
}
