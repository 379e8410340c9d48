/*
 * Tap on a grid tab cell. It stores the tapped action as the grid view's selected action, then
 * reloads the grid view.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.CListGridView;

final class GridItemClickListener implements View.OnClickListener
{
    private GridTabAdapter owner;
    private ActionItem item;

    GridItemClickListener(GridTabAdapter adapter, ActionItem item)
    {
        owner = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v)
    {
        CListGridView.selectAction(owner.gridView, item);
        CListGridView.reload(owner.gridView);
    }
}
