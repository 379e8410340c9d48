/*
 * Sends the approval request for one comment off the UI thread and posts one of three follow-up
 * tasks to the page's handler: success, failure, or error when anything throws.
 */
package unnamed;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopCommentListView;

final class ApprovalTask
  implements Runnable
{
  final ApprovalClickListener click;

  ApprovalTask(ApprovalClickListener click)
  {
    this.click = click;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity activity = this.click.adapter.activity;
      long commentId = this.click.comment.commentId;
      // For commentId 42 the query is "?commentId=42", followed directly by the common parameters.
      String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/item/WsCommentApproval." + ApiConfig.extension + "?commentId=" + commentId + ApiConfig.getCommonParams(activity);
      // Only the StatusInfo object of the reply is read, and its success flag picks which task is
      // posted.
      ActionResult result = new ActionResult(HttpClientUtil.request(activity, url, 0, true, false).getObject("StatusInfo"));
      if (result.success)
        WeShopCommentListView.getHandler(this.click.adapter.pageView).post(new ApprovalSuccessTask(this, result));
      else
        WeShopCommentListView.getHandler(this.click.adapter.pageView).post(new ApprovalFailTask(this, result));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopCommentListView.getHandler(this.click.adapter.pageView).post(new ApprovalErrorTask(this));
    }
  }
}
