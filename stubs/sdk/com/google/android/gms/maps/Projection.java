// Stand-in for Google's map API (com.google.android.gms.maps), which this project can't use: turns
// map positions into view pixels and back, about the camera's centre (2^zoom x 256 pixels a turn).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public final class Projection
{
  private final LatLng target;
  private final double scale;
  private final int halfWidth;
  private final int halfHeight;

  Projection(GoogleMap map, int width, int height)
  {
    this.target = map.target;
    this.scale = 256 * Math.pow(2, map.zoom) / 360;
    this.halfWidth = width / 2;
    this.halfHeight = height / 2;
  }

  public Point toScreenLocation(LatLng position)
  {
    // Linear in latitude here; Google's map uses Mercator.
    return new Point(this.halfWidth + (int)Math.round((position.longitude - this.target.longitude) * this.scale), this.halfHeight - (int)Math.round((position.latitude - this.target.latitude) * this.scale));
  }

  public LatLng fromScreenLocation(Point point)
  {
    return new LatLng(this.target.latitude + (this.halfHeight - point.y) / this.scale, this.target.longitude + (point.x - this.halfWidth) / this.scale);
  }
}
