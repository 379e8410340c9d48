/*
 * init builds the map view, hooks touch handling and the info-window adapter, sets the header,
 * then fetches the list on a background thread. The answer, or the exception's message, is posted
 * back through the main-thread handler. On that thread showPlaces adds the markers. TouchHandler
 * and getLayoutInflater are exposed for the objects built with this view.
 */
package welvavan.com.client3499656.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import unnamed.ActionItem;
import unnamed.GalleryData;
import unnamed.GalleryItem;
import unnamed.ListParams;
import unnamed.LogUtil;
import unnamed.MapInfoWindowAdapter;
import unnamed.MapTouchListener;
import welvavan.com.client3499656.BaseActivity;

/**
 * The places of a content list (type 14001) on the Google map: a marker each, titled with the
 * place's name, whose info window shows that name. Centred on the first place that has a position.
 */
public class CListGMapView extends FrameLayout
{
  /** Told of each touch on the map: the screen's menu closes, and a drag moves the map, not the screen. */
  public final class TouchHandler
  {
    public void handleTouch()
    {
      CListGMapView.this.activity.onContentTouched();
      CListGMapView.this.activity.touchLayout.setTouchable(false);
    }
  }

  public final TouchHandler touchHandler = new TouchHandler();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private BaseActivity activity;
  private MapView mapView;

  public CListGMapView(Context context)
  {
    super(context);
  }

  public final void init(final BaseActivity activity, final ActionItem item)
  {
    this.activity = activity;
    this.mapView = new MapView(activity);
    addView(this.mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    this.mapView.setOnTouchListener(new MapTouchListener(this));
    // Every marker on this map gets its info window from the adapter built with this view.
    this.mapView.getMap().setInfoWindowAdapter(new MapInfoWindowAdapter(this));
    activity.setHeader(item.title, null);
    new Thread()
    {
      public void run()
      {
        try
        {
          // Only the first page is fetched, so the map shows only that page's places.
          final GalleryData answer = LogUtil.fetchList(activity, item.url, "", 1, 0, new ListParams(item));
          CListGMapView.this.handler.post(new Runnable()
          {
            public void run()
            {
              showPlaces(answer);
            }
          });
        }
        catch (final Exception e)
        {
          CListGMapView.this.handler.post(new Runnable()
          {
            public void run()
            {
              // String.valueOf shows a null message as the text "null" instead of throwing.
              Toast.makeText(activity, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
            }
          });
        }
      }
    }.start();
  }

  /** A marker for each place that has a position. */
  private void showPlaces(GalleryData answer)
  {
    // A failed answer shows its message and adds no markers.
    if (!answer.result.success)
    {
      Toast.makeText(this.activity, answer.result.message, Toast.LENGTH_LONG).show();
      return;
    }
    GoogleMap map = this.mapView.getMap();
    boolean first = true;
    for (int i = 0; i < answer.galleryItems.size(); i++)
    {
      GalleryItem.Location place = ((GalleryItem)answer.galleryItems.get(i)).detail.location;
      // A place with an empty latitude or longitude is skipped. A value that is not a number would
      // throw from parseDouble.
      if ((place.latitude.length() == 0) || (place.longitude.length() == 0))
        continue;
      LatLng position = new LatLng(Double.parseDouble(place.latitude), Double.parseDouble(place.longitude));
      map.addMarker(new MarkerOptions().position(position).title(place.name));
      // first stays true until a place with a position is found, so the camera moves only once.
      // With places [no position, A, B], it centres on A at zoom 14.
      if (first)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14));
      first = false;
    }
  }

  public LayoutInflater getLayoutInflater()
  {
    return this.activity.getLayoutInflater();
  }
}
