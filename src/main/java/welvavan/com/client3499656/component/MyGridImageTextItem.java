/*
 * Builds a focusable grid cell in code: a square picture of imageSize on each side above a centred
 * title as wide as the cell, starting on the item_focus background. Its focus and touch listeners
 * are given the cell itself.
 */
package welvavan.com.client3499656.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.GridItemFocusListener;
import unnamed.GridItemTouchListener;
import welvavan.com.client3499656.R;

/**
 * A grid cell: a picture over a title, highlighted while focused or pressed.
 */
public class MyGridImageTextItem extends LinearLayout
{
  public final ImageView imageView;
  public final TextView textView;

  public MyGridImageTextItem(Context context, int imageSize)
  {
    super(context);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER_HORIZONTAL);
    // Lets the cell take focus, so the focus listener has focus changes to react to.
    setFocusable(true);
    setBackgroundColor(getResources().getColor(R.color.item_focus));
    this.imageView = new ImageView(context);
    addView(this.imageView, new LayoutParams(imageSize, imageSize));
    this.textView = new TextView(context);
    this.textView.setGravity(Gravity.CENTER);
    addView(this.textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    setOnFocusChangeListener(new GridItemFocusListener(this));
    setOnTouchListener(new GridItemTouchListener(this));
  }
}
