/*
 * Finishes the person detail page's activity when the error dialog's button is pressed, reaching
 * the page through the holder's loader.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.PersonDetailPageView;

final class FinishClickListener implements android.content.DialogInterface.OnClickListener
{
    FinishClickListener(PersonDetailErrorDialog dialogHolder)
    {
        holder = dialogHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        PersonDetailPageView.getActivity(holder.loader.view).finish();
    }

    private PersonDetailErrorDialog holder;
}
