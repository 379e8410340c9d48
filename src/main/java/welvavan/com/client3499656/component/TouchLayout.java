package welvavan.com.client3499656.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.TouchEventCallback;

/**
 * Holds a screen's content: hands each touch to the view's callback and, while touchable, leaves
 * the screen on a swipe to the right.
 */
public class TouchLayout extends FrameLayout
{
  private boolean touchable = true;
  private TouchEventCallback callback;
  private float downX;
  private float downY;

  public TouchLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public final void setTouchable(boolean touchable)
  {
    this.touchable = touchable;
  }

  public final void setTouchEventCallback(TouchEventCallback callback)
  {
    this.callback = callback;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    // The callback sees every event first, even the release that closes the screen.
    if (this.callback != null)
      this.callback.handleTouch(event);
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      this.downX = event.getX();
      this.downY = event.getY();
    }
    else if ((event.getAction() == MotionEvent.ACTION_UP) && isSwipeBack(event))
    {
      ((Activity)getContext()).finish();
    }
    // After finish the release is still dispatched, so children see the gesture end.
    return super.dispatchTouchEvent(event);
  }

  /** A mostly horizontal move to the right of over a third of the width. */
  private boolean isSwipeBack(MotionEvent event)
  {
    float dx = event.getX() - this.downX;
    float dy = Math.abs(event.getY() - this.downY);
    // For a layout 900 px wide, the move must go over 300 px to the right with under half as much
    // vertical drift. Leftward moves never count.
    return this.touchable && (dx > getWidth() / 3) && (dy < dx / 2);
  }
}
