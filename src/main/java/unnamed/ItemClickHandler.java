/*
 * Handles a click on one adapter row by picking the item's action and sending it through
 * ActionDispatcher with the adapter's context.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

//列表项的点击事件监听
final class ItemClickHandler implements OnClickListener {
	private ModuleItem item;
	private ModuleItemAdapter adapter;

	ItemClickHandler(ModuleItemAdapter adapter, ModuleItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {

		if (item.actions == null || (item.actions != null && item.actions.size() <= 0)) {
			return;
		}
		// The first action flagged isDefault wins; with none flagged, the first action in the list
		// is used.
		ActionItem itemAction = (ActionItem) item.actions.get(0);
		for (int i = 0; i < item.actions.size(); i++) {
			if (((ActionItem) item.actions.get(i)).isDefault) {
				itemAction = (ActionItem) item.actions.get(i);
				break;
			}
		}

		// With several actions, ActionOptions built from the item go along too; a single action is
		// dispatched with null options.
		if (item.actions.size() > 1) {
			ActionOptions options = new ActionOptions(true, null, item);
			ActionDispatcher.dispatch(adapter.context, itemAction, options);
		} else if (item.actions.size() == 1) {
			if (itemAction != null) {
				ActionDispatcher.dispatch(adapter.context, itemAction, null);
			}
		}
	}
}
