package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import welvavan.com.client3499656.component.ModulePageLayout;

/**
 * Handler that advances the roller on the thread it was created on, filling the current and next
 * containers from the adapter.
 */
public final class ModulePageSlideHandler extends Handler
{

    public ModulePageSlideHandler(ModulePageLayout modulepagelayout, int i, RollerLayout rollerlayout, ModuleInfo moduleinfo, ThumbnailListAdapter thumbnaillistadapter, View view)
    {
        wrapped = modulepagelayout;
        count = i;
        wsRoller = rollerlayout;
        groupInfo = moduleinfo;
        adapter = thumbnaillistadapter;
        // The passed view is ignored; the adapter is always asked to create views afresh.
        moreView = null;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        // Only message code 1 is acted on, which is what the auto-slide task sends.
        if(message.what == 1)
            if(count > 1)
            {
                wsRoller.roller.setAnimation(groupInfo.rollerAnimation);
                wsRoller.roller.currentContainer.removeAllViews();
                wsRoller.roller.nextContainer.removeAllViews();
                // wrap around to the first item after the last one
                if(ModulePageLayout.getRollerIndex(wrapped) + 1 >= count)
                {
                    wsRoller.roller.currentContainer.addView(adapter.getView(ModulePageLayout.getRollerIndex(wrapped), moreView, null));
                    wsRoller.roller.nextContainer.addView(adapter.getView(0, moreView, null));
                    ModulePageLayout.setRollerIndex(wrapped, 0);
                } else
                {
                    wsRoller.roller.currentContainer.addView(adapter.getView(ModulePageLayout.getRollerIndex(wrapped), moreView, null));
                    wsRoller.roller.nextContainer.addView(adapter.getView(ModulePageLayout.getRollerIndex(wrapped) + 1, moreView, null));
                    ModulePageLayout.incrementRollerIndex(wrapped);
                }
            } else
            {
                // With a single item the container is not cleared first, so repeated messages keep
                // adding views.
                wsRoller.roller.currentContainer.addView(adapter.getView(ModulePageLayout.getRollerIndex(wrapped), moreView, null));
            }
    }

    private ModulePageLayout wrapped;
    private int count;
    private RollerLayout wsRoller;
    private ModuleInfo groupInfo;
    private ThumbnailListAdapter adapter;
    private View moreView;
}
