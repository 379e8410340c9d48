package welvavan.com.client3499656.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import unnamed.ScrollHandler;

/**
 * A scroll view that glides from a scroll offset back to its top, speed pixels every 5 ms; a
 * touch stops the glide.
 */
public class MyScrollViewTo extends ScrollView
{
  private int offset;
  private int speed;
  private boolean scrolling;
  private final ScrollHandler handler = new ScrollHandler(this);

  public MyScrollViewTo(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  /** Scrolls to offset, then glides back to 0 at speed (same sign as offset). */
  public final void scrollBack(int offset, int speed)
  {
    this.offset = offset;
    this.speed = speed;
    this.scrolling = true;
    // The view jumps to the offset first; the handler's messages then glide it back.
    scrollTo(0, offset);
    this.handler.sendEmptyMessage(0);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    // Only a press clears the flag; moves and releases never set it again.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      this.scrolling = false;
    return super.onTouchEvent(event);
  }

  public static int getOffset(MyScrollViewTo view)
  {
    return view.offset;
  }

  /** Moves the offset by step towards 0. */
  public static void moveOffset(MyScrollViewTo view, int step)
  {
    // With speed 20 from offset 300, the offset reaches 0 after 15 steps. A speed of the opposite
    // sign moves the offset away from 0.
    view.offset -= step;
  }

  public static int getSpeed(MyScrollViewTo view)
  {
    return view.speed;
  }

  public static void setSpeed(MyScrollViewTo view, int speed)
  {
    view.speed = speed;
  }

  public static boolean isScrolling(MyScrollViewTo view)
  {
    return view.scrolling;
  }

  public static View getScrollView(MyScrollViewTo view)
  {
    return view;
  }
}
