/*
 * Background fetch for one page of a CListFullView. It marks the view as loading, downloads the
 * list for the view's URL, page and params, and stores the result as the view's data. A response
 * without success posts FullFetchFailureRunnable to the view's handler. An exception clears
 * loading and posts FullFetchErrorRunnable. Otherwise postLoaded takes over.
 */
package unnamed;

import welvavan.com.client3499656.view.CListFullView;

public final class FullFetchTask
    implements Runnable
{
    final CListFullView fullView;

    public FullFetchTask(CListFullView fullView)
    {
        this.fullView = fullView;
    }

    @Override
    public final void run()
    {
        CListFullView.setLoading(this.fullView, true);
        try
        {
            CListFullView.setData(this.fullView, LogUtil.fetchList(CListFullView.getActivity(this.fullView), CListFullView.getUrl(this.fullView), "", CListFullView.getPage(this.fullView), 0, CListFullView.getParams(this.fullView)));
            // First-load is cleared before the success check, so it is cleared for unsuccessful
            // responses too.
            CListFullView.setFirstLoad(this.fullView, false);
            if (!CListFullView.getData(this.fullView).result.success)
            {
                ActionResult result = CListFullView.getData(this.fullView).result;
                String message = CListFullView.getData(this.fullView).result.message;
                CListFullView.getHandler(this.fullView).post(new FullFetchFailureRunnable(this, result, message));
                return;
            }
            CListFullView.postLoaded(this.fullView);
        }
        catch (Exception e)
        {
            // Resetting loading here lets FullListScrollListener start another page later, since
            // it skips loads while loading is set.
            CListFullView.setLoading(this.fullView, false);
            CListFullView.getHandler(this.fullView).post(new FullFetchErrorRunnable(this, e));
        }
    }
}
