/*
 * Answers the grid's load callback by calling reload on the gallery view.
 */
package unnamed;

import welvavan.com.client3499656.view.CListGalleryView;

public final class GalleryUpdateCallback
    implements GridLoadCallback
{
    private CListGalleryView gallery;

    public GalleryUpdateCallback(CListGalleryView gallery)
    {
        this.gallery = gallery;
    }

    @Override
    public final void onLoad()
    {
        CListGalleryView.reload(this.gallery);
    }
}
