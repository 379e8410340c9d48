/*
 * Lets a LayoutRelative track swipes. A press marks the layout as sliding, and a scroll is claimed
 * only for a near-horizontal rightward drag. Neither step does anything unless the layout has both
 * slideEnabled and touchEnabled set.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import welvavan.com.client3499656.component.LayoutRelative;

public final class RelativeSwipeGestureListener extends GestureDetector.SimpleOnGestureListener
{

    public RelativeSwipeGestureListener(LayoutRelative layout)
    {
        this.layout = layout;
    }

    @Override
    public final boolean onDown(MotionEvent e)
    {
        if(layout.slideEnabled && layout.touchEnabled)
            LayoutRelative.setSliding(layout, true);
        return super.onDown(e);
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        boolean claimed = false;
        if(e1 != null && e2 != null && layout.slideEnabled && layout.touchEnabled)
        {
            if(!LayoutRelative.isSliding(layout))
                if(LayoutRelative.getSlideListener(layout) != null)
                {
                    LayoutRelative.getSlideListener(layout);
                }
            // a mostly horizontal drag towards the right
            if(e1.getX() - e2.getX() < 0.0F && Math.abs(e1.getY() - e2.getY()) < 6F)
                claimed = true;
        }
        // Example: a drag from x 100, y 50 to x 180, y 53 gives 100 - 180, which is negative, and
        // a y gap of 3, which is under 6, so true is returned; any other drag returns false.
        return claimed;
    }

    private LayoutRelative layout;
}
