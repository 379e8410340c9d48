/*
 * Draws a row of dots, one for each page, with the dot at pageIndex in the current-page colour and
 * the others in the plain colour. The view's width comes from the page count and the height it is
 * given.
 */
package welvavan.com.client3499656.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import welvavan.com.client3499656.R;

/**
 * A row of dots, one a page, the current page's dot in another colour.
 */
public class PointPageView extends View
{
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int pageCount;
  private int pageIndex;

  public PointPageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public final void setPageCount(int count)
  {
    this.pageCount = count;
    // A new count changes the width, so layout is redone as well as drawing.
    requestLayout();
    invalidate();
  }

  public final void setPageIndex(int index)
  {
    this.pageIndex = index;
    invalidate();
  }

  public final int getPageIndex()
  {
    return this.pageIndex;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int height = MeasureSpec.getSize(heightMeasureSpec);
    // Each page gets a square cell as tall as the view. Five pages at 20 px give 100 x 20, and
    // zero pages give zero width.
    setMeasuredDimension(this.pageCount * height, height);
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    float radius = getHeight() / 4F;
    for (int i = 0; i < this.pageCount; i++)
    {
      this.paint.setColor(getResources().getColor(i == this.pageIndex ? R.color.module_dot_current : R.color.module_dot));
      // Dot i sits centred in its cell: for a height of 20, dot 2 is at x 50, y 10, radius 5.
      canvas.drawCircle(getHeight() * (i + 0.5F), getHeight() / 2F, radius, this.paint);
    }
  }
}
