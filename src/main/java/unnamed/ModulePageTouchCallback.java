/*
 * On each touch, tells the activity that its content was touched, then makes the activity's touch
 * layout touchable only when the page layout is not intercepting touches.
 */
package unnamed;

import android.view.MotionEvent;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.component.ModulePageLayout;

public final class ModulePageTouchCallback implements TouchEventCallback
{

    public ModulePageTouchCallback(ModulePageLayout layout, BaseActivity activity)
    {
        this.layout = layout;
        this.activity = activity;
    }

    @Override
    public final void handleTouch(MotionEvent event)
    {
        // The two bytes act as booleans. Intercepted 1 gives touchable 0 and so
        // setTouchable(false); intercepted 0 gives setTouchable(true).
        byte intercepted;
        activity.onContentTouched();
        if(ModulePageLayout.isTouchIntercepted(layout))
            intercepted = 1;
        else
            intercepted = 0;
        byte touchable;
        if(intercepted != 0)
            touchable = 0;
        else
            touchable = 1;
        activity.touchLayout.setTouchable(touchable != 0);
    }

    private ModulePageLayout layout;
    private BaseActivity activity;
}
