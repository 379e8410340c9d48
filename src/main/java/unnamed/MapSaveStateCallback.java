package unnamed;

import android.os.Bundle;

import welvavan.com.client3499656.view.CListMapView;

/**
 * Saves the shared map view's state into the given bundle; the map view passed to the constructor
 * is not kept.
 */
public final class MapSaveStateCallback
  implements SaveStateCallback
{
  public MapSaveStateCallback(CListMapView mapView)
  {
  }

  @Override
  public final void saveMapState(Bundle bundle)
  {
    CListMapView.getMapView().onSaveInstanceState(bundle);
  }
}
