/*
 * Handles clicks on an AdapterView. It looks up the ModuleItem at the clicked position in the list
 * given at construction, chooses its default action and dispatches it on the layout's host
 * activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import welvavan.com.client3499656.component.ModulePageLayout;

import java.util.ArrayList;

public final class ItemClickListener2 implements OnItemClickListener {
	private ModulePageLayout layout;
	private ArrayList items;

	public ItemClickListener2(ModulePageLayout layout, ArrayList items) {
		this.layout = layout;
		this.items = items;
	}

	@Override
	public final void onItemClick(AdapterView adapter, View view, int position, long id) {
		// A null or empty action list makes the click do nothing.
		if (((ModuleItem) items.get(position)).actions == null) {
			return;
		}
		if ((((ModuleItem) items.get(position)).actions != null) && (((ModuleItem) items.get(position)).actions.size() <= 0)) {
			return;
		}
		ModuleItem item = (ModuleItem) items.get(position);
		// Starts from the first action and switches to the first one flagged isDefault, if there
		// is one.
		ActionItem actionItem = (ActionItem) item.actions.get(0);
		for (int i = 0; i < item.actions.size(); i++) {
			if (((ActionItem) item.actions.get(i)).isDefault) {
				actionItem = (ActionItem) item.actions.get(i);
				break;
			}
		}
		// More than one action also passes ActionOptions made from the item; exactly one action
		// passes null options.
		if (item.actions.size() > 1) {
			ActionOptions options = new ActionOptions(true, null, item);
			ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(layout), actionItem, options);
		} else if (item.actions.size() == 1) {
			if (actionItem != null) {
				ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(layout), actionItem, null);
			}
		}
	}
}
