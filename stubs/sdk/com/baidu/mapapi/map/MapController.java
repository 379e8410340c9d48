// Stand-in for Baidu's map SDK (com.baidu.mapapi.map), which this project can't use: moves and
// zooms a map view; an animation ends at once.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController
{
  private final MapView map;

  MapController(MapView map)
  {
    this.map = map;
  }

  public float setZoom(float zoom)
  {
    this.map.zoom = zoom;
    this.map.refresh();
    return zoom;
  }

  public void setCenter(GeoPoint point)
  {
    this.map.center = point;
    this.map.refresh();
  }

  /** Moves to point, then sends done (when given). */
  public void animateTo(GeoPoint point, Message done)
  {
    setCenter(point);
    if (done != null)
      done.sendToTarget();
  }

  /** Whether taps reach the overlays. */
  public void enableClick(boolean on)
  {
    this.map.clickable = on;
  }
}
