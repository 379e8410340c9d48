/*
 * Handles clicks on the share tab: unless the list is already in mode 1, it shows the loading
 * dialog and posts a TabClickTask to the view's handler, which runs it 500 ms later.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeiboDetailPageView;

final class TabClickListener implements View.OnClickListener {
	final DetailBinder owner;

	TabClickListener(final DetailBinder owner) {
		this.owner = owner;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(final View v) {
        if (WeiboDetailPageView.getListMode(this.owner.view) != 1) {
            WeiboDetailPageView.getLoadingDialog(this.owner.view).show();
            WeiboDetailPageView.getHandler(this.owner.view).postDelayed(new TabClickTask(this), 500);
        }
	}
}
