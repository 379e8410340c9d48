/*
 * Handles clicks on the comment tab: unless the list is already in mode 2, it shows the loading
 * dialog and posts a TabSwitchTask to the view's handler, which runs it 500 ms later.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeiboDetailPageView;

final class CommentTabListener implements View.OnClickListener {
	final DetailBinder owner;

	CommentTabListener(final DetailBinder owner) {
		this.owner = owner;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(final View v) {
		if (WeiboDetailPageView.getListMode(this.owner.view) != 2) {
            WeiboDetailPageView.getLoadingDialog(this.owner.view).show();
            WeiboDetailPageView.getHandler(this.owner.view).postDelayed(new TabSwitchTask(this), 500);
        }
	}
}
