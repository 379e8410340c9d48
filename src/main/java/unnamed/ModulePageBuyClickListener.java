/*
 * On click, chooses one of the item's actions and hands it to ActionDispatcher together with the
 * layout's host activity.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.component.ModulePageLayout;

public final class ModulePageBuyClickListener implements View.OnClickListener
{

    public ModulePageBuyClickListener(ModulePageLayout layout, ModuleItem item)
    {
        this.layout = layout;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        if(item.actions != null && item.actions.size() > 0)
        {
            // Starts from the first action and switches to the first one flagged isDefault, if
            // any. For example, actions [A, B default, C default] pick B, and [A, B] with none
            // flagged pick A.
            ActionItem actionItem = (ActionItem)item.actions.get(0);
            for(int i = 0; i < item.actions.size(); i++)
                if(((ActionItem)item.actions.get(i)).isDefault)
                {
                    actionItem = (ActionItem)item.actions.get(i);
                    break;
                }

            // With several actions, an ActionOptions carrying the item goes along; a single action
            // is dispatched with no options.
            if(item.actions.size() > 1)
            {
                ActionOptions options = new ActionOptions(true, null, item);
                ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(layout), actionItem, options);
            } else
            if(item.actions.size() == 1 && actionItem != null)
                ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(layout), actionItem, null);
        }
    }

    private ModulePageLayout layout;
    private ModuleItem item;
}
