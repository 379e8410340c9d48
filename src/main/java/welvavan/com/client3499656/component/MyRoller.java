/*
 * Stacks two vertical containers in one frame, both full width and as tall as their content. On
 * each roll the current container slides out by its own size and the next one slides in to take
 * its place. Callers fill the public containers, and setAnimation only starts the two matching
 * slides that slide builds.
 */
package welvavan.com.client3499656.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Shows one entry at a time: at each roll the current entry leaves and the next one comes in.
 */
public class MyRoller extends FrameLayout
{
  public LinearLayout currentContainer;
  public LinearLayout nextContainer;

  public MyRoller(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.currentContainer = new LinearLayout(context);
    this.nextContainer = new LinearLayout(context);
    this.currentContainer.setOrientation(LinearLayout.VERTICAL);
    this.nextContainer.setOrientation(LinearLayout.VERTICAL);
    addView(this.currentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    addView(this.nextContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  /** Rolls: upwards, or to the left for animation 1. */
  public final void setAnimation(int animation)
  {
    boolean sideways = animation == 1;
    this.currentContainer.startAnimation(slide(sideways, 0, -1));
    this.nextContainer.startAnimation(slide(sideways, 1, 0));
  }

  private static Animation slide(boolean sideways, float from, float to)
  {
    int self = Animation.RELATIVE_TO_SELF;
    // For animation 1 the move is along x, otherwise along y. The from and to values are fractions
    // of the view's own size, so current goes from 0 to -1 (out by its full size) and next goes
    // from 1 to 0. Fill-after keeps each container where its 500 ms slide ends.
    Animation slide = sideways ? new TranslateAnimation(self, from, self, to, self, 0, self, 0) : new TranslateAnimation(self, 0, self, 0, self, from, self, to);
    slide.setDuration(500);
    slide.setFillAfter(true);
    return slide;
  }
}
