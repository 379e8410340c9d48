package unnamed;

import android.view.MotionEvent;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.component.ModulePageLayout;

/**
 * Forwards touches to the activity and makes its touch layout touchable only while the page is not
 * intercepting touches.
 */
public final class ModulePageTouchCallback implements TouchEventCallback
{

    public ModulePageTouchCallback(ModulePageLayout modulepagelayout, BaseActivity baseactivity)
    {
        wrapped = modulepagelayout;
        bActivity = baseactivity;
    }

    @Override
    public final void handleTouch(MotionEvent motionevent)
    {
        byte byte0;
        // The activity is notified before the touchable state is updated.
        bActivity.onContentTouched();
        if(ModulePageLayout.isTouchIntercepted(wrapped))
            byte0 = 1;
        else
            byte0 = 0;
        // The second flag is the inverse of the first: intercepted gives not touchable.
        byte byte1;
        if(byte0 != 0)
            byte1 = 0;
        else
            byte1 = 1;
        bActivity.touchLayout.setTouchable(byte1 != 0);
    }

    private ModulePageLayout wrapped;
    private BaseActivity bActivity;
}
