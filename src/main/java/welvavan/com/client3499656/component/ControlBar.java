package welvavan.com.client3499656.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The image viewer's control bar: shown on a touch and hidden again after a while untouched; a
 * tap toggles it.
 */
public class ControlBar extends LinearLayout
{
  private final Runnable hide = new Runnable()
  {
    public void run()
    {
      setVisibility(GONE);
    }
  };

  public ControlBar(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public final void show()
  {
    setVisibility(VISIBLE);
    // Any pending hide is dropped first, so each show restarts the full 5000 ms. Without this, an
    // earlier hide could end the bar too soon.
    removeCallbacks(this.hide);
    postDelayed(this.hide, 5000);
  }

  public final void toggle()
  {
    if (getVisibility() == VISIBLE)
      this.hide.run();
    else
      show();
  }
}
