/*
 * Gives a list row pressed feedback and then restores its styled look. It uses the adapter's
 * compact flag and item style, plus the row position captured when the adapter built this
 * listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import welvavan.com.client3499656.component.ModulePageLayout;

//列表按下或移动事件监听
final class ItemTouchListener implements OnTouchListener {
	private ModuleItemAdapter adapter;
	private int position;

	ItemTouchListener(ModuleItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(R.color.item_pressed));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			if (adapter.compact) {
				view.setBackgroundColor(view.getResources().getColor(R.color.item_normal));
			} else {
				// For nonzero styles item_normal is set first, and then applyItemStyle runs
				// whatever the style.
				if (adapter.info.itemStyle != 0) {
					view.setBackgroundColor(view.getResources().getColor(R.color.item_normal));
				}
				ModulePageLayout.applyItemStyle(adapter.layout, view, adapter.info.itemStyle);
				// Styles 8 and 9 alternate theme colors by row parity, so position 3 gets the odd
				// stripe or band color.
				if (adapter.info.itemStyle > 7) {
					if (adapter.info.itemStyle == 8) {
						if (position % 2 == 0) {
							view.setBackgroundColor(ModulePageLayout.getTheme(adapter.layout).stripeColorEven);
						} else {
							view.setBackgroundColor(ModulePageLayout.getTheme(adapter.layout).stripeColorOdd);
						}
					} else if (adapter.info.itemStyle == 9) {
						if (position % 2 == 0) {
							view.setBackgroundColor(ModulePageLayout.getTheme(adapter.layout).bandColorEven);
						} else {
							view.setBackgroundColor(ModulePageLayout.getTheme(adapter.layout).bandColorOdd);
						}
					}
				}
			}
		}
		return false;
	}
}
