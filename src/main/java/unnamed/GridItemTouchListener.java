/*
 * Gives a grid item touch feedback by painting its background item_selected on press, and
 * item_focus on lift, cancel or an outside touch. Move events keep the press color.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import welvavan.com.client3499656.component.MyGridImageTextItem;

public final class GridItemTouchListener implements OnTouchListener {
	public GridItemTouchListener(MyGridImageTextItem item) {
		super();
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(R.color.item_selected));
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			view.setBackgroundColor(view.getResources().getColor(R.color.item_focus));
		}
		// Returning false lets clicks and focus still reach the view.
		return false;
	}
}
