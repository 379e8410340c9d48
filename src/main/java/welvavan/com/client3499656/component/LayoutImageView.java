package welvavan.com.client3499656.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.LogUtil;
import welvavan.com.client3499656.BaseActivity;

/**
 * A row of a card's pictures.
 */
public class LayoutImageView extends LinearLayout
{
  public LayoutImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  /**
   * Shows the pictures at these addresses: side by side as squares of a quarter of the screen's
   * width, or one under the other at its full width when the row is vertical.
   */
  public void setImageResource(BaseActivity activity, ArrayList urls)
  {
    removeAllViews();
    boolean vertical = getOrientation() == VERTICAL;
    int width = vertical ? activity.screenWidth : activity.screenWidth / 4;
    int height = vertical ? width * 3 / 4 : width;
    for (Object url : urls)
    {
      ImageView image = new ImageView(activity);
      image.setScaleType(ImageView.ScaleType.CENTER_CROP);
      addView(image, new LayoutParams(width, height));
      activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, (String)url, width, height), image, activity.defaultImage, width, height, null, 0);
    }
  }
}
