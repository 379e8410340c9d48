// Stand-in for Baidu's map SDK (com.baidu.mapapi.map), which this project can't use: a layer of a
// map view, told of the taps on the map.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public abstract class Overlay
{
  /** A tap at point; true when this layer took it. */
  public boolean onTap(GeoPoint point, MapView map)
  {
    return false;
  }
}
