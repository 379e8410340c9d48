package welvavan.com.client3499656;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageLoader;

/**
 * Shows the picture whose address the "SourceID" extra holds.
 */
public class ImageViewDialogActivity extends Activity
{
  private static final ImageLoader imageLoader = new ImageLoader();

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ImageView image = new ImageView(this);
    setContentView(image);
    imageLoader.displayImage(this, getIntent().getStringExtra("SourceID"), image, null, 0, 0, null, 0);
  }
}
