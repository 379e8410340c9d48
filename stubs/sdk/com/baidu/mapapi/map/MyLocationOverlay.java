// Stand-in for Baidu's map SDK (com.baidu.mapapi.map), which this project can't use: the layer
// that marks the device's position, with its compass on or off.
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay
{
  private LocationData data;
  private boolean compass;

  public MyLocationOverlay(MapView map)
  {
  }

  public void setData(LocationData data)
  {
    this.data = data;
  }

  public LocationData getMyLocation()
  {
    return this.data;
  }

  public boolean enableCompass()
  {
    this.compass = true;
    return true;
  }

  public void disableCompass()
  {
    this.compass = false;
  }

  public boolean isCompassEnable()
  {
    return this.compass;
  }
}
