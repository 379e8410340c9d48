/*
 * Drives a two-container roller. Each message whose what is 1, the code ModulePageAutoSlideTask
 * posts, clears both containers, fills them with the adapter views for the current and next
 * positions, and advances the roller index that ModulePageLayout keeps.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import welvavan.com.client3499656.component.ModulePageLayout;

public final class ModulePageSlideHandler extends Handler
{

    public ModulePageSlideHandler(ModulePageLayout layout, int count, RollerLayout roller, ModuleInfo info, ThumbnailListAdapter adapter, View convertView)
    {
        this.layout = layout;
        this.count = count;
        this.roller = roller;
        this.info = info;
        this.adapter = adapter;
        this.convertView = null;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        // Other message codes are ignored. With a count of 1 or less there is nothing to slide to,
        // so only the current view is added and the index stays where it is.
        if(message.what == 1)
            if(count > 1)
            {
                roller.roller.setAnimation(info.rollerAnimation);
                roller.roller.currentContainer.removeAllViews();
                roller.roller.nextContainer.removeAllViews();
                // wrap around to the first item after the last one
                if(ModulePageLayout.getRollerIndex(layout) + 1 >= count)
                {
                    // Example with count 3 at index 2: 2 + 1 reaches 3, so item 2 fills the
                    // current container, item 0 fills the next one, and the index resets to 0.
                    roller.roller.currentContainer.addView(adapter.getView(ModulePageLayout.getRollerIndex(layout), convertView, null));
                    roller.roller.nextContainer.addView(adapter.getView(0, convertView, null));
                    ModulePageLayout.setRollerIndex(layout, 0);
                } else
                {
                    // Example at index 1 of 3: item 1 fills the current container, item 2 fills
                    // the next one, and the index becomes 2.
                    roller.roller.currentContainer.addView(adapter.getView(ModulePageLayout.getRollerIndex(layout), convertView, null));
                    roller.roller.nextContainer.addView(adapter.getView(ModulePageLayout.getRollerIndex(layout) + 1, convertView, null));
                    ModulePageLayout.incrementRollerIndex(layout);
                }
            } else
            {
                roller.roller.currentContainer.addView(adapter.getView(ModulePageLayout.getRollerIndex(layout), convertView, null));
            }
    }

    private ModulePageLayout layout;
    private int count;
    private RollerLayout roller;
    private ModuleInfo info;
    private ThumbnailListAdapter adapter;
    private View convertView;
}
