/*
 * Opens the post's own image full-screen: clicking it starts ImageViewDialogActivity, with the
 * image URL in the "SourceID" extra. DetailBinder attaches it only when that URL is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.ImageViewDialogActivity;

final class ThumbClickListener implements View.OnClickListener {
	private PostItem item;
	
	private DetailBinder owner;
	
	ThumbClickListener(final DetailBinder owner, final PostItem item)
	{
		this.owner = owner;
		this.item = item;
	}

    @Override
    public final void onClick(final View v) {
        Intent intent = new Intent(this.owner.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.item.image.url);
        this.owner.activity.startActivity(intent);
    }
}
