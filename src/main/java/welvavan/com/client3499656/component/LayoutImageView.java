package welvavan.com.client3499656.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ItemSevenSourceLaunchListener;
import unnamed.ItemSixSourceLaunchListener;
import unnamed.LogUtil;
import unnamed.SourceItemInfo;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.ImageViewDialogActivity;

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
   * Shows the pictures at these addresses (or SourceItemInfo): side by side as squares of a
   * quarter of the screen's width, or one under the other at its full width when the row is
   * vertical. Pictures 6 and 7 open full screen when tapped.
   */
  public void setImageResource(BaseActivity activity, ArrayList urls)
  {
    // Earlier pictures are removed, so repeated calls do not stack rows.
    removeAllViews();
    boolean vertical = getOrientation() == VERTICAL;
    // For a 1080 px screen: a horizontal row gives 270 × 270 squares, and a vertical one gives
    // 1080 × 810.
    int width = vertical ? activity.screenWidth : activity.screenWidth / 4;
    int height = vertical ? width * 3 / 4 : width;
    ArrayList sources = new ArrayList();
    for (Object url : urls)
    {
      // Each entry must be a SourceItemInfo or a String. Any other type fails the String cast.
      SourceItemInfo source = (url instanceof SourceItemInfo) ? (SourceItemInfo)url : new SourceItemInfo();
      if (!(url instanceof SourceItemInfo))
        source.sourceId = (String)url;
      sources.add(source);
      ImageView image = new ImageView(activity);
      image.setScaleType(ImageView.ScaleType.CENTER_CROP);
      addView(image, new LayoutParams(width, height));
      // The requested image is sized to the view, width by height.
      activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, source.sourceId, width, height), image, activity.defaultImage, width, height, null, 0);
    }
    // One child is added per entry, so child index 6 matches sources index 6. The listener is only
    // set when at least seven pictures exist.
    if (sources.size() > 6)
      getChildAt(6).setOnClickListener(new ItemSixSourceLaunchListener(this, new Intent(activity, ImageViewDialogActivity.class), sources, activity));
    // Likewise, index 7 needs at least eight pictures.
    if (sources.size() > 7)
      getChildAt(7).setOnClickListener(new ItemSevenSourceLaunchListener(this, new Intent(activity, ImageViewDialogActivity.class), sources, activity));
  }
}
