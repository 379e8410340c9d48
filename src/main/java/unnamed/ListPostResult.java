/*
 * Posted to the view's handler by ListLoader when a list page comes back with an unsuccessful
 * status. It runs there and passes that status to showSelectionDialog.
 */
package unnamed;

import welvavan.com.client3499656.view.WeiboDetailPageView;

final class ListPostResult implements Runnable {
	private ListLoader loader;
	
	private ActionResult result;
	
	ListPostResult(final ListLoader loader, final ActionResult result)
	{
		this.loader = loader;
		this.result = result;
	}

    @Override // java.lang.Runnable
    public final void run() {
        this.loader.view.showSelectionDialog(WeiboDetailPageView.getActivity(this.loader.view), this.result);
    }
}
