/*
 * init builds the Baidu map, a location toggle button, a location client and its overlay. It
 * registers resume, save-state and stop callbacks with the activity, then fetches the list's first
 * page on a background thread. The answer is stored on the main thread. A successful, non-empty
 * answer runs MapSetupTask right away there. The map and popup view are static, so each init
 * replaces the map that every instance's accessors return. The other state belongs to each
 * instance and is exposed through the static accessors.
 */
package welvavan.com.client3499656.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.GalleryData;
import unnamed.ListParams;
import unnamed.LocationToggleClickListener;
import unnamed.LogUtil;
import unnamed.MapDestroyCallback;
import unnamed.MapLocationListener;
import unnamed.MapOverlay;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapSetupTask;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * The places of a content list (type 14000) on the Baidu map: one marker each, the first tap on a
 * marker shows the place's name, a second tap opens it; a button turns following the user's own
 * position on and off. One map at a time: the latest screen's.
 */
public class CListMapView extends FrameLayout
{
  /**
   * Set by init. getMapView, getMapController and initLocation all read it, whichever instance is
   * passed.
   */
  private static MapView map;
  private static View popupView;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private BaseActivity activity;
  private GalleryData data;
  private MapOverlay overlay;
  private final ArrayList overlayItems = new ArrayList();
  /**
   * -1 means no marker is selected.
   */
  private int selectedIndex = -1;
  private LocationClient locationClient;
  private MyLocationOverlay locationOverlay;
  /**
   * One object for the life of the view; the field is final and never replaced.
   */
  private final LocationData myLocation = new LocationData();
  private ImageButton locationButton;
  /**
   * Starts false, matching the off icon that init gives the button.
   */
  private boolean locating;

  public CListMapView(Context context)
  {
    super(context);
  }

  public final void init(final BaseActivity activity, final ActionItem item)
  {
    this.activity = activity;
    map = new MapView(activity);
    addView(map, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    this.locationButton = new ImageButton(activity);
    this.locationButton.setBackgroundResource(R.drawable.map_location_off);
    this.locationButton.setOnClickListener(new LocationToggleClickListener(this));
    // Placed over the map at its bottom-left corner.
    addView(this.locationButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
    this.locationClient = new LocationClient(activity);
    this.locationClient.registerLocationListener(new MapLocationListener(this));
    this.locationOverlay = new MyLocationOverlay(map);
    activity.setHeader(item.title, null);
    activity.setLifecycleCallback(new MapResumeCallback(this));
    activity.setSaveStateCallback(new MapSaveStateCallback(this));
    activity.setStopCallback(new MapDestroyCallback(this));
    new Thread()
    {
      public void run()
      {
        try
        {
          final GalleryData answer = LogUtil.fetchList(activity, item.url, "", 1, 0, new ListParams(item));
          CListMapView.this.handler.post(new Runnable()
          {
            public void run()
            {
              // Stored before the success check, so getData returns even a failed answer.
              CListMapView.this.data = answer;
              // A failure shows its message. A successful but empty answer sets nothing up.
              if (!answer.result.success)
                Toast.makeText(activity, answer.result.message, Toast.LENGTH_LONG).show();
              else if (!answer.galleryItems.isEmpty())
                new MapSetupTask(CListMapView.this).run();
            }
          });
        }
        catch (final Exception e)
        {
          CListMapView.this.handler.post(new Runnable()
          {
            public void run()
            {
              // String.valueOf shows a null message as "null" instead of throwing.
              Toast.makeText(activity, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
            }
          });
        }
      }
    }.start();
  }

  /** Shows the user's position on the map (once). */
  public static void initLocation(CListMapView view)
  {
    // The contains check keeps repeated calls from adding the overlay twice; the map is redrawn
    // either way.
    if (!map.getOverlays().contains(view.locationOverlay))
      map.getOverlays().add(view.locationOverlay);
    map.refresh();
  }

  public static BaseActivity getActivity(CListMapView view)
  {
    return view.activity;
  }

  public static GalleryData getData(CListMapView view)
  {
    return view.data;
  }

  public static Handler getUiHandler(CListMapView view)
  {
    return view.handler;
  }

  public static MapView getMapView()
  {
    return map;
  }

  public static com.baidu.mapapi.map.MapController getMapController(CListMapView view)
  {
    return map.getController();
  }

  public static LocationClient getLocationClient(CListMapView view)
  {
    return view.locationClient;
  }

  public static MyLocationOverlay getLocationOverlay(CListMapView view)
  {
    return view.locationOverlay;
  }

  public static LocationData getMyLocation(CListMapView view)
  {
    return view.myLocation;
  }

  public static View getLocationButton(CListMapView view)
  {
    return view.locationButton;
  }

  public static boolean isLocating(CListMapView view)
  {
    return view.locating;
  }

  public static void setLocating(CListMapView view, boolean locating)
  {
    view.locating = locating;
  }

  public static MapOverlay getOverlay(CListMapView view)
  {
    return view.overlay;
  }

  public static void setOverlay(CListMapView view, MapOverlay overlay)
  {
    view.overlay = overlay;
  }

  public static ArrayList getOverlayItems(CListMapView view)
  {
    return view.overlayItems;
  }

  public static View getPopupView()
  {
    return popupView;
  }

  public static void setPopupView(View view)
  {
    popupView = view;
  }

  public static int getSelectedIndex(CListMapView view)
  {
    return view.selectedIndex;
  }

  public static void setSelectedIndex(CListMapView view, int index)
  {
    view.selectedIndex = index;
  }
}
