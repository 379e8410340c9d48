package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import welvavan.com.client3499656.view.ActionView;

/**
 * Edit row inflated from a layout; exposes the icon, the button, the input field and the length
 * counter used by TextLengthWatcher.
 */
public final class EditItemView extends LinearLayout
{
  public ImageView icon;
  public Button button;
  public EditText input;
  public TextView counter;

  public EditItemView(ActionView view, Context context)
  {
    super(context);
    inflate(context, 2130903042, this);
    this.icon = ((ImageView)findViewById(2131361803));
    this.button = ((Button)findViewById(2131361804));
    this.input = ((EditText)findViewById(2131361805));
    this.counter = ((TextView)findViewById(2131361806));
  }
}
