/*
 * Handles a choice in the text size dialog. It stores the matching text appearance style as
 * txtSize, re-renders the current HTML with network images blocked, then closes the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class TextSizeChoiceListener implements DialogInterface.OnClickListener
{
	private TextSizeMenuListener listener;

	TextSizeChoiceListener(TextSizeMenuListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		int style = 0;
		// Positions follow the dialog's list order of small, medium and large; any index above 1
		// maps to large.
		switch (which)
		{
		case 0:
			style = android.R.style.TextAppearance_Small;
			break;
		case 1:
			style = android.R.style.TextAppearance_Medium;
			break;
		default:
			style = android.R.style.TextAppearance_Large;
		}

		SharedPreferences prefs = listener.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("txtSize", style);
		editor.commit();

		// Blocked before the reload so changing the size does not fetch remote images.
		listener.view.webView.getSettings().setBlockNetworkImage(true);
		listener.view.webView.loadDataWithBaseURL("", listener.view.getHtml(), "text/html", "utf-8", "");
		listener.view.dismissDialog();
	}
}
