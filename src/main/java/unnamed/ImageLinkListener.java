/*
 * Clicking the post author's avatar dispatches that user's action through ActionDispatcher.
 * DetailBinder attaches it only when the avatar URL is non-empty.
 */
package unnamed;

import android.view.View;

final class ImageLinkListener implements View.OnClickListener {

    private PostItem item;

    private DetailBinder owner;

    ImageLinkListener(final DetailBinder owner, final PostItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View v) {
        ActionDispatcher.dispatch(this.owner.activity, this.item.user.action, null);
    }
}
