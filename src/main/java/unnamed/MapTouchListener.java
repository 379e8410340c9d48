/*
 * Passes every touch on the attached view to the map view's touch handler. It returns false, so
 * the touch is not consumed and the view still handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import welvavan.com.client3499656.view.CListGMapView;

public final class MapTouchListener implements View.OnTouchListener
{
    private CListGMapView mapView;

    public MapTouchListener(CListGMapView mapView)
    {
        this.mapView = mapView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        this.mapView.touchHandler.handleTouch();
        return false;
    }
}
