/*
 * Handler that keeps no reference to the gallery passed in, and handles messages exactly as the
 * base Handler does.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import welvavan.com.client3499656.view.CListGalleryView;

public final class GalleryHandler extends Handler
{
    public GalleryHandler(CListGalleryView gallery)
    {
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
    }
}
