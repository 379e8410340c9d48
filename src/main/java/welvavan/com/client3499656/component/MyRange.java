/*
 * Lays out a minus button, a number field and a plus button in one row, with the field starting at
 * 1. The buttons and the text watcher are helper objects given this view, and they reach it
 * through the static accessors for the field, the maximum and the listeners. getValue reads the
 * number back from the field's text.
 */
package welvavan.com.client3499656.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.OnValueChangedListener;
import unnamed.RangeDecreaseListener;
import unnamed.RangeIncreaseListener;
import unnamed.RangeTextWatcher;

/**
 * A number from 1 to a maximum: minus, the number (typed or stepped) and plus; each new number is
 * reported to the change listener.
 */
public class MyRange extends LinearLayout
{
  private final EditText input;
  /**
   * Stays 99999 until setMax changes it; this class only stores the value and hands it out through
   * getMax.
   */
  private int max = 99999;
  private OnValueChangedListener valueChangedListener;
  private OnValueChangedListener increaseListener;
  private OnValueChangedListener decreaseListener;

  public MyRange(Context context)
  {
    this(context, null);
  }

  public MyRange(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setGravity(Gravity.CENTER_VERTICAL);
    Button minus = new Button(context);
    minus.setText("-");
    minus.setOnClickListener(new RangeDecreaseListener(this));
    this.input = new EditText(context);
    // Brings up a numeric keyboard for the field.
    this.input.setInputType(InputType.TYPE_CLASS_NUMBER);
    this.input.setText("1");
    this.input.addTextChangedListener(new RangeTextWatcher(this));
    Button plus = new Button(context);
    plus.setText("+");
    plus.setOnClickListener(new RangeIncreaseListener(this));
    addView(minus);
    // A width of 0 with weight 1 lets the field take all the space the two buttons leave.
    addView(this.input, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    addView(plus);
  }

  /**
   * Replacing the text also fires the RangeTextWatcher, as any text change does.
   */
  public void setCount(int count) { this.input.setText("" + count); }
  public void setMax(int max) { this.max = max; }
  public void setOnChange(OnValueChangedListener listener) { this.valueChangedListener = listener; }
  public static EditText getInput(MyRange range) { return range.input; }

  /** The number shown; 1 while the field holds none. */
  public int getValue()
  {
    try
    {
      // Text "12" gives 12; an empty field or a number too large for an int throws
      // NumberFormatException, and the method returns 1.
      return Integer.parseInt(this.input.getText().toString());
    }
    catch (NumberFormatException e)
    {
      return 1;
    }
  }

  public static int getMax(MyRange range) { return range.max; }

  public static OnValueChangedListener getValueChangedListener(MyRange range)
  {
    return range.valueChangedListener;
  }

  public static OnValueChangedListener getIncreaseListener(MyRange range) { return range.increaseListener; }
  public static OnValueChangedListener getDecreaseListener(MyRange range) { return range.decreaseListener; }
}
