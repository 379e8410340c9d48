/*
 * Click listener that reloads the content page by calling ContentShowView.refresh(); it holds no
 * state of its own.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.ContentShowView;

public final class ContentShowRefreshListener implements View.OnClickListener {
    private ContentShowView view;

    public ContentShowRefreshListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.refresh();
    }
}
