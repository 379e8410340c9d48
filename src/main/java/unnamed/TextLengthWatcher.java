/*
 * Keeps an edit row's counter showing the input length with a suffix and caps the input at 140
 * characters. The counter turns red when the cap is hit and goes back to the normal color
 * otherwise.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import welvavan.com.client3499656.view.ActionView;

public final class TextLengthWatcher
  implements TextWatcher
{
  private ActionView view;
  private EditItemView holder;

  public TextLengthWatcher(ActionView view, EditItemView holder)
  {
    this.view = view;
    this.holder = holder;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    if (this.holder.input.getText().length() > 140)
    {
      this.holder.input.getText().subSequence(0, 140);
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // shows the current length and cuts the input at 140 characters
    this.holder.counter.setText(this.holder.input.getText().length() + this.view.getResources().getString(R.string.action_counter_suffix));
    if (this.holder.input.getText().length() > 140)
    {
      // setText calls this watcher again before returning. Pasting up to 150 characters first
      // shows 150, then the nested call shows 140 and sets the normal color. Back here, the
      // counter is set red.
      this.holder.input.setText(this.holder.input.getText().subSequence(0, 140));
      // Red marks that the limit was hit.
      this.holder.counter.setTextColor(Color.RED);
      return;
    }
    this.holder.counter.setTextColor(this.view.getResources().getColor(R.color.action_counter_normal));
  }
}
