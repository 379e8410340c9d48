/*
 * Sends the primary profile link's url to ActionDispatcher.dispatch when its tag is tapped; the
 * tag gets it whether the link is active or not.
 */
package unnamed;

import android.view.View;

final class TagClickListener implements android.view.View.OnClickListener {

    private PersonDetailBindRunnable parent;
    private ProfileLink item;
    
    TagClickListener(PersonDetailBindRunnable binder, ProfileLink profileLink)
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
