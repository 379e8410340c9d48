/*
 * Records which title row's code input was touched last: when the finger lifts, it stores the
 * row's position in the adapter's focusedPosition, which CartAdapter2 uses to restore focus on
 * rebind.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class EditTouchListener implements View.OnTouchListener {
    private CartAdapter2 adapter;
    private int position;

    EditTouchListener(CartAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The listener returns false so the field still handles the touch.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            adapter.focusedPosition = this.position;
        }
        return false;
    }
}
