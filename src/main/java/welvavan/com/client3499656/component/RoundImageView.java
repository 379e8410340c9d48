/*
 * Clips the image view to an oval outline, the largest circle centred in the view, so the picture
 * shows round.
 */
package welvavan.com.client3499656.component;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * An image view that shows its picture round: it clips to the largest circle centred in it.
 */
public class RoundImageView extends ImageView
{
  public RoundImageView(Context context)
  {
    this(context, null);
  }

  public RoundImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setOutlineProvider(new ViewOutlineProvider()
    {
      public void getOutline(View view, Outline outline)
      {
        // The circle's diameter is the shorter side. On a 100 x 60 view it spans x 20 to 80 and y
        // 0 to 60.
        int size = Math.min(view.getWidth(), view.getHeight());
        int left = (view.getWidth() - size) / 2;
        int top = (view.getHeight() - size) / 2;
        outline.setOval(left, top, left + size, top + size);
      }
    });
    // Without this the outline only shapes the shadow, not the drawn picture.
    setClipToOutline(true);
  }
}
