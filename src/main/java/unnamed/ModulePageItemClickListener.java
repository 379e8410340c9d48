package unnamed;

import android.view.View;
import android.widget.AdapterView;

import welvavan.com.client3499656.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Runs the preferred action of the clicked list entry.
 */
public final class ModulePageItemClickListener implements AdapterView.OnItemClickListener
{

    public ModulePageItemClickListener(ModulePageLayout modulepagelayout, ArrayList arraylist)
    {
        wrapped = modulepagelayout;
        dataList = arraylist;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The position must index the data list; entries with no actions are ignored.
        if(((ModuleItem)dataList.get(i)).actions != null && ((ModuleItem)dataList.get(i)).actions.size() > 0)
        {
            ModuleItem moduleitem = (ModuleItem)dataList.get(i);
            // Falls back to the first action when none is marked default; the first default found
            // wins.
            ActionItem actionitem = (ActionItem)moduleitem.actions.get(0);
            for(int j = 0; j < moduleitem.actions.size(); j++)
                if(((ActionItem)moduleitem.actions.get(j)).isDefault)
                {
                    actionitem = (ActionItem)moduleitem.actions.get(j);
                    break;
                }

            // With several actions, options built from the item are passed along; a single action
            // is dispatched with no options.
            if(moduleitem.actions.size() > 1)
            {
                ActionOptions actionoptions = new ActionOptions(true, null, moduleitem);
                ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(wrapped), actionitem, actionoptions);
            } else
            if(moduleitem.actions.size() == 1 && actionitem != null)
                ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(wrapped), actionitem, null);
        }
    }

    private ModulePageLayout wrapped;
    private ArrayList dataList;
}
