/*
 * Retry button of the gallery fetch error dialog: shows the gallery's progress dialog again, then
 * runs the gallery's load task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.CListGalleryView;

final class ErrorDialogRetryListener
    implements DialogInterface.OnClickListener
{
    private GalleryFetchErrorRunnable parent;

    ErrorDialogRetryListener(GalleryFetchErrorRunnable parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CListGalleryView.getProgressDialog(this.parent.parent.gallery).show();
        new Thread(CListGalleryView.getLoadTask(this.parent.parent.gallery)).start();
    }
}
