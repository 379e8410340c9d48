// Stand-in for Baidu's map SDK (com.baidu.platform.comapi.basestruct), which this project can't
// use: a point on the map in millionths of a degree.
package com.baidu.platform.comapi.basestruct;

public class GeoPoint
{
  private final int latitudeE6;
  private final int longitudeE6;

  public GeoPoint(int latitudeE6, int longitudeE6)
  {
    this.latitudeE6 = latitudeE6;
    this.longitudeE6 = longitudeE6;
  }

  public int getLatitudeE6()
  {
    return this.latitudeE6;
  }

  public int getLongitudeE6()
  {
    return this.longitudeE6;
  }
}
