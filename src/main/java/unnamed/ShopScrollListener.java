/*
 * Reacts to scrolling of the shop list. Any non-idle scroll hides the search cursor and, on an
 * empty box, restores the hint and clear button. Reaching the last row loads the next page on a
 * new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeShopAroundView;

public final class ShopScrollListener implements OnScrollListener {

    private WeShopAroundView view;

    public ShopScrollListener(WeShopAroundView view) {
        this.view = view;
    }

    @Override
    public final void onScroll(int firstVisible, int visibleCount, int totalCount) {
        LogUtil.log("ZhuiDebug", "listener.getScrollState()" + WeShopAroundView.getListView(view).getScrollState());
        if (WeShopAroundView.getListView(view).getScrollState() > AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            WeShopAroundView.getSearchEdit(view).setCursorVisible(false);
            if (WeShopAroundView.getSearchEdit(view).getText().toString().equals("")) {
                WeShopAroundView.getSearchEdit(view).setHint(R.string.promt_inputshop);
                WeShopAroundView.getClearButton(view).setVisibility(View.VISIBLE);
            }
        }
        // The bottom counts as reached when the visible rows end at the last row and do not cover
        // all rows. For example, with 20 rows and 8 visible from row 12, 12 + 8 = 20.
        if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount)) {
            // Storing lastVisible keeps repeated scroll events at the same bottom position from
            // starting more than one load.
            if (firstVisible != WeShopAroundView.getLastVisible(view)) {
                WeShopAroundView.setLastVisible(view, firstVisible);
                // A further page is fetched only while the current page is below the total page
                // count.
                if (WeShopAroundView.getCurrentPage(view) < WeShopAroundView.getTotalPages(view)) {
                    if (!WeShopAroundView.isLoading(view)) {
                        WeShopAroundView.setLoading(view, false);
                        WeShopAroundView.incrementPage(view);
                        new Thread(WeShopAroundView.getLoadTask(view)).start();
                    }
                }
            }
        }
    }
}
