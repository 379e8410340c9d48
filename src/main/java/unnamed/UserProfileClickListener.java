/*
 * Opens a user's page when a comment avatar is tapped, but only for a user id above 0 and outside
 * list type 222; otherwise the tap does nothing.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopCommentListView;

final class UserProfileClickListener
  implements View.OnClickListener
{
  private CommentListAdapter adapter;
  private CommentItem comment;

  UserProfileClickListener(CommentListAdapter adapter, CommentItem comment)
  {
    this.adapter = adapter;
    this.comment = comment;
  }

  @Override
  public final void onClick(View view)
  {
    if ((this.comment.userId > 0L) && (WeShopCommentListView.getRequest(this.adapter.pageView).listType != 222))
    {
      ActionItem actionItem = new ActionItem();
      actionItem.type = 200009;
      // For user id 15 the params string is "&hpUid=15", and dispatch receives it with action type
      // 200009.
      actionItem.params = ("&hpUid=" + this.comment.userId);
      ActionDispatcher.dispatch(this.adapter.activity, actionItem, null);
    }
  }
}
