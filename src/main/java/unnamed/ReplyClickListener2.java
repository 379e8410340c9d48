/*
 * Starts a reply to a comment. It focuses the page's comment input, fills it with an '@nickname:'
 * prefix, puts the cursor after the prefix and opens the soft keyboard. It also stores the target
 * comment id and user id on the page view.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeShopDetailPageView;

final class ReplyClickListener2 implements View.OnClickListener {
    private DetailCommentAdapter adapter;
    private CommentItem comment;
    private int position;

    ReplyClickListener2(DetailCommentAdapter adapter, CommentItem comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        WeShopDetailPageView.getCommentInput(this.adapter.pageView).setBackgroundResource(R.drawable.bg_editview_focused);
        WeShopDetailPageView.getCommentInput(this.adapter.pageView).requestFocus();
        WeShopDetailPageView.setReplyPrefix(this.adapter.pageView, "@" + this.comment.nickname + ":");
        WeShopDetailPageView.getCommentInput(this.adapter.pageView).setText(WeShopDetailPageView.getReplyPrefix(this.adapter.pageView));
        // The cursor goes after '@', the name and ':', so a 4-letter name gives index 6.
        WeShopDetailPageView.getCommentInput(this.adapter.pageView).setSelection(this.comment.nickname.length() + 2);
        ((InputMethodManager) WeShopDetailPageView.getCommentInput(this.adapter.pageView).getContext().getSystemService("input_method")).showSoftInput(WeShopDetailPageView.getCommentInput(this.adapter.pageView), 0);
        // These ids come from the adapter's list at the stored position, not from the comment
        // field, so they match the tapped comment only while the list is unchanged.
        WeShopDetailPageView.setReplyCommentId(this.adapter.pageView, ((CommentItem) this.adapter.items.get(this.position)).commentId);
        WeShopDetailPageView.setReplyUserId(this.adapter.pageView, ((CommentItem) this.adapter.items.get(this.position)).userId);
    }
}
