/*
 * Handles a choice in an action dialog. The dialog's list holds the result's action items and may
 * end with a retry entry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import welvavan.com.client3499656.view.ContentShowView;

public final class ActionItemClickListener implements DialogInterface.OnClickListener
{
	private ActionResult actionInfo;
	private Context context;
	private ContentShowView view;
	private CharSequence[] items;

	public ActionItemClickListener(ContentShowView view, ActionResult actionInfo, Context context, CharSequence[] items)
	{
		this.view = view;
		this.actionInfo = actionInfo;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Indexes below the item count map one-to-one to action items. The index equal to the
		// count is the retry entry, which reloads only when hideRetry is false.
		if (which < actionInfo.items.size())
		{
			ActionDispatcher.dispatch(this.context, (ActionItem)actionInfo.items.get(which), null);
		}
		else if ((which == actionInfo.items.size()) && (!actionInfo.hideRetry))
		{
			new Thread(view.loadContent).start();
		}
		else
		{
		}
	}
}
