/*
 * Handles a tap in a choice dialog whose entries are the actions of an ActionResult, optionally
 * followed by one reload entry. The grid view's progress dialog is dismissed first, then the
 * tapped index either dispatches that action or restarts the view's load task on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import welvavan.com.client3499656.view.CListGridImgTxtView;

public final class ChoiceClickListener
    implements android.content.DialogInterface.OnClickListener
{
    private CListGridImgTxtView gridView;
    private ActionResult result;
    private Context context;
    private CharSequence choices[];

    public ChoiceClickListener(CListGridImgTxtView gridView, ActionResult result, Context context, CharSequence choices[])
    {
        this.gridView = gridView;
        this.result = result;
        this.context = context;
        this.choices = choices;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Dismissed on every tap, including taps that go on to do nothing.
        CListGridImgTxtView.getProgressDialog(gridView).dismiss();
        // With three actions, indices 0 to 2 dispatch that action, index 3 reloads only when
        // hideRetry is false, and any other index does nothing.
        if(which < result.items.size())
        {
            ActionDispatcher.dispatch(context, (ActionItem)result.items.get(which), null);
        } else
        // the choice right after the actions reloads the list
        if(which == result.items.size() && !result.hideRetry)
        {
            (new Thread(CListGridImgTxtView.getLoadTask(gridView))).start();
        } else
        {
        }
    }
}
