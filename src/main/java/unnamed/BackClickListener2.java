/*
 * Back button handler that steps back through the view's history, or finishes the activity when at
 * most one entry remains.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.ContentShowView;

public final class BackClickListener2 implements View.OnClickListener
{
	private ContentShowView view;

	public BackClickListener2(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		if (view.historyback.size() > 1)
			view.back();
		else
			view.context.finish();
	}
}
