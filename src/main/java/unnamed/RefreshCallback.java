/*
 * Answers onLoad by reloading the CListGridImgTxtView it was built for.
 */
package unnamed;

import welvavan.com.client3499656.view.CListGridImgTxtView;

public final class RefreshCallback
    implements GridLoadCallback
{
    private CListGridImgTxtView gridView;

    public RefreshCallback(CListGridImgTxtView gridView)
    {
        this.gridView = gridView;
    }

    @Override
    public final void onLoad()
    {
        CListGridImgTxtView.reload(gridView);
    }
}
