/*
 * Touch listener that tints a row with the pressed colour on touch down and with the normal colour
 * on every other event except move. It returns false, so the event is not consumed and the row's
 * click listener still receives it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class HighlightTouchListener
  implements View.OnTouchListener
{
  HighlightTouchListener(PostListAdapter adapter)
  {
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Up and cancel both restore the colour.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      view.setBackgroundColor(view.getResources().getColor(R.color.row_pressed));
    else if (event.getAction() != MotionEvent.ACTION_MOVE)
      view.setBackgroundColor(view.getResources().getColor(R.color.row_normal));
    return false;
  }
}
