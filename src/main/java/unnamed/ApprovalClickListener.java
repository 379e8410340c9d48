/*
 * Handles a tap on a comment's approval area: it shows the page's progress dialog and, if the
 * network is up, hands the request to an ApprovalTask on a new thread, whose result task later
 * closes the dialog on the UI thread.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopCommentListView;

final class ApprovalClickListener
  implements View.OnClickListener
{
  /**
   * ApprovalTask and its result tasks reach the adapter, the comment and the row holder through
   * these fields.
   */
  final CommentListAdapter adapter;
  final CommentItem comment;
  final CommentViewHolder holder;

  ApprovalClickListener(CommentListAdapter adapter, CommentItem comment, CommentViewHolder holder)
  {
    this.adapter = adapter;
    this.comment = comment;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view)
  {
    WeShopCommentListView.getProgressDialog(this.adapter.pageView).show();
    // With no network no request is sent, so the dialog is closed again.
    if (DensityUtil.isNetworkAvailable(this.adapter.activity))
      new Thread(new ApprovalTask(this)).start();
    else
      WeShopCommentListView.getProgressDialog(this.adapter.pageView).dismiss();
  }
}
