package unnamed;

import welvavan.com.client3499656.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows a failed load result on the UI thread.
 */
final class GalleryFetchSuccessRunnable
    implements Runnable
{
    private ActionResult info;
    private String title;
    private GalleryFetchTask parent;

    GalleryFetchSuccessRunnable(GalleryFetchTask parent, ActionResult info, String title)
    {
        this.parent = parent;
        this.info = info;
        this.title = title;
    }

    @Override
    public final void run()
    {
        this.parent.gallery.showResult(CListGalleryView.getActivity(this.parent.gallery), this.info);
        // This one-entry list of the message is built but never used afterwards.
        ArrayList list = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", this.title);
        list.add(map);
    }
}
