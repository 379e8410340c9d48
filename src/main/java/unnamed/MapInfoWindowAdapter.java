/*
 * Supplies a custom info window for map markers. One popup view is inflated when the adapter is
 * built and reused for every marker, with its title view set to the marker's title drawn in white.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import welvavan.com.client3499656.view.CListGMapView;

public final class MapInfoWindowAdapter
    implements GoogleMap.InfoWindowAdapter
{
    private final View infoView;

    public MapInfoWindowAdapter(CListGMapView mapView)
    {
        this.infoView = mapView.getLayoutInflater().inflate(R.layout.map_popup, null);
    }

    /**
     * The map asks for contents only when getInfoWindow returns null, which it never does here, so
     * this null is never used.
     */
    @Override
    public final View getInfoContents(Marker marker)
    {
        return null;
    }

    @Override
    public final View getInfoWindow(Marker marker)
    {
        String title = marker.getTitle();
        TextView titleView = (TextView)this.infoView.findViewById(R.id.item_title);
        // A null title clears the text, so the shared view never keeps the previous marker's
        // title.
        if (title != null)
        {
            SpannableString text = new SpannableString(title);
            // The whole title is white.
            text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), 0);
            titleView.setText(text);
        }
        else
        {
            titleView.setText("");
        }
        return this.infoView;
    }
}
