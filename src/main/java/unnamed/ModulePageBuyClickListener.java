package unnamed;

import android.view.View;

import welvavan.com.client3499656.component.ModulePageLayout;

/**
 * Runs the preferred action of a module item when clicked.
 */
public final class ModulePageBuyClickListener implements View.OnClickListener
{

    public ModulePageBuyClickListener(ModulePageLayout modulepagelayout, ModuleItem moduleitem)
    {
        wrapped = modulepagelayout;
        buyModule = moduleitem;
    }

    @Override
    public final void onClick(View view)
    {
        // An item with a null or empty action list does nothing on click.
        if(buyModule.actions != null && buyModule.actions.size() > 0)
        {
            // Falls back to the first action when none is marked default; the first default found
            // wins.
            ActionItem actionitem = (ActionItem)buyModule.actions.get(0);
            for(int i = 0; i < buyModule.actions.size(); i++)
                if(((ActionItem)buyModule.actions.get(i)).isDefault)
                {
                    actionitem = (ActionItem)buyModule.actions.get(i);
                    break;
                }

            // With several actions, options built from the item are passed along; a single action
            // is dispatched with no options.
            if(buyModule.actions.size() > 1)
            {
                ActionOptions actionoptions = new ActionOptions(true, null, buyModule);
                ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(wrapped), actionitem, actionoptions);
            } else
            if(buyModule.actions.size() == 1 && actionitem != null)
                ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(wrapped), actionitem, null);
        }
    }

    private ModulePageLayout wrapped;
    private ModuleItem buyModule;
}
