/*
 * An ImageView with no behaviour of its own; both constructor arguments go straight to ImageView.
 */
package welvavan.com.client3499656.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture of a picture module.
 */
public class FrameImageView extends ImageView
{
  public FrameImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
}
