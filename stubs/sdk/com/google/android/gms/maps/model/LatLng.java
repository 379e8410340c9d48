// Stand-in for Google's map API (com.google.android.gms.maps.model), which this project can't use:
// a position in degrees.
package com.google.android.gms.maps.model;

public final class LatLng
{
  public final double latitude;
  public final double longitude;

  /**
   * Unlike Google's LatLng, nothing is clamped or wrapped.
   */
  public LatLng(double latitude, double longitude)
  {
    this.latitude = latitude;
    this.longitude = longitude;
  }
}
