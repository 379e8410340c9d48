/*
 * Sends the secondary profile link's url to ActionDispatcher.dispatch; it is attached only while
 * that link is active and its tag enabled.
 */
package unnamed;

import android.view.View;

final class TagEnabledClickListener implements android.view.View.OnClickListener {

    private PersonDetailBindRunnable parent;
    private ProfileLink item;
    
    TagEnabledClickListener(PersonDetailBindRunnable binder, ProfileLink profileLink)
    {
        parent = binder;
        item = profileLink;
    }
    
    @Override
    public final void onClick(View v)
    {
        ActionDispatcher.dispatch(parent.activity, item.url, null);
    }
}
