/*
 * Opens the share screen for a content page when its share control is clicked, passing along which
 * item and title to share.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.ShareActivity;
import welvavan.com.client3499656.view.ContentShowView;

public final class ContentShowShareListener implements View.OnClickListener {
    private PersonInfo info;
    private ContentShowView view;
    private ActionItem item;

    public ContentShowShareListener(ContentShowView view, ActionItem item, PersonInfo info) {
        this.view = view;
        this.item = item;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.view.context, ShareActivity.class);
        // The receiving activity has to read these extras under the keys "ActionItem" and "Title";
        // the title is read from the page's PersonInfo at click time.
        intent.putExtra("ActionItem", this.item);
        intent.putExtra("Title", this.info.title);
        this.view.context.startActivity(intent);
    }
}
