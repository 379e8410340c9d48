/*
 * Clicking the retweet author's name dispatches that user's action. It is attached only when the
 * retweet has a user with a non-empty name.
 */
package unnamed;

import android.view.View;

final class NameLinkListener implements View.OnClickListener {
	private PostItem item;
	
	private DetailBinder owner;
	
	NameLinkListener(final DetailBinder owner, final PostItem item)
	{
		this.owner = owner;
		this.item = item;
	}

    @Override // android.view.View.OnClickListener
    public final void onClick(final View v) {
        ActionDispatcher.dispatch(this.owner.activity, this.item.user.action, null);
    }
}
