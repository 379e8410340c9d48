/*
 * Location listener that copies each received fix into the map view's location data, updates the
 * location overlay, redraws the map and animates the map to the new position. POI callbacks do
 * nothing.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import welvavan.com.client3499656.view.CListMapView;

public final class MapLocationListener
  implements BDLocationListener
{
  private CListMapView mapView;

  public MapLocationListener(CListMapView mapView)
  {
    this.mapView = mapView;
  }

  @Override
  public final void onReceiveLocation(BDLocation location)
  {
    // A null location is skipped, so the last known position stays on the map.
    if (location != null)
    {
      CListMapView.getMyLocation(this.mapView).latitude = location.getLatitude();
      CListMapView.getMyLocation(this.mapView).longitude = location.getLongitude();
      CListMapView.getMyLocation(this.mapView).accuracy = location.getRadius();
      CListMapView.getMyLocation(this.mapView).direction = location.getDerect();
      CListMapView.getLocationOverlay(this.mapView).setData(CListMapView.getMyLocation(this.mapView));
      CListMapView.getMapView().refresh();
      // Map points take integer microdegrees, so a latitude of 30.5 becomes 30500000 and fractions
      // below that are cut off. A message with what 1 from the view's UI handler goes along with
      // the animation.
      CListMapView.getMapController(this.mapView).animateTo(new GeoPoint((int)(CListMapView.getMyLocation(this.mapView).latitude * 1000000.0D), (int)(CListMapView.getMyLocation(this.mapView).longitude * 1000000.0D)), CListMapView.getUiHandler(this.mapView).obtainMessage(1));
    }
  }

  @Override
  public final void onReceivePoi(BDLocation location)
  {
  }
}
