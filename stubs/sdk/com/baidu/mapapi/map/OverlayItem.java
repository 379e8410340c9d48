// Stand-in for Baidu's map SDK (com.baidu.mapapi.map), which this project can't use: one marker of
// an ItemizedOverlay.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class OverlayItem
{
  private final GeoPoint point;

  public OverlayItem(GeoPoint point, String title, String snippet)
  {
    // Title and snippet are dropped in this stub, while Baidu's OverlayItem keeps them.
    this.point = point;
  }

  public GeoPoint getPoint()
  {
    return this.point;
  }
}
