/*
 * Touch listener that gives focus to the touched view on press or release if it lacks focus. It
 * returns false so the view still handles the touch normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import welvavan.com.client3499656.main;

public final class FocusOnTouchListener implements View.OnTouchListener {
	public FocusOnTouchListener(main activity) {
	}
	public final boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_DOWN: {
				if(!v.hasFocus()) {
					v.requestFocus();
				}
				break;
			}
			default: {
				break;
			}
		}
		return false;
	}
}
