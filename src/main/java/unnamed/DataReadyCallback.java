/*
 * Answers a refresh by passing the grid view's most recently stored data to its activity's
 * bindData.
 */
package unnamed;

import welvavan.com.client3499656.view.CListGridImgTxtView;

public final class DataReadyCallback
    implements GridRefreshListener
{
    private CListGridImgTxtView gridView;

    public DataReadyCallback(CListGridImgTxtView gridView)
    {
        this.gridView = gridView;
    }

    @Override
    public final void onRefresh()
    {
        CListGridImgTxtView.getActivity(gridView).bindData(CListGridImgTxtView.getData(gridView));
    }
}
