/*
 * Flips the map view's locating flag and applies the new state. Turning it on starts the location
 * client if needed, sets up location, requests a fix, enables the compass and shows the "on"
 * button image. Turning it off stops the client if it is running, disables the compass and shows
 * the "off" image.
 */
package unnamed;

import welvavan.com.client3499656.view.CListMapView;

final class LocationToggleTask
    implements Runnable
{
    private LocationToggleClickListener owner;

    LocationToggleTask(LocationToggleClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        CListMapView.setLocating(owner.mapView, !CListMapView.isLocating(owner.mapView));
        if(CListMapView.isLocating(owner.mapView))
        {
            // The isStarted checks keep the code from starting a client that is already running or
            // stopping one that is already stopped.
            if(!CListMapView.getLocationClient(owner.mapView).isStarted())
                CListMapView.getLocationClient(owner.mapView).start();
            CListMapView.initLocation(owner.mapView);
            CListMapView.getLocationClient(owner.mapView).requestLocation();
            CListMapView.getLocationOverlay(owner.mapView).enableCompass();
            CListMapView.getLocationButton(owner.mapView).setBackgroundResource(R.drawable.map_location_on);
        } else
        {
            if(CListMapView.getLocationClient(owner.mapView).isStarted())
                CListMapView.getLocationClient(owner.mapView).stop();
            CListMapView.getLocationOverlay(owner.mapView).disableCompass();
            CListMapView.getLocationButton(owner.mapView).setBackgroundResource(R.drawable.map_location_off);
        }
    }
}
