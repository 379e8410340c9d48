/*
 * Fetches the next page when the end of a CListGridImgTxtView's list scrolls into view. It shares
 * the view's page, page count, last position and loading flag with DataLoadTask and
 * ListUpdateTask.
 */
package unnamed;

import android.widget.AbsListView;

import welvavan.com.client3499656.view.CListGridImgTxtView;

public final class InfiniteScrollListener
    implements android.widget.AbsListView.OnScrollListener
{
    private CListGridImgTxtView gridView;

    public InfiniteScrollListener(CListGridImgTxtView gridView)
    {
        this.gridView = gridView;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount)
    {
        // load the next page once the end of the list is visible
        if(visibleCount < totalCount && firstVisible + visibleCount == totalCount && firstVisible != CListGridImgTxtView.getLastPosition(gridView) && CListGridImgTxtView.getPage(gridView) < CListGridImgTxtView.getPageCount(gridView) && !CListGridImgTxtView.isLoading(gridView))
        {
            // Recording firstVisible keeps repeated callbacks at the same end from starting
            // another load. With 20 rows and 5 visible from row 15, a load starts once and not
            // again until new rows move the end.
            CListGridImgTxtView.setLastPosition(gridView, firstVisible);
            // Turned off so that ListUpdateTask appends the new page instead of clearing both
            // lists.
            CListGridImgTxtView.setRefresh(gridView, false);
            CListGridImgTxtView.nextPage(gridView);
            CListGridImgTxtView.getProgressDialog(gridView).show();
            (new Thread(CListGridImgTxtView.getLoadTask(gridView))).start();
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }
}
