/*
 * Opens a commenter's profile when the comment's author is tapped. The click builds an action of
 * type 200009 with the comment's user id as the hpUid parameter and dispatches it with the detail
 * page view's activity.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopDetailPageView;

final class AuthorUidClickListener implements View.OnClickListener {
    private DetailCommentAdapter adapter;
    private CommentItem comment;

    AuthorUidClickListener(DetailCommentAdapter adapter, CommentItem comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        // A user id of zero or below makes the tap do nothing.
        if (this.comment.userId > 0L) {
            ActionItem actionItem = new ActionItem();
            actionItem.type = 200009;
            actionItem.params = ("&hpUid=" + this.comment.userId);
            ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.adapter.pageView), actionItem, null);
        }
    }
}
