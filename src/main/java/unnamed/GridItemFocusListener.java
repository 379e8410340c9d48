/*
 * Colors a grid item's background by focus: item_selected while the item has focus, and item_focus
 * once focus leaves.
 */
package unnamed;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import welvavan.com.client3499656.component.MyGridImageTextItem;

public final class GridItemFocusListener implements OnFocusChangeListener {
	public GridItemFocusListener(MyGridImageTextItem item) {
		super();
	}

	@Override
	public final void onFocusChange(View view, boolean focused) {
		if (focused) {
			view.setBackgroundColor(view.getResources().getColor(R.color.item_selected));
		} else {
			view.setBackgroundColor(view.getResources().getColor(R.color.item_focus));
		}
	}
}
