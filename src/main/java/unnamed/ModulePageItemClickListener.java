/*
 * Handles a tap on a list position by looking up the ModuleItem at that position in the stored
 * items and dispatching one of its actions through the layout's host activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import welvavan.com.client3499656.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModulePageItemClickListener implements AdapterView.OnItemClickListener
{

    public ModulePageItemClickListener(ModulePageLayout layout, ArrayList items)
    {
        this.layout = layout;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The position indexes the items list directly, so the list must match the adapter's
        // order. An item with a null or empty action list ignores the tap.
        if(((ModuleItem)items.get(position)).actions != null && ((ModuleItem)items.get(position)).actions.size() > 0)
        {
            ModuleItem item = (ModuleItem)items.get(position);
            // The first isDefault action wins, or else the first action. With more than one
            // action, the item travels along in an ActionOptions.
            ActionItem actionItem = (ActionItem)item.actions.get(0);
            for(int j = 0; j < item.actions.size(); j++)
                if(((ActionItem)item.actions.get(j)).isDefault)
                {
                    actionItem = (ActionItem)item.actions.get(j);
                    break;
                }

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
    private ArrayList items;
}
