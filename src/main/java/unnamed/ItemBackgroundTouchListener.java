/*
 * Swaps a list row's bubble background between pressed and normal drawables. It picks the top,
 * middle, bottom or only shape from the row's position in the adapter's item list.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class ItemBackgroundTouchListener implements View.OnTouchListener {
  private OptionAdapter adapter;
  private int position;

  ItemBackgroundTouchListener(OptionAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // A press shows the pressed variant, a move keeps the current one, and any other action such
    // as up or cancel restores the normal variant.
    if(event.getAction() == MotionEvent.ACTION_DOWN) {
      // Example: with three items, position 0 is top, 1 is middle and 2 is bottom; with one item,
      // position 0 is both first and last and gets the only shape.
      if(this.position == 0)
        if(this.position == this.adapter.items.size() - 1)
          view.setBackgroundResource(R.drawable.bubble_custom_choice_only_pressed);
        else
          view.setBackgroundResource(R.drawable.bubble_custom_choice_top_pressed);
      else if(this.position == this.adapter.items.size() - 1)
        view.setBackgroundResource(R.drawable.bubble_custom_choice_bottom_pressed);
      else
        view.setBackgroundResource(R.drawable.bubble_custom_choice_middle_pressed);
    }
    else if(event.getAction() != MotionEvent.ACTION_MOVE) {
      if(this.position == 0)
        if(this.position == this.adapter.items.size() - 1)
          view.setBackgroundResource(R.drawable.bubble_custom_choice_only);
        else
          view.setBackgroundResource(R.drawable.bubble_custom_choice_top);
      else if(this.position == this.adapter.items.size() - 1)
        view.setBackgroundResource(R.drawable.bubble_custom_choice_bottom);
      else
        view.setBackgroundResource(R.drawable.bubble_custom_choice_middle);
    }
    // Returns false so the touch is not consumed and normal click handling still runs.
    return false;
  }
}
