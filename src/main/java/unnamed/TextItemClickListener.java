/*
 * Tap on a tab row title in TextListAdapter. It stores the row's action as the gallery's selected
 * action, then reloads the gallery view.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.CListGalleryView;

final class TextItemClickListener
    implements android.view.View.OnClickListener
{
    private TextListAdapter adapter;
    private ActionItem item;

    TextItemClickListener(TextListAdapter adapter, ActionItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
    	CListGalleryView.selectAction(adapter.gallery, item);
    	CListGalleryView.reload(adapter.gallery);
    }
}
