// Stand-in for Google's map API (com.google.android.gms.maps), which this project can't use: a
// map's markers, camera (centre and zoom) and info window. A tap on a marker opens its info window
// (from the adapter, else its title); a tap elsewhere closes it.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap
{
  public interface InfoWindowAdapter
  {
    View getInfoWindow(Marker marker);

    View getInfoContents(Marker marker);
  }

  /** A marker's size in pixels; it stands on its point. */
  private static final int MARKER_WIDTH = 20;
  private static final int MARKER_HEIGHT = 34;
  private final MapView view;
  private final List<Marker> markers = new ArrayList<Marker>();
  private InfoWindowAdapter adapter;
  private View window;
  private Marker shown;
  LatLng target = new LatLng(0, 0);
  float zoom = 2;

  GoogleMap(MapView view)
  {
    this.view = view;
  }

  public Marker addMarker(MarkerOptions options)
  {
    Marker marker = new Marker(this, options.getPosition(), options.getTitle());
    this.markers.add(marker);
    return marker;
  }

  public void setInfoWindowAdapter(InfoWindowAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void moveCamera(CameraUpdate update)
  {
    this.target = update.target;
    this.zoom = update.zoom;
  }

  public Projection getProjection()
  {
    return new Projection(this, this.view.getWidth(), this.view.getHeight());
  }

  /**
   * Unlike Google's map, a marker tap here never moves the camera to the marker.
   */
  void tap(Point at)
  {
    Projection projection = getProjection();
    for (int i = this.markers.size() - 1; i >= 0; i--)
    {
      Point spot = projection.toScreenLocation(this.markers.get(i).getPosition());
      if ((Math.abs(at.x - spot.x) <= MARKER_WIDTH / 2) && (at.y <= spot.y) && (at.y >= spot.y - MARKER_HEIGHT))
      {
        this.markers.get(i).showInfoWindow();
        return;
      }
    }
    hideInfoWindow(this.shown);
  }

  /** Shows marker's info window above it: the adapter's window, else its contents, else the title. */
  public void showInfoWindow(Marker marker)
  {
    hideInfoWindow(this.shown);
    View window = this.adapter == null ? null : this.adapter.getInfoWindow(marker);
    if ((window == null) && (this.adapter != null))
      window = this.adapter.getInfoContents(marker);
    if (window == null)
    {
      window = new TextView(this.view.getContext());
      ((TextView)window).setText(marker.getTitle());
    }
    if (window.getParent() != null)
      ((ViewGroup)window.getParent()).removeView(window);
    Point spot = getProjection().toScreenLocation(marker.getPosition());
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    params.leftMargin = spot.x;
    params.topMargin = Math.max(0, spot.y - MARKER_HEIGHT * 2);
    // Added as a live view; Google's map shows an image of it, so later changes don't appear.
    this.view.addView(window, params);
    this.window = window;
    this.shown = marker;
  }

  public void hideInfoWindow(Marker marker)
  {
    if ((marker == null) || (marker != this.shown))
      return;
    this.view.removeView(this.window);
    this.window = null;
    this.shown = null;
  }

  public boolean isInfoWindowShown(Marker marker)
  {
    return (marker != null) && (marker == this.shown);
  }
}
