// Stand-in for Google's map API (com.google.android.gms.maps), which this project can't use: the
// map view. It draws no map; it holds its GoogleMap, shows the open info window, and hands a tap
// to the map.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout
{
  private final GoogleMap map = new GoogleMap(this);

  public MapView(Context context)
  {
    super(context);
  }

  /**
   * Never null here; Google's getMap can return null.
   */
  public final GoogleMap getMap()
  {
    return this.map;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_UP)
      this.map.tap(new Point((int)event.getX(), (int)event.getY()));
    return true;
  }
}
