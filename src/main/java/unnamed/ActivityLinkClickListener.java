/*
 * Sends the profile section's link to ActionDispatcher.dispatch when the detail page's action
 * button is tapped, using the activity held by PersonDetailBindRunnable.
 */
package unnamed;

import android.view.View;

final class ActivityLinkClickListener implements android.view.View.OnClickListener {

    private PersonDetailBindRunnable parent;
    private ProfileSection item;
    
    ActivityLinkClickListener(PersonDetailBindRunnable binder, ProfileSection profileSection)
    {
        parent = binder;
        item = profileSection;
    }
    
    @Override
    public final void onClick(View v)
    {
        ActionDispatcher.dispatch(parent.activity, item.link, null);
    }
}
