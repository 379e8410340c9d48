// Stand-in for Baidu's location SDK (com.baidu.location), which this project can't use: one
// position of the device, in degrees, with its accuracy radius (m) and direction (degrees).
package com.baidu.location;

public class BDLocation
{
  private final double latitude;
  private final double longitude;
  private final float radius;
  private final float direction;

  public BDLocation(double latitude, double longitude, float radius, float direction)
  {
    this.latitude = latitude;
    this.longitude = longitude;
    this.radius = radius;
    this.direction = direction;
  }

  public double getLatitude()
  {
    return this.latitude;
  }

  public double getLongitude()
  {
    return this.longitude;
  }

  public float getRadius()
  {
    return this.radius;
  }

  public float getDerect()
  {
    return this.direction;
  }
}
