/*
 * Shows one place's card from the Serializable Location passed as "mapitem". onCreate stores that
 * Location, sets a MapCardLayout built around this activity as the content, and then runs
 * MapCardUpdater at once, on the same thread. The layout and updater work through the static
 * accessors: setters hand in the views they create, getters return them, and initMap sets up the
 * MapPicture helper with a zoom of 16. The Location is read before the layout is built, so it is
 * already in place when the layout and updater are handed the activity.
 */
package welvavan.com.client3499656;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.GalleryItem;
import unnamed.ImageLoader;
import unnamed.MapCardLayout;
import unnamed.MapCardUpdater;

/**
 * A place's card (type 16, opened from the map with the place as "mapitem"): its map picture,
 * name, address, distance and phone; the bar at the bottom calls the place.
 */
public class MapCardActivity extends Activity
{
  /** The card's map picture: the map at url at zoomLevel, with the place's point marked. */
  public static final class MapPicture
  {
    /**
     * Takes the one loader held in BaseActivity's static field, so every MapPicture uses the same
     * loader object.
     */
    private final ImageLoader loader = BaseActivity.sharedImageLoader;

    public void show(Context context, String url, ImageView view, int zoomLevel, double latitude, double longitude, Object placeholder, int source)
    {
      // Zoom and marker are appended as query parameters. For example, url "m?a=1" at zoom 16 for
      // 31.2, 121.5 becomes "m?a=1&Zoom=16&Marker=31.2,121.5". The leading "&" assumes the url
      // already has a query string. The placeholder, the source and the two zeros are passed
      // through as given.
      this.loader.displayImage(context, url + "&Zoom=" + zoomLevel + "&Marker=" + latitude + "," + longitude, view, placeholder, 0, 0, null, source);
    }
  }

  public MapPicture mapPicture;
  public int zoomLevel;
  private GalleryItem.Location cardInfo;
  private ImageView mapIcon;
  private TextView titleView;
  private TextView addressView;
  private TextView distanceView;
  private TextView phoneView;
  private RelativeLayout bottomBar;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // getSerializableExtra returns null when no "mapitem" was sent; getLatitude and getLongitude
    // then throw NullPointerException.
    this.cardInfo = (GalleryItem.Location)getIntent().getSerializableExtra("mapitem");
    setContentView(new MapCardLayout(this, this));
    // Runs after setContentView, on the same thread, so the layout is in place when the updater
    // starts.
    new MapCardUpdater(this).run();
  }

  /** Shows title in the title bar, and rightView (when given) at its right. */
  public void setTitleBar(String title, View rightView)
  {
    ((TextView)findViewById(R.id.map_card_header)).setText(title);
    // rightView is appended to the title bar. Each call with a view adds another one and removes
    // none.
    if (rightView != null)
      ((LinearLayout)findViewById(R.id.map_card_titlebar)).addView(rightView);
  }

  public static void initMap(MapCardActivity activity)
  {
    activity.mapPicture = new MapPicture();
    // The zoom level kept on the activity for calls to MapPicture.show; it is not set until
    // initMap runs.
    activity.zoomLevel = 16;
  }

  public static GalleryItem.Location getCardInfo(MapCardActivity activity)
  {
    return activity.cardInfo;
  }

  public static double getLatitude(MapCardActivity activity)
  {
    // Parsed from the stored string on every call. A non-numeric value throws
    // NumberFormatException, and a null one throws NullPointerException.
    return Double.parseDouble(activity.cardInfo.latitude);
  }

  public static double getLongitude(MapCardActivity activity)
  {
    return Double.parseDouble(activity.cardInfo.longitude);
  }

  public static void setImageView(MapCardActivity activity, ImageView view)
  {
    activity.mapIcon = view;
  }

  public static ImageView getMapIcon(MapCardActivity activity)
  {
    return activity.mapIcon;
  }

  public static void setTitleView(MapCardActivity activity, TextView view)
  {
    activity.titleView = view;
  }

  public static TextView getTitleView(MapCardActivity activity)
  {
    return activity.titleView;
  }

  public static void setAddressView(MapCardActivity activity, TextView view)
  {
    activity.addressView = view;
  }

  public static TextView getAddressView(MapCardActivity activity)
  {
    return activity.addressView;
  }

  public static void setDistanceView(MapCardActivity activity, TextView view)
  {
    activity.distanceView = view;
  }

  public static TextView getDistanceView(MapCardActivity activity)
  {
    return activity.distanceView;
  }

  public static void setPhoneView(MapCardActivity activity, TextView view)
  {
    activity.phoneView = view;
  }

  public static TextView getPhoneView(MapCardActivity activity)
  {
    return activity.phoneView;
  }

  public static void setBottomBar(MapCardActivity activity, RelativeLayout bar)
  {
    activity.bottomBar = bar;
  }

  /** The bottom bar, which holds the phone: a tap on it calls. */
  public static View getCallButton(MapCardActivity activity)
  {
    // Returns whatever setBottomBar stored, typed as a plain View; it is null until that setter
    // has run.
    return activity.bottomBar;
  }
}
