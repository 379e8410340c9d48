/*
 * Watches touches on the inner web page for two jobs: swapping the toolbar for the floating
 * controls, and deciding whether the outer layout may take a horizontal swipe. DOWN records x1 and
 * MOVE records x2 on the InnerWebView, and their difference gives the swipe direction.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import welvavan.com.client3499656.view.InnerWebView;

public final class InnerWebViewSwipeListener implements View.OnTouchListener {
    private ActionItem item;
    private InnerWebView view;

    public InnerWebViewSwipeListener(InnerWebView view, ActionItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Runs on every touch event, not only on DOWN; for items of type 1, the toolbar is left as
        // it is.
        if (this.item.type != 1) {
            this.view.toolbar.setVisibility(View.GONE);
            this.view.menu.setVisibility(View.VISIBLE);
            this.view.goback.setVisibility(View.VISIBLE);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.view.x1 = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                if (!v.hasFocus()) {
                    v.requestFocus();
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                this.view.x2 = event.getX();
                // let the outer pane take a rightward swipe only when the page is scrolled to its left edge
                if (v.getScrollX() == 0 && this.view.x1 - this.view.x2 < 0.0f) {
                    this.view.context.touchLayout.setTouchable(true);
                    break;
                }
                this.view.context.touchLayout.setTouchable(false);
                break;
        }
        // Returning false leaves every event to the web view's own handling, so scrolling and taps
        // on the page still work.
        return false;
    }
}
