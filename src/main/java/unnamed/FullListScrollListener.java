/*
 * Starts loading the next page of a CListFullView when its list is scrolled to the end.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.CListFullView;

public final class FullListScrollListener
    implements OnScrollListener
{
    private CListFullView fullView;

    public FullListScrollListener(CListFullView fullView)
    {
        this.fullView = fullView;
    }

    @Override
    public final void onScroll(int firstVisible, int visibleCount, int totalCount)
    {
        // scrolled to the end of the list: load the next page once
        if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != CListFullView.getLastVisiblePosition(this.fullView)))
        {
            // Remembering the first visible position stops repeated callbacks at the same end from
            // starting more loads; e.g. first 20, visible 5, total 25 fires once until the first
            // position changes.
            CListFullView.setLastVisiblePosition(this.fullView, firstVisible);
            // Loads only while pages remain and no fetch is running. Setting refreshing to false
            // makes FullLoadTask append rather than clear.
            if ((CListFullView.getPage(this.fullView) < CListFullView.getPageCount(this.fullView)) && (!CListFullView.isLoading(this.fullView)))
            {
                CListFullView.setRefreshing(this.fullView, false);
                CListFullView.nextPage(this.fullView);
                // FullLoadTask hides this footer again when the page arrives.
                CListFullView.getFooter(this.fullView).setVisibility(View.VISIBLE);
                new Thread(CListFullView.getLoadTask(this.fullView)).start();
            }
        }
    }
}
