// Stand-in for Google's map API (com.google.android.gms.maps), which this project can't use: where
// a camera move goes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate
{
  final LatLng target;
  final float zoom;

  CameraUpdate(LatLng target, float zoom)
  {
    this.target = target;
    this.zoom = zoom;
  }
}
