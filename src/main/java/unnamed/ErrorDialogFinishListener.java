/*
 * Close button of the gallery fetch error dialog: finishes the activity hosting the gallery,
 * reached through the error runnable's fetch task.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.CListGalleryView;

final class ErrorDialogFinishListener
    implements DialogInterface.OnClickListener
{
    private GalleryFetchErrorRunnable parent;

    ErrorDialogFinishListener(GalleryFetchErrorRunnable parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CListGalleryView.getActivity(this.parent.parent.gallery).finish();
    }
}
