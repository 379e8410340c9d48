/*
 * Posted to the gallery's handler by GalleryFetchTask when fetching throws. It shows an alert with
 * the exception message and two buttons, retry and close. Both button listeners reach the gallery
 * back through this runnable's parent task.
 */
package unnamed;

import android.app.AlertDialog;

import welvavan.com.client3499656.view.CListGalleryView;

final class GalleryFetchErrorRunnable
    implements Runnable
{
    private Exception error;
    final GalleryFetchTask parent;

    GalleryFetchErrorRunnable(GalleryFetchTask parent, Exception error)
    {
        this.parent = parent;
        this.error = error;
    }

    @Override
    public final void run()
    {
        // If building or showing the dialog throws, the exception is dropped and no dialog
        // appears.
        try
        {
            new AlertDialog.Builder(CListGalleryView.getActivity(this.parent.gallery)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this)).setNegativeButton(R.string.close, new ErrorDialogFinishListener(this)).show();
        }
        catch (Exception e)
        {
        }
    }
}
