package welvavan.com.client3499656.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A gallery that can be moved one picture back or on from any thread.
 */
public class MyGallery extends Gallery
{
  public MyGallery(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public final void scrollToPrevious()
  {
    move(-1);
  }

  public final void scrollToNext()
  {
    move(1);
  }

  /** Selects the picture step places on, when there is one; runs on the view's thread. */
  private void move(final int step)
  {
    // Posted so the gallery loops can call this from their own threads while the view only changes
    // on its own thread. At either end the step does nothing; there is no wrap.
    post(new Runnable()
    {
      public void run()
      {
        int position = getSelectedItemPosition() + step;
        if ((position >= 0) && (position < getCount()))
          setSelection(position, true);
      }
    });
  }
}
