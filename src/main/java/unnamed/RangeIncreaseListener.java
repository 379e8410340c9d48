/*
 * Raises the number in a MyRange input by one on click, capped by both 99999 and the range's
 * maximum, then moves the cursor to the end.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import welvavan.com.client3499656.component.MyRange;

public final class RangeIncreaseListener implements OnClickListener {
	private MyRange range;

	public RangeIncreaseListener(MyRange range) {
		super();
		this.range = range;
	}

	@Override
	public final void onClick(View view) {
		try {
			// Both checks are strict and run before adding: with max 10, 9 becomes 10 and 10 stays
			// 10.
			if (Integer.parseInt(MyRange.getInput(range).getText().toString()) < 99999) {
				if (Integer.parseInt(MyRange.getInput(range).getText().toString()) < MyRange.getMax(range)) {
					MyRange.getInput(range).setText(
							"" + (Integer.parseInt(MyRange.getInput(range).getText().toString()) + 1));
				}
			}
			MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
			if (MyRange.getIncreaseListener(range) != null) {
				MyRange.getIncreaseListener(range);
				Integer.parseInt(MyRange.getInput(range).getText().toString());
			}
		} catch (NumberFormatException exception) {
			MyRange.getInput(range).setText("1");
			MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
		}
	}
}
