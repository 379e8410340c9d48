// Stand-in for Baidu's map SDK (com.baidu.mapapi.map), which this project can't use: turns map
// points into view pixels and back.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public interface Projection
{
  Point toPixels(GeoPoint point, Point out);

  GeoPoint fromPixels(int x, int y);
}
