/*
 * Click handler for the save-image menu row. Each click starts a new ImageDownloadTask for the
 * image URL that ImageViewerActivity currently holds.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.ImageViewerActivity;

final class ImageDownloadClickListener
  implements View.OnClickListener
{
  private ImageListAdapter adapter;
  
  ImageDownloadClickListener(ImageListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View v)
  {
    new ImageDownloadTask(this.adapter.activity, ImageViewerActivity.getImageUrl(this.adapter.activity)).execute();
  }
}
