/*
 * Click listener that hands forward navigation to the content view; all the logic is in
 * ContentShowView.forward().
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.ContentShowView;

public final class ContentShowForwardListener implements View.OnClickListener {
    private ContentShowView view;

    public ContentShowForwardListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.forward();
    }
}
