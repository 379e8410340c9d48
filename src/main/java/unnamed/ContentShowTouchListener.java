/*
 * Handles touches on a content page's floating back control. DOWN records the raw y and clears the
 * drag mark on the ContentShowView, each applied MOVE sets it, and UP reads it to tell a tap from
 * a drag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import welvavan.com.client3499656.view.ContentShowView;

public final class ContentShowTouchListener implements View.OnTouchListener {
    private ContentShowView view;

    public ContentShowTouchListener(ContentShowView view) {
        this.view = view;
    }

    // a tap goes back, a drag moves the button and the menu vertically within the screen
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.view.webviewtool_y = (int) event.getRawY();
                this.view.canscroll = true;
                this.view.change = false;
                break;
            case MotionEvent.ACTION_UP:
                if (!this.view.change) {
                    // A tap steps back through the page's own history while that history holds
                    // more than one entry; with one entry or none, it closes the activity instead.
                    if (this.view.historyback.size() > 1) {
                        this.view.back();
                    } else {
                        this.view.context.finish();
                    }
                }
                this.view.canscroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int movey = ((int) event.getRawY()) - this.view.webviewtool_y;
                int l = v.getLeft();
                int l_t = this.view.menu.getLeft();
                int t = v.getTop() + movey;
                int r = v.getRight();
                int r_t = this.view.menu.getRight();
                int b = v.getBottom() + movey;
                // Because t - v.getTop() equals movey, a move is applied only when the finger is
                // more than 5 px from the last applied position.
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
                    // The menu gets the same top and bottom as this control and keeps its own left
                    // and right, so the two move together.
                    this.view.menu.layout(l_t, t, r_t, b);
                    this.view.webviewtool_y = (int) event.getRawY();
                    this.view.change = true;
                    break;
                }
        }
        return false;
    }
}
