/*
 * Handles touches on the inner web view's floating menu control. A tap undoes what
 * InnerWebViewSwipeListener does on page touches: it hides the menu and back controls and shows
 * the toolbar again. A drag moves the menu together with the back control.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import welvavan.com.client3499656.view.InnerWebView;

public final class InnerWebViewToolbarTouchListener implements View.OnTouchListener {
    private ActionItem item;
    private InnerWebView view;

    public InnerWebViewToolbarTouchListener(InnerWebView view, ActionItem item) {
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
                // The tap check relies on change, which DOWN clears and only an applied MOVE sets;
                // items of type 1 never get the toolbar back here.
                if (!this.view.change && this.item.type != 1) {
                    this.view.goback.setVisibility(View.GONE);
                    this.view.menu.setVisibility(View.GONE);
                    this.view.toolbar.setVisibility(View.VISIBLE);
                }
                this.view.canscroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int movey = ((int) event.getRawY()) - this.view.webviewtool_y;
                int l_b = this.view.goback.getLeft();
                int l = v.getLeft();
                int t = v.getTop() + movey;
                int r_b = this.view.goback.getRight();
                int r = v.getRight();
                int b = v.getBottom() + movey;
                // A move is applied only when movey exceeds 5 px in either direction, measured
                // from the y of the last applied move.
                if (this.view.canscroll && (Math.abs(t - v.getTop()) > 5 || Math.abs(b - v.getBottom()) > 5)) {
                    if (t < 0) {
                        t = 0;
                        b = v.getHeight();
                    }
                    if (b > this.view.screenHeight) {
                        b = this.view.screenHeight;
                        t = b - v.getHeight();
                    }
                    v.layout(l, t, r, b);
                    // The back control takes the same top and bottom as the menu, and each keeps
                    // its own left and right. For example, a top clamped from below 0 becomes 0,
                    // with the bottom at the control's height.
                    this.view.goback.layout(l_b, t, r_b, b);
                    this.view.webviewtool_y = (int) event.getRawY();
                    this.view.change = true;
                    break;
                }
        }
        return false;
    }
}
