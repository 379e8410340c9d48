/*
 * Opens a single ModuleItem when its view is clicked. It uses the same action choice as the list
 * click handlers and dispatches on the layout's host activity.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import welvavan.com.client3499656.component.ModulePageLayout;

public final class ItemOpenListener implements OnClickListener {
	private ModulePageLayout layout;
	private ModuleItem item;

	public ItemOpenListener(ModulePageLayout layout, ModuleItem item) {
		this.layout = layout;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (item.actions == null) {
			return;
		}

		// An empty action list falls through, so the click does nothing.
		if (item.actions != null && item.actions.size() > 0) {
			// The first isDefault action is chosen, or else the first action.
			ActionItem actionItem = (ActionItem) item.actions.get(0);
			for (int i = 0; i < item.actions.size(); i++) {
				if (((ActionItem) item.actions.get(i)).isDefault) {
					actionItem = (ActionItem) item.actions.get(i);
					break;
				}
			}
			// Several actions add ActionOptions built from the item; one action goes with null
			// options.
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
}
