/*
 * Sends the url of the detail's third stat entry to ActionDispatcher.dispatch when the row showing
 * it, getRowThree on the page, is tapped.
 */
package unnamed;

import android.view.View;

final class ProfileLinkClickListener3 implements android.view.View.OnClickListener {

    private PersonDetailBindRunnable parent;
    private ProfileDetail item;
    
    ProfileLinkClickListener3(PersonDetailBindRunnable binder, ProfileDetail detail)
    {
        parent = binder;
        item = detail;
    }
    
    @Override
    public final void onClick(View v)
    {
        ActionDispatcher.dispatch(parent.activity, item.third.url, null);
    }
}
