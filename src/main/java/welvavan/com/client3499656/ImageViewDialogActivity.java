/*
 * Previews the picture named by the Intent's SourceID extra, sized to four fifths of the screen
 * width and loaded through the shared image loader; a tap hands off to OpenImageViewerListener.
 */
package welvavan.com.client3499656;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageLoader;
import unnamed.LogUtil;
import unnamed.OpenImageViewerListener;

/**
 * A small preview of the picture at "SourceID"; a tap opens it full screen.
 */
public class ImageViewDialogActivity extends Activity
{
  /**
   * Reuses BaseActivity's static loader.
   */
  private static final ImageLoader imageLoader = BaseActivity.sharedImageLoader;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.image_preview);
    ImageView image = (ImageView)findViewById(R.id.preview_image);
    // On a 1080-pixel-wide screen, 1080 * 4 / 5 = 864; integer division rounds down.
    int size = getResources().getDisplayMetrics().widthPixels * 4 / 5;
    imageLoader.displayImage(this, LogUtil.getImageUrl(this, getSourceId(this), size, 0), image, Integer.valueOf(R.drawable.default_image), size, 0, null, 0);
    image.setOnClickListener(new OpenImageViewerListener(this));
  }

  public static String getSourceId(ImageViewDialogActivity activity)
  {
    return activity.getIntent().getStringExtra("SourceID");
  }
}
