/*
 * Menu handler that toggles ShowImg between 0 and 1 in the htmlshow preferences. It retitles the
 * item and reloads content from page 1.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import welvavan.com.client3499656.view.ContentShowView;

public final class ShowImageToggleListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;

	public ShowImageToggleListener(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		SharedPreferences prefs = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// The default is 1 here, so the first toggle with nothing stored gives (1 + 1) % 2 = 0.
		int mode = (prefs.getInt("ShowImg", 1) + 1) % 2;
		editor.putInt("ShowImg", mode);
		editor.commit();
		String title = "";
		if (mode == 0)
		{
			title = view.context.getString(R.string.menu_content_show_image);
		}
		else
		{
			title = view.context.getString(R.string.menu_content_no_show_image);
		}
		item.setTitle(title);
		// Page 1 makes the load task start a new buffer.
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}
}
