/*
 * Answers the grid's load callback by calling reload on the full view.
 */
package unnamed;

import welvavan.com.client3499656.view.CListFullView;

public final class FullUpdateCallback
    implements GridLoadCallback
{
    private CListFullView fullView;

    public FullUpdateCallback(CListFullView fullView)
    {
        this.fullView = fullView;
    }

    @Override
    public final void onLoad()
    {
        CListFullView.reload(this.fullView);
    }
}
