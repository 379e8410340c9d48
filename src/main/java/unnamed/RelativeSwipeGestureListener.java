package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import welvavan.com.client3499656.component.LayoutRelative;

/**
 * Gesture listener that marks the layout as sliding on touch down and reports whether a scroll is
 * a near-horizontal rightward drag.
 */
public final class RelativeSwipeGestureListener extends GestureDetector.SimpleOnGestureListener
{

    public RelativeSwipeGestureListener(LayoutRelative layoutrelative)
    {
        wrapped = layoutrelative;
    }

    @Override
    public final boolean onDown(MotionEvent motionevent)
    {
        // Sliding is only flagged when both slide and touch are enabled on the layout.
        if(wrapped.slideEnabled && wrapped.touchEnabled)
            LayoutRelative.setSliding(wrapped, true);
        return super.onDown(motionevent);
    }

    @Override
    public final boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
    {
        boolean flag = false;
        // Either event may be null, so both are checked before reading coordinates; otherwise the
        // scroll is not claimed.
        if(motionevent != null && motionevent1 != null && wrapped.slideEnabled && wrapped.touchEnabled)
        {
            if(!LayoutRelative.isSliding(wrapped))
                if(LayoutRelative.getSlideListener(wrapped) != null)
                {
                    LayoutRelative.getSlideListener(wrapped);
                }
            // a mostly horizontal drag towards the right
            if(motionevent.getX() - motionevent1.getX() < 0.0F && Math.abs(motionevent.getY() - motionevent1.getY()) < 6F)
                flag = true;
        }
        return flag;
    }

    private LayoutRelative wrapped;
}
