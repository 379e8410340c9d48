/*
 * Background fetch for one page of a CListGalleryView. It sets loading, downloads the list for the
 * gallery's URL, page and params, stores it as the gallery data and closes the progress dialog. An
 * unsuccessful response posts GalleryFetchFailureRunnable to the gallery handler. An exception
 * closes the dialog, clears loading and posts GalleryFetchErrorRunnable. Success hands over to
 * postLoaded.
 */
package unnamed;

import welvavan.com.client3499656.view.CListGalleryView;

public final class GalleryFetchTask
    implements Runnable
{
    final CListGalleryView gallery;

    public GalleryFetchTask(CListGalleryView gallery)
    {
        this.gallery = gallery;
    }

    @Override
    public final void run()
    {
        CListGalleryView.setLoading(this.gallery, true);
        try
        {
            CListGalleryView.setData(this.gallery, LogUtil.fetchList(CListGalleryView.getActivity(this.gallery), CListGalleryView.getUrl(this.gallery), "", CListGalleryView.getPage(this.gallery), 0, CListGalleryView.getParams(this.gallery)));
            CListGalleryView.setFirstLoad(this.gallery, false);
            // The progress dialog is dismissed once a response arrives, before the success check,
            // so failed responses close it too.
            CListGalleryView.getProgressDialog(this.gallery).dismiss();
            if (!CListGalleryView.getData(this.gallery).result.success)
            {
                ActionResult result = CListGalleryView.getData(this.gallery).result;
                String message = CListGalleryView.getData(this.gallery).result.message;
                this.gallery.handler.post(new GalleryFetchFailureRunnable(this, result, message));
                return;
            }
            CListGalleryView.postLoaded(this.gallery);
        }
        catch (Exception e)
        {
            CListGalleryView.getProgressDialog(this.gallery).dismiss();
            // Clearing loading lets GalleryItemSelectedListener2 start another page later, since
            // it skips loads while loading is set.
            CListGalleryView.setLoading(this.gallery, false);
            this.gallery.handler.post(new GalleryFetchErrorRunnable(this, e));
        }
    }
}
