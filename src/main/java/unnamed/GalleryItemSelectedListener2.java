/*
 * Reacts to the gallery's selection. Touches on the activity's touch layout are allowed only while
 * the first item is selected. Loading of the next page starts when the selected item is the last
 * one of the pages loaded so far.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import welvavan.com.client3499656.view.CListGalleryView;

public final class GalleryItemSelectedListener2
    implements AdapterView.OnItemSelectedListener
{
    private CListGalleryView gallery;
    private GalleryData data;

    public GalleryItemSelectedListener2(CListGalleryView gallery, GalleryData data)
    {
        this.gallery = gallery;
        this.data = data;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        if (position == 0)
            CListGalleryView.getActivity(this.gallery).touchLayout.setTouchable(true);
        else
            CListGalleryView.getActivity(this.gallery).touchLayout.setTouchable(false);
        // last item of the loaded pages selected: load the next page
        if ((this.data.galleryItems.size() * CListGalleryView.getPage(this.gallery) - 1 == position) && (CListGalleryView.getPage(this.gallery) < CListGalleryView.getPageCount(this.gallery)) && (!CListGalleryView.isLoading(this.gallery)))
        {
            // The target index assumes every page holds as many items as data.galleryItems; e.g.
            // 10 per page on page 2 makes position 19 the trigger, loading page 3 when the page
            // count is at least 3.
            CListGalleryView.setRefreshing(this.gallery, false);
            // The page advances before the thread starts, so the load task sees the new page
            // number; refreshing false makes GalleryLoadTask append.
            CListGalleryView.nextPage(this.gallery);
            new Thread(CListGalleryView.getLoadTask(this.gallery)).start();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent)
    {
    }
}
