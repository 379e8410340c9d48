/*
 * Retries loading the person detail page from the error dialog: it starts the page's load task on
 * a new thread, then shows the page's loading dialog.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.PersonDetailPageView;

final class RetryClickListener5 implements android.content.DialogInterface.OnClickListener
{
    RetryClickListener5(PersonDetailErrorDialog dialogHolder)
    {
        holder = dialogHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        new Thread(PersonDetailPageView.getLoadTask(holder.loader.view)).start();
        PersonDetailPageView.getLoadingDialog(holder.loader.view).show();
    }

    private PersonDetailErrorDialog holder;
}
