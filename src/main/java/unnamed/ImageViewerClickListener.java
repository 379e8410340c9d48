/*
 * Click handler that toggles the image viewer's control bar on each tap.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.ImageViewerActivity;

public final class ImageViewerClickListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public ImageViewerClickListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.controlBar.toggle();
  }
}
