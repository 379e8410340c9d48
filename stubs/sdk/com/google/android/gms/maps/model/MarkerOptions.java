// Stand-in for Google's map API (com.google.android.gms.maps.model), which this project can't use:
// what a new marker is made of.
package com.google.android.gms.maps.model;

public final class MarkerOptions
{
  private LatLng position;
  private String title;

  public MarkerOptions position(LatLng position)
  {
    this.position = position;
    return this;
  }

  public MarkerOptions title(String title)
  {
    this.title = title;
    return this;
  }

  public LatLng getPosition()
  {
    return this.position;
  }

  public String getTitle()
  {
    return this.title;
  }
}
