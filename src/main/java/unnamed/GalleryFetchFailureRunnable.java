/*
 * Runs on the gallery's handler when the server answered without success. It passes the result,
 * together with the hosting activity, to the gallery's showResult.
 */
package unnamed;

import welvavan.com.client3499656.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryFetchFailureRunnable
    implements Runnable
{
    private ActionResult result;
    private String message;
    private GalleryFetchTask parent;

    GalleryFetchFailureRunnable(GalleryFetchTask parent, ActionResult result, String message)
    {
        this.parent = parent;
        this.result = result;
        this.message = message;
    }

    @Override
    public final void run()
    {
        this.parent.gallery.showResult(CListGalleryView.getActivity(this.parent.gallery), this.result);
        ArrayList list = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", this.message);
        list.add(map);
    }
}
