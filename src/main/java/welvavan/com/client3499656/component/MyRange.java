package welvavan.com.client3499656.component;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.OnValueChangedListener;

/**
 * A quantity of at least 1: a field between a minus and a plus button, which tells its listener
 * each new value.
 */
public class MyRange extends LinearLayout
{
  private final EditText input;
  private OnValueChangedListener listener;

  public MyRange(Context context)
  {
    super(context);
    this.input = new EditText(context);
    this.input.setInputType(InputType.TYPE_CLASS_NUMBER);
    this.input.setText("1");
    addView(step(context, "-", -1));
    addView(this.input);
    addView(step(context, "+", 1));
  }

  private Button step(Context context, String label, final int delta)
  {
    Button button = new Button(context);
    button.setText(label);
    button.setOnClickListener(new OnClickListener()
    {
      public void onClick(View view)
      {
        int value = Math.max(1, getValue() + delta);
        MyRange.this.input.setText(String.valueOf(value));
        if (MyRange.this.listener != null)
          MyRange.this.listener.onValueChanged(value);
      }
    });
    return button;
  }

  public void setOnChange(OnValueChangedListener listener)
  {
    this.listener = listener;
  }

  public int getValue()
  {
    try
    {
      return Integer.parseInt(this.input.getText().toString());
    }
    catch (NumberFormatException e)
    {
      return 1;
    }
  }
}
