/*
 * Lets its children take touches until its GestureDetector, which is fed every intercepted event,
 * reports one as handled. The layout then keeps the rest of the gesture and calls the slide
 * listener with itself.
 */
package welvavan.com.client3499656.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.RelativeSwipeGestureListener;

/**
 * A layout that takes a rightward swipe over its children for itself and tells its slide
 * listener of it.
 */
public class LayoutRelative extends RelativeLayout
{
  public boolean slideEnabled = true;
  public boolean touchEnabled = true;
  private boolean sliding;
  private View.OnClickListener slideListener;
  private final GestureDetector detector;

  public LayoutRelative(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // The gesture listener is given this layout, so it can reach the flags and static accessors
    // below.
    this.detector = new GestureDetector(context, new RelativeSwipeGestureListener(this));
  }

  public final void setSlideListener(View.OnClickListener listener)
  {
    this.slideListener = listener;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event)
  {
    // Clears the flag at the start of every gesture, so a value left by the last gesture does not
    // carry over.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      this.sliding = false;
    if (!this.detector.onTouchEvent(event))
      return super.onInterceptTouchEvent(event);
    if (this.slideListener != null)
      this.slideListener.onClick(this);
    // Returning true makes Android send the children ACTION_CANCEL and route the later events of
    // this gesture to this layout.
    return true;
  }

  public static View.OnClickListener getSlideListener(LayoutRelative layout)
  {
    return layout.slideListener;
  }

  public static boolean isSliding(LayoutRelative layout)
  {
    return layout.sliding;
  }

  public static void setSliding(LayoutRelative layout, boolean sliding)
  {
    layout.sliding = sliding;
  }
}
