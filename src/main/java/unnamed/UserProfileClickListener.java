package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopCommentListView;

/**
 * Opens the commenter's profile when the avatar is tapped.
 */
final class UserProfileClickListener
  implements View.OnClickListener
{
  private CommentListAdapter adapter;
  private CommentItem comment;

  UserProfileClickListener(CommentListAdapter paramCommentListAdapter, CommentItem paramCommentItem)
  {
    this.adapter = paramCommentListAdapter;
    this.comment = paramCommentItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Needs a positive user id, and is disabled in list type 222, where the approval counter is
    // shown instead.
    if ((this.comment.userId > 0L) && (WeShopCommentListView.getRequest(this.adapter.listView).listType != 222))
    {
      ActionItem localActionItem = new ActionItem();
      localActionItem.type = 200009;
      localActionItem.params = ("&hpUid=" + this.comment.userId);
      ActionDispatcher.dispatch(this.adapter.activity, localActionItem, null);
    }
  }
}
