/*
 * Closes the activity's options menu when a menu item is clicked; returning false leaves the click
 * unconsumed, so the menu's normal item handling still runs.
 */
package unnamed;

import android.view.MenuItem;

import welvavan.com.client3499656.view.ContentShowView;

public final class ContentShowCloseMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView view;

    public ContentShowCloseMenuListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        this.view.context.closeOptionsMenu();
        return false;
    }
}
