/*
 * Sets up the Baidu map for a CListMapView. It centres the map at zoom 14 on the first gallery
 * item's location and enables clicks and built-in zoom controls. It adds a marker overlay built
 * from the gallery items and the view's overlay items, then inflates the map popup, adds it to the
 * map and hides it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import welvavan.com.client3499656.view.CListMapView;

public final class MapSetupTask
    implements Runnable
{
    private CListMapView mapView;

    public MapSetupTask(CListMapView mapView)
    {
        this.mapView = mapView;
    }

    /**
     * Needs a first gallery item whose latitude and longitude strings parse as numbers, or
     * parseDouble throws. A latitude of "39.9" becomes 39900000 microdegrees, and the cast drops
     * any fraction.
     */
    @Override
    public final void run()
    {
        // GeoPoint takes latitude and longitude in microdegrees
        GeoPoint point = new GeoPoint((int)(1E+06D * Double.parseDouble(((GalleryItem)CListMapView.getData(mapView).galleryItems.get(0)).detail.location.latitude)), (int)(1E+06D * Double.parseDouble(((GalleryItem)CListMapView.getData(mapView).galleryItems.get(0)).detail.location.longitude)));
        CListMapView.getMapController(mapView).setZoom(14);
        CListMapView.getMapController(mapView).setCenter(point);
        CListMapView.getMapController(mapView).enableClick(true);
        CListMapView.getMapView().setBuiltInZoomControls(true);
        Drawable drawable = mapView.getResources().getDrawable(R.drawable.map_marker);
        // Overlay markers need bounds set, since a drawable's bounds start empty and it would draw
        // at zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CListMapView.setOverlay(mapView, new MapOverlay(mapView, drawable, CListMapView.getData(mapView).galleryItems, CListMapView.getMapView()));
        // The overlay joins the map's overlay list before its items are added, and refresh then
        // redraws the map with the markers.
        CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(mapView));
        CListMapView.getOverlay(mapView).addItem(CListMapView.getOverlayItems(mapView));
        CListMapView.getMapView().refresh();
        CListMapView.setPopupView(CListMapView.getActivity(mapView).getLayoutInflater().inflate(R.layout.map_popup, null));
        // The popup is added with no geo point and hidden at once, so it takes no space until made
        // visible.
        CListMapView.getMapView().addView(CListMapView.getPopupView(), new com.baidu.mapapi.map.MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, 0));
        CListMapView.getPopupView().setVisibility(View.GONE);
    }
}
