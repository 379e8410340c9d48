/*
 * Inflates the action_edit_item layout into itself and exposes its icon, button, text input and
 * counter label. TextLengthWatcher reads the input and writes the counter to show and cap the
 * length.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import welvavan.com.client3499656.view.ActionView;

public final class EditItemView extends LinearLayout
{
  public ImageView icon;
  public Button button;
  public EditText input;
  public TextView counter;

  /**
   * The ActionView argument is not stored; only the context is used.
   */
  public EditItemView(ActionView view, Context context)
  {
    super(context);
    inflate(context, R.layout.action_edit_item, this);
    this.icon = ((ImageView)findViewById(R.id.action_edit_icon));
    this.button = ((Button)findViewById(R.id.action_edit_button));
    this.input = ((EditText)findViewById(R.id.action_edit_input));
    this.counter = ((TextView)findViewById(R.id.action_edit_counter));
  }
}
