/*
 * Answers the grid's refresh callback by having the hosting activity bind the gallery's current
 * data again; nothing is fetched.
 */
package unnamed;

import welvavan.com.client3499656.view.CListGalleryView;

public final class GalleryRefreshCallback
    implements GridRefreshListener
{
    private CListGalleryView gallery;

    public GalleryRefreshCallback(CListGalleryView gallery)
    {
        this.gallery = gallery;
    }

    @Override
    public final void onRefresh()
    {
        CListGalleryView.getActivity(this.gallery).bindData(CListGalleryView.getData(this.gallery));
    }
}
