/*
 * Single-method callback that receives the MotionEvent of a touch.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchEventCallback {
    void handleTouch(MotionEvent ev);
}
