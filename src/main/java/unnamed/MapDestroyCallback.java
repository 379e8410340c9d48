/*
 * Stop callback for the map screen: it stops location updates when a client exists, then destroys
 * the shared map view.
 */
package unnamed;

import welvavan.com.client3499656.view.CListMapView;

public final class MapDestroyCallback
  implements StopCallback
{
  private CListMapView mapView;

  public MapDestroyCallback(CListMapView mapView)
  {
    this.mapView = mapView;
  }

  @Override
  public final void onStop()
  {
    if (CListMapView.getLocationClient(this.mapView) != null)
      CListMapView.getLocationClient(this.mapView).stop();
    CListMapView.getMapView().destroy();
  }
}
