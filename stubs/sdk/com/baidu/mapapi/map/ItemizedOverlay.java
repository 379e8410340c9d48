// Stand-in for Baidu's map SDK (com.baidu.mapapi.map), which this project can't use: a layer of
// markers, each drawn with one marker picture standing on its point; a tap on a marker is handed
// to onTap(index).
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay
{
  private final Drawable marker;
  private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

  public ItemizedOverlay(Drawable marker, MapView map)
  {
    this.marker = marker;
  }

  public void addItem(OverlayItem item)
  {
    this.items.add(item);
  }

  public void addItem(List<OverlayItem> items)
  {
    this.items.addAll(items);
  }

  public OverlayItem getItem(int index)
  {
    return this.items.get(index);
  }

  public int size()
  {
    return this.items.size();
  }

  /** A tap on marker index; true when it was taken. */
  protected boolean onTap(int index)
  {
    return false;
  }

  /** Finds the marker under point (the top one) and hands it to onTap(index). */
  @Override
  public boolean onTap(GeoPoint point, MapView map)
  {
    Projection projection = map.getProjection();
    Point at = projection.toPixels(point, null);
    Rect bounds = this.marker.getBounds();
    for (int i = this.items.size() - 1; i >= 0; i--)
    {
      Point spot = projection.toPixels(this.items.get(i).getPoint(), null);
      if ((Math.abs(at.x - spot.x) <= bounds.width() / 2) && (at.y <= spot.y) && (at.y >= spot.y - bounds.height()))
        return onTap(i);
    }
    return false;
  }
}
