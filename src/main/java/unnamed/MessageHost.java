/*
 * Builds a horizontal bar with a text field and a send button. Each click starts a SendMessageTask
 * on a new thread, and the task is handed this bar, whose getMessage and setMessage read and
 * replace the typed text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

/**
 * A chat's input bar: the text to send and the button that sends it.
 */
public final class MessageHost extends LinearLayout
  implements View.OnClickListener
{
  final WeShopMessageHistroyListView view;
  private final EditText input;

  public MessageHost(Context context, WeShopMessageHistroyListView view)
  {
    super(context);
    this.view = view;
    this.input = new EditText(context);
    // Width 0 with weight 1 lets the field take all the width the button leaves.
    addView(this.input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    Button send = new Button(context);
    send.setText(R.string.comment_send);
    send.setOnClickListener(this);
    addView(send);
  }

  public final String getMessage()
  {
    return this.input.getText().toString();
  }

  public final void setMessage(String text)
  {
    this.input.setText(text);
  }

  @Override
  public final void onClick(View button)
  {
    new Thread(new SendMessageTask(this)).start();
  }
}
