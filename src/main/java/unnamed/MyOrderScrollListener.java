/*
 * Loads the next page when the my-orders list is scrolled to its end, provided pages remain and no
 * load is running. The view's load task is started on a new thread.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopMyOrderView;

/** 订购的滚动监听事件 */
public final class MyOrderScrollListener implements OnScrollListener {

	private WeShopMyOrderView view;
	
	public MyOrderScrollListener(WeShopMyOrderView view){
		this.view = view;
	}
	
	@Override
	public final void onScroll(int pos, int visibleCount, int totalCount) {
		// Example: pos 10 with 10 visible out of 20 total reaches the end. The position is saved
		// as lastVisiblePosition, so further scroll events at the same spot do not retrigger. A
		// list that fits on screen (visibleCount equal to totalCount) never triggers.
		if ((visibleCount < totalCount)
				&& (pos + visibleCount == totalCount)
				&& (pos != WeShopMyOrderView.getLastVisiblePosition(view))) {
			WeShopMyOrderView.setLastVisiblePosition(view, pos);
			if ((WeShopMyOrderView.getPage(view) < WeShopMyOrderView.getPageCount(view)) && !WeShopMyOrderView.isLoading(view)) {
				WeShopMyOrderView.beginLoading(view);
				WeShopMyOrderView.getLoadingView(view).setVisibility(View.VISIBLE);
				new Thread(WeShopMyOrderView.getLoadTask(view)).start();
			}
		}
	}
}
