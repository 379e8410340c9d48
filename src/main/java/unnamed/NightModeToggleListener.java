/*
 * Menu handler that flips the NightMode flag stored in the htmlshow preferences. It retitles the
 * item to match and reloads content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import welvavan.com.client3499656.view.ContentShowView;

public final class NightModeToggleListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;

	public NightModeToggleListener(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		SharedPreferences prefs = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// A missing value counts as false, so the first toggle stores true.
		boolean newNightMode = !prefs.getBoolean("NightMode", false);
		editor.putBoolean("NightMode", newNightMode);
		editor.commit();
		String title = "";
		if (newNightMode)
		{
			title = view.context.getString(R.string.menu_content_show_night);
		}
		else
		{
			title = view.context.getString(R.string.menu_content_no_show_night);
		}
		item.setTitle(title);
		// Reset so the load task starts a new buffer instead of keeping earlier pages.
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}
}
