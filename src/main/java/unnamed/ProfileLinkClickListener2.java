/*
 * Sends the url of the detail's second stat entry to ActionDispatcher.dispatch when the row
 * showing it, getRowOne on the page, is tapped.
 */
package unnamed;

import android.view.View;

final class ProfileLinkClickListener2 implements android.view.View.OnClickListener {

    private PersonDetailBindRunnable parent;
    private ProfileDetail item;
    
    ProfileLinkClickListener2(PersonDetailBindRunnable binder, ProfileDetail detail)
    {
        parent = binder;
        item = detail;
    }
    
    @Override
    public final void onClick(View v)
    {
        ActionDispatcher.dispatch(parent.activity, item.second.url, null);
    }
}
