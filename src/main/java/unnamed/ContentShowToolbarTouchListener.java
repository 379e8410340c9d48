/*
 * Handles touches on a content page's floating menu control. It keeps gesture state in the
 * ContentShowView's webviewtool_y, canscroll and change, the same fields ContentShowTouchListener
 * uses. DOWN resets them, an applied MOVE marks a drag, and UP reads that mark.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import welvavan.com.client3499656.view.ContentShowView;

public final class ContentShowToolbarTouchListener implements View.OnTouchListener {
    private ActionItem item;
    private ContentShowView view;

    public ContentShowToolbarTouchListener(ContentShowView view, ActionItem item) {
        this.view = view;
        this.item = item;
    }

    // a tap brings back the toolbar, a drag moves the menu and the back button vertically
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.view.webviewtool_y = (int) event.getRawY();
                this.view.canscroll = true;
                this.view.change = false;
                break;
            case MotionEvent.ACTION_UP:
                // Only a tap swaps back to the toolbar, meaning no MOVE was applied since DOWN.
                // Items of type 1 never get the toolbar back here.
                if (!this.view.change && this.item.type != 1) {
                    this.view.goback.setVisibility(View.GONE);
                    this.view.menu.setVisibility(View.GONE);
                    this.view.toolbar.setVisibility(View.VISIBLE);
                }
                this.view.canscroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The anchor y is reset only when a move is applied, so small moves add up. From
                // an anchor of 300, a raw y of 303 is skipped, but 306 gives movey 6 and moves the
                // control.
                int movey = ((int) event.getRawY()) - this.view.webviewtool_y;
                int l_b = this.view.goback.getLeft();
                int l = v.getLeft();
                int t = v.getTop() + movey;
                int r_b = this.view.goback.getRight();
                int r = v.getRight();
                int b = v.getBottom() + movey;
                if (this.view.canscroll && (Math.abs(t - v.getTop()) > 5 || Math.abs(b - v.getBottom()) > 5)) {
                    if (t < 0) {
                        t = 0;
                        b = v.getHeight();
                    }
                    // Clamps the control inside the screen: top 900, height 80 and movey 30 give
                    // bottom 1010 on a 1000 screen, so bottom becomes 1000 and top 920.
                    if (b > this.view.screenHeight) {
                        b = this.view.screenHeight;
                        t = b - v.getHeight();
                    }
                    v.layout(l, t, r, b);
                    this.view.goback.layout(l_b, t, r_b, b);
                    this.view.webviewtool_y = (int) event.getRawY();
                    this.view.change = true;
                    break;
                }
        }
        return false;
    }
}
