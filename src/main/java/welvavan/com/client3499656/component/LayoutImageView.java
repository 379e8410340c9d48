package welvavan.com.client3499656.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of a card's pictures.
 */
public class LayoutImageView extends LinearLayout
{
  public LayoutImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
}
