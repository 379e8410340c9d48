// Stand-in for Google's map API (com.google.android.gms.maps), which this project can't use: makes
// camera moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory
{
  public static CameraUpdate newLatLngZoom(LatLng target, float zoom)
  {
    return new CameraUpdate(target, zoom);
  }
}
