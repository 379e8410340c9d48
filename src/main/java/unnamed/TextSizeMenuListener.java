/*
 * Menu handler that opens a single-choice text size dialog with the stored size checked. The shown
 * dialog is kept in the view's dialog field while the choice listener handles the selection.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import welvavan.com.client3499656.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener
{
	/**
	 * Package-visible so the choice listener can reach the view and its WebView.
	 */
	final ContentShowView view;

	public TextSizeMenuListener(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		SharedPreferences prefs = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		// With nothing stored the small style is assumed, so item 0 is checked.
		int style = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		int checkedItem = 0;
		// Any stored style other than small or medium checks the large item, index 2.
		if (style != android.R.style.TextAppearance_Small)
		{
			if (style == android.R.style.TextAppearance_Medium)
				checkedItem = 1;
			else
				checkedItem = 2;
		}
		view.dialog = new AlertDialog.Builder(view.context).setIcon(R.drawable.ic_launcher).setTitle(R.string.dialog_alert_title_set_txtsize).setSingleChoiceItems(new CharSequence[]{view.context.getString(R.string.dialog_alert_txtsize_Small), view.context.getString(R.string.dialog_alert_txtsize_Medium), view.context.getString(R.string.dialog_alert_txtsize_Large)}, checkedItem, new TextSizeChoiceListener(this)).show();
		return false;
	}
}
