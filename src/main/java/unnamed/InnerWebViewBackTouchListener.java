/*
 * Handles touches on the inner web view's floating back control. It uses gesture fields on
 * InnerWebView that the toolbar listener also uses: DOWN records the raw y and clears the drag
 * mark, and each applied MOVE sets it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import welvavan.com.client3499656.view.InnerWebView;

public final class InnerWebViewBackTouchListener implements View.OnTouchListener {
    private InnerWebView view;

    public InnerWebViewBackTouchListener(InnerWebView view) {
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
                // A tap does what the back button's click does: it goes back and updates the
                // forward icon, or it finishes the activity when the web view has no history to go
                // back to.
                if (!this.view.change) {
                    if (this.view.webView.canGoBack()) {
                        this.view.webView.goBack();
                        if (this.view.historyforward.size() > 1 || this.view.webView.canGoForward()) {
                            this.view.forward.setImageResource(R.drawable.ic_forward_active);
                        } else {
                            this.view.forward.setImageResource(R.drawable.ic_forward_grey);
                        }
                    } else {
                        this.view.context.finish();
                    }
                }
                this.view.canscroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Since t - v.getTop() equals movey, a move is applied only past 5 px from the
                // last applied y. The anchor is not reset otherwise, so with 3 px steps the second
                // step is applied.
                int movey = ((int) event.getRawY()) - this.view.webviewtool_y;
                int l = v.getLeft();
                int l_t = this.view.menu.getLeft();
                int t = v.getTop() + movey;
                int r = v.getRight();
                int r_t = this.view.menu.getRight();
                int b = v.getBottom() + movey;
                if (this.view.canscroll && (Math.abs(t - v.getTop()) > 5 || Math.abs(b - v.getBottom()) > 5)) {
                    if (t < 0) {
                        t = 0;
                        b = v.getHeight();
                    }
                    // When the bottom would pass screenHeight, the control is pinned there: with
                    // height 80, a bottom of 1010 on a 1000 screen becomes bottom 1000 and top
                    // 920.
                    if (b > this.view.screenHeight) {
                        b = this.view.screenHeight;
                        t = b - v.getHeight();
                    }
                    v.layout(l, t, r, b);
                    this.view.menu.layout(l_t, t, r_t, b);
                    this.view.webviewtool_y = (int) event.getRawY();
                    this.view.change = true;
                    break;
                }
        }
        return false;
    }
}
