/*
 * Runs the action of a tapped gallery item. The tap position indexes the gallery's item list, and
 * the chosen ActionItem goes to ActionDispatcher with the hosting activity as context.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import welvavan.com.client3499656.view.CListGalleryView;

public final class GalleryItemClickListener
    implements AdapterView.OnItemClickListener
{
    private CListGalleryView gallery;

    public GalleryItemClickListener(CListGalleryView gallery)
    {
        this.gallery = gallery;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // An empty list, an out-of-range position or an item with null actions does nothing; each
        // listed entry must be a GalleryItem for the cast.
        if (CListGalleryView.getItems(this.gallery).size() > 0)
        {
            if (CListGalleryView.getItems(this.gallery).size() <= position)
                return;
            GalleryItem item = (GalleryItem)CListGalleryView.getItems(this.gallery).get(position);
            if (item.actions != null)
            {
                // An empty action list returns before get(0) is reached.
                if (item.actions.size() <= 0)
                    return;
                // use the first preferred action, otherwise the first one
                ActionItem action = (ActionItem)item.actions.get(0);
                for (int i = 0; i < item.actions.size(); i++)
                {
                    // Null entries are skipped in the search. E.g. [a, b marked default, c]
                    // dispatches b, and [a, b] with no default dispatches a. A null first entry
                    // with no default is caught by the null check below.
                    if ((item.actions.get(i) == null) || !((ActionItem)item.actions.get(i)).isDefault)
                        continue;
                    action = (ActionItem)item.actions.get(i);
                    break;
                }
                if (action != null)
                    ActionDispatcher.dispatch(CListGalleryView.getActivity(this.gallery), action, null);
                return;
            }
        }
    }
}
