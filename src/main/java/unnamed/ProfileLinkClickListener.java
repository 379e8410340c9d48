/*
 * Sends the url of the detail's first stat entry to ActionDispatcher.dispatch when the stat row
 * showing that entry, getRowTwo on the page, is tapped.
 */
package unnamed;

import android.view.View;

final class ProfileLinkClickListener implements android.view.View.OnClickListener {

    private PersonDetailBindRunnable parent;
    private ProfileDetail item;
    
    ProfileLinkClickListener(PersonDetailBindRunnable binder, ProfileDetail detail)
    {
        parent = binder;
        item = detail;
    }
    
    @Override
    public final void onClick(View v)
    {
        ActionDispatcher.dispatch(parent.activity, item.first.url, null);
    }
}
