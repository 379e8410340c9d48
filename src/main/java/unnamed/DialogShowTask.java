/*
 * Runnable that creates and shows a prepared alert dialog when run, for example after being posted
 * to a handler.
 */
package unnamed;

import android.app.AlertDialog;

import welvavan.com.client3499656.view.ContentShowView;

public final class DialogShowTask implements Runnable
{
	private AlertDialog.Builder builder;

	public DialogShowTask(ContentShowView content, AlertDialog.Builder builder)
	{
		this.builder = builder;
	}

	@Override
	public final void run()
	{
		builder.create().show();
	}
}
