/*
 * Lowers the number in a MyRange input by one on click, keeping it at least 1 and moving the
 * cursor to the end.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import welvavan.com.client3499656.component.MyRange;

public final class RangeDecreaseListener implements OnClickListener {
	private MyRange range;

	public RangeDecreaseListener(MyRange range) {
		super();
		this.range = range;
	}

	@Override
	public final void onClick(View view) {
		try {
			int number = Integer.parseInt(MyRange.getInput(range).getText().toString());
			// Values of 1 or less are left alone, so 5 becomes 4 but 1 stays 1.
			if (number > 1) {
				MyRange.getInput(range).setText("" + (number - 1));
				MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
			}
			if (MyRange.getDecreaseListener(range) != null) {
				MyRange.getDecreaseListener(range);
				Integer.parseInt(MyRange.getInput(range).getText().toString());
			}
		} catch (NumberFormatException exception) {
			MyRange.getInput(range).setText("1");
			MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
		}
	}
}
