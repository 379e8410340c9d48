package unnamed;

import welvavan.com.client3499656.view.CListMapView;

/**
 * Refresh callback that resumes the shared map view; the constructor argument is not kept.
 */
public final class MapResumeCallback
  implements GridRefreshListener
{
  public MapResumeCallback(CListMapView mapView)
  {
  }

  @Override
  public final void onRefresh()
  {
    CListMapView.getMapView().onResume();
  }
}
