package welvavan.com.client3499656.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list placed inside a scrolling page: it takes the height of all its rows instead of
 * scrolling on its own.
 */
public class MyListView extends ListView
{
  public MyListView(Context context)
  {
    super(context);
  }

  public MyListView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // Given room for every row, the list becomes as tall as all of them and never scrolls itself.
    // The shift keeps the size clear of the spec's two mode bits.
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
  }
}
