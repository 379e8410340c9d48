/*
 * Answers the grid's refresh callback by calling bindData on the full view; nothing is fetched
 * here.
 */
package unnamed;

import welvavan.com.client3499656.view.CListFullView;

public final class FullRefreshCallback
    implements GridRefreshListener
{
    private CListFullView fullView;

    public FullRefreshCallback(CListFullView fullView)
    {
        this.fullView = fullView;
    }

    @Override
    public final void onRefresh()
    {
        CListFullView.bindData(this.fullView);
    }
}
