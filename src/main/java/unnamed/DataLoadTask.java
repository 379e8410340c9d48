/*
 * Loads one page of list data for a CListGridImgTxtView on a background thread. It marks the view
 * as loading, fetches with the view's URL, page number and list parameters, and stores the result
 * on the view. A failed result goes to PostLoadTask through the view's handler, while a successful
 * one goes to onDataLoaded. Any exception dismisses the progress dialog, clears the loading flag
 * and posts ErrorDialogTask3.
 */
package unnamed;

import welvavan.com.client3499656.view.CListGridImgTxtView;

public final class DataLoadTask
    implements Runnable
{
    /**
     * Package-visible so ErrorDialogTask3, PostLoadTask and the error dialog's listeners can reach
     * the view.
     */
    final CListGridImgTxtView gridView;

    public DataLoadTask(CListGridImgTxtView gridView)
    {
        this.gridView = gridView;
    }

    @Override
    public final void run()
    {
        // Set before the fetch so InfiniteScrollListener, which checks isLoading, does not start a
        // second load while this one runs.
        CListGridImgTxtView.setLoading(gridView, true);
        try
        {
            CListGridImgTxtView.setData(gridView, LogUtil.fetchList(CListGridImgTxtView.getActivity(gridView), CListGridImgTxtView.getUrl(gridView), "", CListGridImgTxtView.getPage(gridView), 0, CListGridImgTxtView.getListParams(gridView)));
            // Cleared as soon as any result is stored, even when that result reports failure.
            CListGridImgTxtView.setFirstLoad(gridView, false);
            if(!CListGridImgTxtView.getData(gridView).result.success)
            {
                ActionResult result = CListGridImgTxtView.getData(gridView).result;
                String message = CListGridImgTxtView.getData(gridView).result.message;
                // The result and message are read here on the loading thread and handed to the
                // task, which the handler then runs.
                CListGridImgTxtView.getUiHandler(gridView).post(new PostLoadTask(this, result, message));
            } else
            {
                CListGridImgTxtView.onDataLoaded(gridView);
            }
        }
        catch(Exception exception)
        {
            CListGridImgTxtView.getProgressDialog(gridView).dismiss();
            CListGridImgTxtView.setLoading(gridView, false);
            CListGridImgTxtView.getUiHandler(gridView).post(new ErrorDialogTask3(this, exception));
        }
    }
}
