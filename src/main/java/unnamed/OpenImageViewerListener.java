/*
 * Click handler that opens the full image viewer for the dialog's source, passing its id as the
 * SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.ImageViewDialogActivity;
import welvavan.com.client3499656.ImageViewerActivity;

public final class OpenImageViewerListener implements View.OnClickListener
{
	private ImageViewDialogActivity activity;
	
	public OpenImageViewerListener(ImageViewDialogActivity activity)
	{
		this.activity = activity;
    }

    @Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(this.activity, ImageViewerActivity.class);
      
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
		this.activity.startActivity(intent);
		// Finishing the dialog keeps it off the back stack, so going back from the viewer skips
		// it.
		this.activity.finish();
	}
}
