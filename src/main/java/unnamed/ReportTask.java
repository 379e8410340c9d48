package unnamed;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopCommentListView;

/**
 * Sends the approval request for one comment and posts success, failure or error handling to the
 * UI thread.
 */
final class ReportTask
  implements Runnable
{
  final ReportClickListener2 click;

  ReportTask(ReportClickListener2 paramReportClickListener2)
  {
    this.click = paramReportClickListener2;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = this.click.adapter.activity;
      long l = this.click.comment.commentId;
      // The URL is built from the host, the endpoint with the configured suffix, the comment id
      // and the shared common parameters.
      String str = ApiConfig.getBaseUrl(localBaseActivity, "") + "/weshop/item/WsCommentApproval." + ApiConfig.extension + "?commentId=" + l + ApiConfig.getCommonParams(localBaseActivity);
      // Only the StatusInfo field of the response is used to build the result.
      ActionResult localActionResult = new ActionResult(HttpClientUtil.request(localBaseActivity, str, 0, true, false).getObject("StatusInfo"));
      if (localActionResult.success)
        WeShopCommentListView.getHandler(this.click.adapter.listView).post(new ReportSuccessTask(this, localActionResult));
      else
        WeShopCommentListView.getHandler(this.click.adapter.listView).post(new ReportFailTask(this, localActionResult));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // Any exception still dismisses the progress dialog so the screen is not left blocked.
      WeShopCommentListView.getHandler(this.click.adapter.listView).post(new ReportErrorTask(this));
    }
  }
}
