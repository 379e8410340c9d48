// Stand-in for Google's map API (com.google.android.gms.maps.model), which this project can't use:
// a marker on a GoogleMap, with its title and info window.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker
{
  private final GoogleMap map;
  private final LatLng position;
  private final String title;

  public Marker(GoogleMap map, LatLng position, String title)
  {
    this.map = map;
    this.position = position;
    this.title = title;
  }

  public String getTitle()
  {
    return this.title;
  }

  public LatLng getPosition()
  {
    return this.position;
  }

  public void showInfoWindow()
  {
    this.map.showInfoWindow(this);
  }

  public void hideInfoWindow()
  {
    this.map.hideInfoWindow(this);
  }

  public boolean isInfoWindowShown()
  {
    return this.map.isInfoWindowShown(this);
  }
}
