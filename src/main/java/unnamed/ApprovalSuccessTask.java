/*
 * Posted to the comment page's handler when the approval reply reports success: it closes the
 * progress dialog, raises the comment's count by one locally and shows the server's message.
 */
package unnamed;

import android.widget.Toast;

import welvavan.com.client3499656.view.WeShopCommentListView;

final class ApprovalSuccessTask
  implements Runnable
{
  private ApprovalTask task;
  private ActionResult result;

  ApprovalSuccessTask(ApprovalTask task, ActionResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(this.task.click.adapter.pageView).dismiss();
    CommentItem comment = this.task.click.comment;
    // The count is raised here instead of by reloading the list; for example 4 becomes 5, and the
    // row then shows the label, a space and 5.
    comment.approvalCount = (1 + comment.approvalCount);
    this.task.click.holder.approvalCountText.setText(this.task.click.adapter.activity.getResources().getString(R.string.approval_label) + " " + this.task.click.comment.approvalCount);
    Toast.makeText(this.task.click.adapter.pageView.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
  }
}
