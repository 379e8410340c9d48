/*
 * Menu handler that toggles the NoOptimize setting between 0 and 1 in the htmlshow preferences. It
 * updates the item title and reloads content from page 1.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import welvavan.com.client3499656.view.ContentShowView;

public final class NoOptimizeToggleListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;

	public NoOptimizeToggleListener(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		SharedPreferences prefs = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Adding one and taking the result modulo two flips the value. With nothing stored, (0 +
		// 1) % 2 gives 1, and a stored 1 gives 0.
		int mode = (prefs.getInt("NoOptimize", 0) + 1) % 2;
		editor.putInt("NoOptimize", mode);
		editor.commit();
		String title = "";
		if (mode == 0)
		{
			title = view.context.getString(R.string.menu_content_show_no_optimize);
		}
		else
		{
			title = view.context.getString(R.string.menu_content_show_optimize);
		}
		item.setTitle(title);
		// Page 1 makes the load task start a new buffer.
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}
}
