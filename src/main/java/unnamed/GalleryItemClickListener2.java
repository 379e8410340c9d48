/*
 * Tap on a gallery image. It resets the gallery to page 1, sets the parameters' itemId to the
 * tapped item's id, marks the gallery as refreshing, shows a new loading dialog and runs the
 * gallery's load task on a new thread.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.CListGalleryView;

final class GalleryItemClickListener2
    implements android.view.View.OnClickListener
{
	private GalleryAdapter adapter;
    private FeedItem item;

    GalleryItemClickListener2(GalleryAdapter adapter, FeedItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        // Page and itemId are set before the thread starts, so both values are in place when the
        // load task begins.
        CListGalleryView.setPage(adapter.gallery, 1);
        CListGalleryView.getParams(adapter.gallery).itemId = item.id;
        CListGalleryView.setRefreshing(adapter.gallery, true);
        CListGalleryView.setProgressDialog(adapter.gallery, LoadingDialog.show(view.getContext()));
        CListGalleryView.getProgressDialog(adapter.gallery).show();
        (new Thread(CListGalleryView.getLoadTask(adapter.gallery))).start();
    }
}
