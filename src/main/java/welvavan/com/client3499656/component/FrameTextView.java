package welvavan.com.client3499656.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleInfo;

/**
 * A text in a frame: the frame's colours follow the module's style and the text's state.
 */
public class FrameTextView extends TextView
{
  public FrameTextView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  /**
   * Frames the text: state 1 (selected) in the badge colour, other states in the divider colour;
   * striped styles (8, 9) fill it with the theme's stripe or band colour.
   */
  public final void applyStyle(ModuleInfo info, int state, ModulePageLayout.Theme theme)
  {
    GradientDrawable frame = new GradientDrawable();
    // Style 8 fills with stripeColorOdd and style 9 with bandColorOdd. Any other style gets fill
    // 0, which is transparent.
    frame.setColor(info.itemStyle == 8 ? theme.stripeColorOdd : info.itemStyle == 9 ? theme.bandColorOdd : 0);
    // The stroke is 1 px. Any state other than 1 uses the divider colour.
    frame.setStroke(1, state == 1 ? theme.badgeColor : theme.dividerColorPrimary);
    // A new drawable each call, replacing whatever background was there.
    setBackground(frame);
  }
}
