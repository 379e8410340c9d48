/*
 * Posted to the comment page's handler when the approval reply reports failure: it closes the
 * progress dialog and shows the server's message as a short toast, leaving the approval count
 * unchanged.
 */
package unnamed;

import android.widget.Toast;

import welvavan.com.client3499656.view.WeShopCommentListView;

final class ApprovalFailTask
  implements Runnable
{
  private ApprovalTask task;
  private ActionResult result;

  ApprovalFailTask(ApprovalTask task, ActionResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(this.task.click.adapter.pageView).dismiss();
    Toast.makeText(this.task.click.adapter.pageView.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
  }
}
