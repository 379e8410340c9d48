/*
 * Menu handler that opens the view's current web URL with a VIEW intent, so the system picks an
 * app to open it. Nothing happens when no URL is set.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import welvavan.com.client3499656.view.ContentShowView;

public final class OpenInBrowserListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;

	public OpenInBrowserListener(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		if (view.webUrl != null)
		{
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(view.webUrl));
			view.context.startActivity(intent);
		}
		return false;
	}
}
