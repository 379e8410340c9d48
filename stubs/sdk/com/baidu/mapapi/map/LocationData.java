// Stand-in for Baidu's map SDK (com.baidu.mapapi.map), which this project can't use: the position
// a MyLocationOverlay marks, in degrees, with its accuracy (m) and direction (degrees).
package com.baidu.mapapi.map;

public class LocationData
{
  public double latitude;
  public double longitude;
  public float accuracy;
  public float direction;
}
