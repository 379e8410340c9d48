// Stand-in for Baidu's map SDK (com.baidu.mapapi.map), which this project can't use: the map view.
// It holds the map's centre and zoom, its overlays and the views placed on it at map points, draws
// no map, and hands a tap to its overlays at the point tapped.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup
{
  /** Where a view stands on the map: its bottom centre at point (at the top left without one). */
  public static class LayoutParams extends ViewGroup.LayoutParams
  {
    public GeoPoint point;
    public int align;

    public LayoutParams(int width, int height, GeoPoint point, int align)
    {
      super(width, height);
      this.point = point;
      this.align = align;
    }
  }

  private final List<Overlay> overlays = new ArrayList<Overlay>();
  private final MapController controller = new MapController(this);
  GeoPoint center = new GeoPoint(0, 0);
  float zoom = 12;
  boolean clickable = true;
  private boolean zoomControls;

  public MapView(Context context)
  {
    super(context);
  }

  public List<Overlay> getOverlays()
  {
    return this.overlays;
  }

  public MapController getController()
  {
    return this.controller;
  }

  public GeoPoint getMapCenter()
  {
    return this.center;
  }

  public float getZoomLevel()
  {
    return this.zoom;
  }

  /** The zoom buttons are not drawn here; the setting is only kept. */
  public void setBuiltInZoomControls(boolean on)
  {
    this.zoomControls = on;
  }

  public void refresh()
  {
    requestLayout();
    invalidate();
  }

  public void onResume()
  {
    refresh();
  }

  public void onPause()
  {
  }

  public void onSaveInstanceState(Bundle state)
  {
    state.putInt("centerLatE6", this.center.getLatitudeE6());
    state.putInt("centerLngE6", this.center.getLongitudeE6());
    state.putFloat("zoom", this.zoom);
  }

  /** Frees the map: its overlays and placed views are gone. */
  public void destroy()
  {
    this.overlays.clear();
    removeAllViews();
  }

  /** Screen pixels to map points and back, about the centre at this zoom (2^zoom x 256 pixels a turn). */
  public Projection getProjection()
  {
    final double scale = 256 * Math.pow(2, this.zoom) / 360 / 1e6;
    final int halfWidth = getWidth() / 2;
    final int halfHeight = getHeight() / 2;
    return new Projection()
    {
      public Point toPixels(GeoPoint point, Point out)
      {
        if (out == null)
          out = new Point();
        out.x = halfWidth + (int)Math.round((point.getLongitudeE6() - center.getLongitudeE6()) * scale);
        out.y = halfHeight - (int)Math.round((point.getLatitudeE6() - center.getLatitudeE6()) * scale);
        return out;
      }

      public GeoPoint fromPixels(int x, int y)
      {
        return new GeoPoint(center.getLatitudeE6() + (int)Math.round((halfHeight - y) / scale), center.getLongitudeE6() + (int)Math.round((x - halfWidth) / scale));
      }
    };
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    if ((event.getAction() == MotionEvent.ACTION_UP) && this.clickable)
    {
      GeoPoint point = getProjection().fromPixels((int)event.getX(), (int)event.getY());
      for (int i = this.overlays.size() - 1; i >= 0; i--)
        if (this.overlays.get(i).onTap(point, this))
          break;
    }
    return true;
  }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec)
  {
    measureChildren(widthSpec, heightSpec);
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b)
  {
    Projection projection = getProjection();
    for (int i = 0; i < getChildCount(); i++)
    {
      View child = getChildAt(i);
      GeoPoint point = ((LayoutParams)child.getLayoutParams()).point;
      int width = child.getMeasuredWidth();
      int height = child.getMeasuredHeight();
      Point at = point == null ? new Point(width / 2, height) : projection.toPixels(point, null);
      child.layout(at.x - width / 2, at.y - height, at.x - width / 2 + width, at.y);
    }
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams params)
  {
    return params instanceof LayoutParams;
  }

  @Override
  protected ViewGroup.LayoutParams generateDefaultLayoutParams()
  {
    return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, 0);
  }

  @Override
  protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params)
  {
    return new LayoutParams(params.width, params.height, null, 0);
  }
}
