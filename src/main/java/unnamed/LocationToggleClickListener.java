/*
 * Location button listener that does not toggle anything itself. It posts a LocationToggleTask to
 * the map view's handler.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.CListMapView;

public final class LocationToggleClickListener
    implements android.view.View.OnClickListener
{
    /**
     * Package-visible so LocationToggleTask can reach the map view.
     */
    final CListMapView mapView;

    public LocationToggleClickListener(CListMapView mapView)
    {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View v)
    {
        CListMapView.getUiHandler(mapView).post(new LocationToggleTask(this));
    }
}
