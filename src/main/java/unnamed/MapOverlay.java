/*
 * Marker layer for gallery entries. The constructor makes a marker for each entry that has a
 * location and keeps those entries in the same order. A first tap on a marker shows a popup with
 * the place name, and a second tap on the same marker runs that entry's default action. The
 * selected index is kept on the map view and is reset to -1 once an action runs. A tap anywhere on
 * the map hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import welvavan.com.client3499656.MapCardActivity;
import welvavan.com.client3499656.view.CListMapView;

import java.util.ArrayList;

public final class MapOverlay extends ItemizedOverlay
{
  private ArrayList items;
  private CListMapView mapView;
  private GeoPoint[] points;
  private TextView popupText;

  public MapOverlay(CListMapView mapView, Drawable marker, ArrayList items, MapView map)
  {
    super(marker, map);
    this.mapView = mapView;
    this.items = new ArrayList();
    // The points array is sized to all input entries, so slots of entries without coordinates stay
    // null.
    this.points = new GeoPoint[items.size()];
    for (int i = 0; i < this.points.length; i++)
      if ((!((GalleryItem)items.get(i)).detail.location.latitude.equals("")) && (!((GalleryItem)items.get(i)).detail.location.longitude.equals("")))
      {
        this.points[i] = new GeoPoint((int)(1000000.0D * Double.parseDouble(((GalleryItem)items.get(i)).detail.location.latitude)), (int)(1000000.0D * Double.parseDouble(((GalleryItem)items.get(i)).detail.location.longitude)));
        // Items without a location add no overlay entry and are not kept, so overlay indexes stay
        // item indexes.
        CListMapView.getOverlayItems(mapView).add(new OverlayItem(this.points[i], "", ""));
        this.items.add(items.get(i));
      }
  }

  @Override
  protected final boolean onTap(int index)
  {
    // a second tap on the selected marker opens it, a first tap shows its popup
    if (CListMapView.getSelectedIndex(this.mapView) == index)
    {
      GalleryItem galleryItem = (GalleryItem)this.items.get(CListMapView.getSelectedIndex(this.mapView));
      if ((galleryItem.actions != null) && (galleryItem.actions.size() > 0))
      {
        // The first action is the fallback; the first non-null action marked default replaces it.
        ActionItem action = (ActionItem)galleryItem.actions.get(0);
        for (int i = 0; i < galleryItem.actions.size(); i++)
          if ((galleryItem.actions.get(i) != null) && ((ActionItem)galleryItem.actions.get(i)).isDefault)
          {
            action = (ActionItem)galleryItem.actions.get(i);
            break;
          }
        // A null first action with no default marked ends the tap without effect.
        if (action != null)
        {
          // Clearing the selection first means the next tap on this marker shows its popup again.
          CListMapView.setSelectedIndex(this.mapView, -1);
          // Type 16 opens the map card screen with the entry's location as a serializable extra;
          // any other type goes to the dispatcher.
          if (action.type == 16)
          {
            Intent intent = new Intent(CListMapView.getActivity(this.mapView), MapCardActivity.class);
            intent.putExtra("isExtends", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putSerializable("mapitem", galleryItem.detail.location);
            intent.putExtras(bundle);
            CListMapView.getActivity(this.mapView).startActivity(intent);
          }
          else
          {
            ActionDispatcher.dispatch(CListMapView.getActivity(this.mapView), action, null);
          }
        }
      }
    }
    else
    {
      // A first tap anchors the shared popup at the marker's point, fills in the entry's place
      // name and records this marker as selected.
      GeoPoint point = ((OverlayItem)CListMapView.getOverlayItems(this.mapView).get(index)).getPoint();
      CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));
      CListMapView.getPopupView().setVisibility(View.VISIBLE);
      this.popupText = ((TextView)CListMapView.getPopupView().findViewById(R.id.item_title));
      this.popupText.setText(((GalleryItem)this.items.get(index)).detail.location.name);
      CListMapView.setSelectedIndex(this.mapView, index);
    }
    return true;
  }

  @Override
  public final boolean onTap(GeoPoint point, MapView map)
  {
    // The popup is hidden before the base class handles the tap.
    CListMapView.getPopupView().setVisibility(View.GONE);
    return super.onTap(point, map);
  }
}
