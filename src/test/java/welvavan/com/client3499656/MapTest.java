/*
 * Robolectric tests for the app's Baidu and Google map screens, the list of shops around the user,
 * and a single shop's detail screen. Each test opens a home item through Harness (type 14000 opens
 * the Baidu map, 14001 the Google map, 14002 the shop list, 281 a shop), waits for BaseActivity to
 * place its first content view, and drives that view through static accessors on CListMapView,
 * WeShopAroundView and WeShopAroundDetailView. Results are checked against texts, started intents,
 * dialogs, toasts and ShopServer's request log. Some tests change server.data partway through,
 * which works only because Harness resets the server before each test.
 */
package welvavan.com.client3499656;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import welvavan.com.client3499656.view.CListMapView;
import welvavan.com.client3499656.view.WeShopAroundDetailView;
import welvavan.com.client3499656.view.WeShopAroundView;

public class MapTest extends Harness
{
  /**
   * Coordinates in millionths of a degree, so 30259000 is 30.259°. TEA_HOUSE is the same point as
   * the position set in standAtTheLake. SILK_MARKET lies about 0.004° north and 0.005° east of it,
   * far enough apart that a tap on one never hits the other's marker.
   */
  private static final GeoPoint TEA_HOUSE = new GeoPoint(30259000, 120148000);
  private static final GeoPoint SILK_MARKET = new GeoPoint(30263000, 120153000);

  @Before
  public void standAtTheLake()
  {
    // The arguments are latitude, longitude, accuracy and direction. Later tests read back
    // accuracy 25 and direction 45. The shop list's first request therefore carries
    // Lat=30.259&Lng=120.148.
    LocationClient.setPosition(new BDLocation(30.2590, 120.1480, 25, 90));
  }

  @SuppressWarnings("unchecked")
  private static <T> T content(BaseActivity activity)
  {
    // Screens fill contentContainer asynchronously, so the wait runs the main looper until a child
    // exists. The unchecked cast means a wrong expected type fails with ClassCastException at the
    // caller's assignment, not here.
    waitFor(() -> activity.contentContainer.getChildCount() > 0);
    return (T)activity.contentContainer.getChildAt(0);
  }

  private static String text(View view, int id)
  {
    // Throws NullPointerException if the id is absent and ClassCastException if the view is not a
    // TextView, so a missing field fails loudly rather than reading as empty.
    return ((TextView)view.findViewById(id)).getText().toString();
  }

  private static String text(android.app.Activity activity, int id)
  {
    // Searches the whole decor view so header views such as header_title, which sit outside the
    // content container, are found too.
    return text(activity.getWindow().getDecorView(), id);
  }

  private static void touch(View view, Point at)
  {
    // A DOWN and an UP at the same point and time form a tap rather than a drag.
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y, 0));
    // The always-true condition only idles the main looper once, so click handlers posted by the
    // touch have run before the caller asserts.
    waitFor(() -> true);
  }

  private static void tap(GeoPoint point)
  {
    // The projection turns the geo point into the map view's pixel position. It depends on the
    // map's current centre and zoom, so it is only meaningful after baiduMap has waited for the
    // markers.
    touch(CListMapView.getMapView(), CListMapView.getMapView().getProjection().toPixels(point, null));
  }

  /** The Baidu map of the home's places, once its markers are set. */
  private CListMapView baiduMap() throws Exception
  {
    // Launching creates a new BaseActivity, and the map view is its first content child.
    CListMapView view = content((BaseActivity)launch(homeItem(14000)));
    // Markers are added only after the places have loaded, and a tap before that would hit an
    // empty map.
    waitFor(() -> CListMapView.getOverlay(view) != null);
    return view;
  }

  // The Baidu map

  @Test
  public void showsTheListsPlacesOnTheMap() throws Exception
  {
    CListMapView view = baiduMap();
    MapView map = CListMapView.getMapView();
    // The map centres on 30.259/120.148 at zoom 14, which matches TEA_HOUSE.
    assertEquals(30259000, map.getMapCenter().getLatitudeE6());
    assertEquals(120148000, map.getMapCenter().getLongitudeE6());
    assertEquals(14, map.getZoomLevel(), 0);
    // The place without a position gets no marker.
    assertEquals(2, CListMapView.getOverlay(view).size());
    assertTrue(map.getOverlays().contains(CListMapView.getOverlay(view)));
    // No marker is selected yet, so the popup starts hidden.
    assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());
  }

  @Test
  public void aFirstTapShowsThePlacesNameAndASecondOpensIt() throws Exception
  {
    baiduMap();
    tap(SILK_MARKET);
    // A tap on an unselected marker only selects it and shows its name. Nothing is started until
    // the same marker is tapped again.
    assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
    assertEquals("Silk market", text(CListMapView.getPopupView(), R.id.item_title));
    assertNull(started());
    tap(SILK_MARKET);
    // The second tap opens the place's URL.
    assertEquals("http://www.shop.example/m/silk.html", started().getDataString());
    // The selection is gone: the next tap shows the name again.
    tap(SILK_MARKET);
    assertNull(started());
    assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
  }

  @Test
  public void aTapBesideTheMarkersHidesThePopup() throws Exception
  {
    baiduMap();
    tap(TEA_HOUSE);
    assertEquals("West Lake tea house", text(CListMapView.getPopupView(), R.id.item_title));
    // This point is about 0.06° south-west of both markers, so the tap selects nothing and the
    // popup hides.
    tap(new GeoPoint(30200000, 120100000));
    assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());
  }

  @Test
  public void opensThePlaceCardAndCallsThePlace() throws Exception
  {
    baiduMap();
    tap(TEA_HOUSE);
    tap(TEA_HOUSE);
    // Unlike the silk market, this place opens a MapCardActivity instead of a URL, so what a
    // second tap starts depends on the place's own item.
    MapCardActivity card = (MapCardActivity)startedActivity();
    assertTrue(card.getIntent().getBooleanExtra("isExtends", false));
    assertEquals("West Lake tea house", text(card, R.id.map_card_header));
    assertEquals("West Lake tea house", text(card, R.id.map_card_title));
    assertEquals("12 Lakeside Road, Hangzhou", text(card, R.id.map_card_address));
    assertEquals("1.2 km", text(card, R.id.map_card_distance));
    assertEquals("0571-87001234", text(card, R.id.map_card_phone));
    waitFor(() -> ((android.widget.ImageView)card.findViewById(R.id.map_card_icon)).getDrawable() != null);
    // The card's icon is a static map requested with the place's own coordinates as both centre
    // and marker, at zoom 16.
    assertTrue(server.log.toString().contains("/utility/StaticMap?Center=30.259,120.148&"));
    assertTrue(server.log.toString().contains("&Zoom=16&Marker=30.259,120.148"));
    click(card.findViewById(R.id.map_card_bottom));
    Intent dial = started();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:0571-87001234", dial.getDataString());
  }

  @Test
  public void followsMyPositionWhileMyLocationIsOn() throws Exception
  {
    CListMapView view = baiduMap();
    View button = CListMapView.getLocationButton(view);
    // The first click starts location updates, turns the compass on, adds the location overlay and
    // swaps the button background. The second click undoes all four.
    click(button);
    assertTrue(CListMapView.getLocationClient(view).isStarted());
    assertTrue(CListMapView.getLocationOverlay(view).isCompassEnable());
    assertEquals(0x7f02011d, shadowOf(button.getBackground()).getCreatedFromResId());
    assertTrue(CListMapView.getMapView().getOverlays().contains(CListMapView.getLocationOverlay(view)));
    // Accuracy 25 is the value set in standAtTheLake, which shows the overlay received the first
    // fix.
    assertEquals(25, CListMapView.getLocationOverlay(view).getMyLocation().accuracy, 0);
    // The device moves: the map follows.
    LocationClient.setPosition(new BDLocation(30.2700, 120.1600, 10, 45));
    waitFor(() -> CListMapView.getMapView().getMapCenter().getLatitudeE6() == 30270000);
    assertEquals(45, CListMapView.getMyLocation(view).direction, 0);
    click(button);
    assertFalse(CListMapView.getLocationClient(view).isStarted());
    assertFalse(CListMapView.getLocationOverlay(view).isCompassEnable());
    assertEquals(0x7f02011c, shadowOf(button.getBackground()).getCreatedFromResId());
    // After tracking is off, a new position must not move the map. later(100) runs any delayed
    // work that could move it, and the centre stays at 30.270.
    LocationClient.setPosition(new BDLocation(30.2800, 120.1700, 10, 45));
    later(100);
    assertEquals(30270000, CListMapView.getMapView().getMapCenter().getLatitudeE6());
  }

  @Test
  public void theMapFollowsTheScreensLifecycle() throws Exception
  {
    ActionDispatcher.dispatch(RuntimeEnvironment.getApplication(), homeItem(14000), null);
    // The controller is built here, instead of through launch, so the test can drive pause, save
    // and stop itself.
    ActivityController<BaseActivity> controller = keep(Robolectric.buildActivity(BaseActivity.class, started())).setup();
    CListMapView view = content(controller.get());
    waitFor(() -> CListMapView.getOverlay(view) != null);
    click(CListMapView.getLocationButton(view));
    Bundle saved = new Bundle();
    controller.pause().saveInstanceState(saved);
    // Saving state records the map centre in millionths under "centerLatE6". 30259000 is the
    // initial centre, since tracking had not moved it yet.
    assertEquals(30259000, saved.getInt("centerLatE6"));
    controller.stop();
    assertFalse(CListMapView.getLocationClient(view).isStarted());
    // Stopping the screen stops location updates and removes every overlay, the marker overlay
    // included.
    assertTrue(CListMapView.getMapView().getOverlays().isEmpty());
  }

  // The Google map

  @Test
  public void theGoogleMapShowsAPlacesNameInWhite() throws Exception
  {
    BaseActivity activity = (BaseActivity)launch(homeItem(14001));
    ViewGroup view = content(activity);
    com.google.android.gms.maps.MapView map = (com.google.android.gms.maps.MapView)view.getChildAt(0);
    // Waits until the camera has centred the device position: the projection places 30.259,120.148
    // at the map view's middle pixel.
    waitFor(() -> map.getMap().getProjection().toScreenLocation(new LatLng(30.259, 120.148)).equals(map.getWidth() / 2, map.getHeight() / 2));
    click(activity.findViewById(R.id.header_menu));
    // Opening the menu and running 500 ms of delayed work lets its animation finish before the map
    // is touched.
    later(500);
    touch(map, map.getMap().getProjection().toScreenLocation(new LatLng(30.263, 120.153)));
    TextView title = (TextView)map.findViewById(R.id.item_title);
    assertEquals("Silk market", title.getText().toString());
    // Eleven is the length of "Silk market", so the span checked covers the whole title.
    ForegroundColorSpan[] spans = ((android.text.Spanned)title.getText()).getSpans(0, 11, ForegroundColorSpan.class);
    // Opaque white in ARGB.
    assertEquals(0xffffffff, spans[0].getForegroundColor());
    // The touch closed the menu, and a drag to the right now moves the map, not the screen.
    later(500);
    assertFalse(shown(activity, R.id.menu_bar));
    activity.touchLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 100, 0));
    // A drag from the left edge to the right edge, the gesture this test expects to leave the
    // screen open rather than finish it.
    activity.touchLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, activity.screenWidth - 5, 100, 0));
    assertFalse(activity.isFinishing());
    // The top-left corner hits no marker, so the info view is removed from the map.
    touch(map, new Point(0, 0));
    assertNull(map.findViewById(R.id.item_title));
  }

  // The shops around the user

  private static WeShopAroundView.ShopList shops(WeShopAroundView view)
  {
    return WeShopAroundView.getListView(view);
  }

  private static int count(WeShopAroundView view)
  {
    // Returns -1 until an adapter exists, so a wait can tell a list that has not loaded from one
    // that loaded empty.
    return shops(view).getAdapter() == null ? -1 : shops(view).getAdapter().getCount();
  }

  private static String row(WeShopAroundView view, int position, int id)
  {
    // Passing null as convertView makes the adapter build a fresh row each time.
    return text(shops(view).getAdapter().getView(position, null, shops(view)), id);
  }

  private WeShopAroundView shopsAround() throws Exception
  {
    WeShopAroundView view = content((BaseActivity)launch(homeItem(14002)));
    // The first page asks for PageSize=10, so ten rows means page one is in.
    waitFor(() -> count(view) == 10);
    return view;
  }

  @Test
  public void listsTheShopsNearestFirst() throws Exception
  {
    WeShopAroundView view = shopsAround();
    // Page 1 is requested with the device position and an empty Keyword.
    assertTrue(server.log.toString().contains("Lat=30.259&Lng=120.148&CurrentPage=1&PageSize=10&Keyword=&"));
    assertEquals("Lakeside Tea House", row(view, 0, R.id.txt_shop_name));
    assertEquals("营业时间: 9:00-22:00", row(view, 0, R.id.txt_shop_hours));
    assertEquals("73 m", row(view, 0, R.id.txt_shop_distance));
    assertEquals("折", row(view, 0, R.id.txt_shop_has_discount));
    // Shop 2 has no opening hours, so the row shows the placeholder after the label.
    assertEquals("营业时间: 暂无", row(view, 2, R.id.txt_shop_hours));
    View plain = shops(view).getAdapter().getView(2, null, shops(view));
    assertEquals(View.INVISIBLE, plain.findViewById(R.id.txt_shop_has_discount).getVisibility());
    // The row, recycled for a shop with a discount, shows its badge.
    assertEquals(View.VISIBLE, shops(view).getAdapter().getView(0, plain, shops(view)).findViewById(R.id.txt_shop_has_discount).getVisibility());
    // The header shows the server's total of 12, not the 10 rows loaded so far.
    assertEquals("12 shops nearby", text(WeShopAroundView.getActivity(view), R.id.header_title));
  }

  @Test
  public void loadsTheNextPageAtTheEndOfTheList() throws Exception
  {
    WeShopAroundView view = shopsAround();
    ListView list = shops(view);
    list.setSelection(9);
    // Robolectric does not lay the list out again after setSelection, so measuring and laying it
    // out by hand lets its scroll handling see that the last row is visible and ask for page 2.
    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    // The page joins the list on the UI thread only, where the list is told of it.
    for (int i = 0; (i < 1000) && !server.log.toString().contains("CurrentPage=2"); i++)
      Thread.sleep(5);
    // The polling above never idles the main looper, so page 2's rows cannot have been added yet,
    // however long the request took. The count must still be 10.
    Thread.sleep(200);
    assertEquals(10, count(view));
    // Idling with later(50) on each turn runs the posted work that appends the page. 10 plus the 2
    // remaining shops makes 12.
    waitFor(() -> {
      later(50);
      return count(view) == 12;
    });
    assertEquals("Xuhui Bakery", row(view, 11, R.id.txt_shop_name));
    shops(view).setSelection(11);
    later(200);
    // With all 12 of the 12 shops loaded, reaching the end requests no third page.
    assertFalse(server.log.toString().contains("CurrentPage=3"));
  }

  @Test
  public void searchesByNameAndClearsTheSearch() throws Exception
  {
    WeShopAroundView view = shopsAround();
    EditText search = WeShopAroundView.getSearchEdit(view);
    // Focusing the box clears its hint, and the clear button stays hidden while the box is empty.
    click(search);
    assertNull(search.getHint());
    assertEquals(View.GONE, WeShopAroundView.getClearButton(view).getVisibility());
    // An empty box searches nothing.
    server.log.clear();
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    later(200);
    assertFalse(server.log.toString().contains("WsShopAround"));
    search.setText("tea");
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // The keyword "tea" narrows the list to 3 shops.
    waitFor(() -> count(view) == 3);
    assertEquals("Green Tea Garden", row(view, 1, R.id.txt_shop_name));
    assertEquals("Harbour Tea Rooms", row(view, 2, R.id.txt_shop_name));
    // Nothing found: an answer without pages.
    search.setText("zzz");
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // A search with no matches leaves the header reporting 0.
    waitFor(() -> text(WeShopAroundView.getActivity(view), R.id.header_title).equals("0 shops nearby"));
    search.setText("");
    // Emptying the box reloads the unfiltered first page without a search action, so row 1 is Silk
    // Corner again.
    waitFor(() -> count(view) == 10);
    assertEquals("Silk Corner", row(view, 1, R.id.txt_shop_name));
  }

  /** Picks the place named name in the city dialog. */
  private static void choosePlace(WeShopAroundView view, String name)
  {
    // The city list loads asynchronously, and the dialog would be incomplete before all 3 entries
    // are in.
    waitFor(() -> WeShopAroundView.getCities(view).size() == 3);
    click(WeShopAroundView.getCityText(view));
    // The city dialog's content view is a list, one row per place.
    ListView places = (ListView)shadowOf(dialog()).getView();
    for (int i = 0; i < places.getAdapter().getCount(); i++)
      if (name.equals(text(places.getAdapter().getView(i, null, places), R.id.txt_item_city_name)))
        places.performItemClick(null, i, i);
    waitFor(() -> true);
  }

  @Test
  public void narrowsTheShopsToAChosenPlace() throws Exception
  {
    WeShopAroundView view = shopsAround();
    choosePlace(view, "Shanghai");
    // Picking a place closes the dialog and shows its name in the city field.
    assertFalse(WeShopAroundView.getCityDialog().isShowing());
    assertEquals("Shanghai", WeShopAroundView.getCityText(view).getText().toString());
    waitFor(() -> count(view) == 1);
    assertEquals("Xuhui Bakery", row(view, 0, R.id.txt_shop_name));
    // The shop request filters by the chosen place's ID, which leaves one shop.
    assertTrue(server.log.toString().contains("CityID=310000&"));
  }

  @Test
  public void aPlaceTheServerRefusesShowsItsMessage() throws Exception
  {
    WeShopAroundView view = shopsAround();
    // The city list was loaded before this removal, so Xinjiang still appears in the dialog while
    // the server no longer knows it.
    org.json.JSONArray places = server.data.getJSONArray("cities");
    // Walking backwards keeps indexes valid while an entry is removed.
    for (int i = places.length() - 1; i >= 0; i--)
      if (places.getJSONObject(i).getInt("ID") == 650000)
        places.remove(i);
    choosePlace(view, "Xinjiang");
    waitFor(() -> dialog().isShowing() && "No such place".equals(shadowOf(dialog()).getMessage().toString()));
    press(AlertDialog.BUTTON_POSITIVE);
    assertFalse(dialog().isShowing());
    // The loading flag must be cleared after the error, or no later load could start.
    assertFalse(WeShopAroundView.isLoading(view));
  }

  @Test
  public void aPageTheServerCannotAnswerIsTold() throws Exception
  {
    WeShopAroundView view = shopsAround();
    // Without aroundShops the server cannot answer the next page, and the app shows the HTTP 500
    // error in a dialog.
    server.data.remove("aroundShops");
    shops(view).setSelection(9);
    waitFor(() -> {
      later(50);
      return (dialog() != null) && dialog().isShowing();
    });
    assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("HTTP 500"));
    assertFalse(WeShopAroundView.isLoading(view));
  }

  @Test
  public void opensATappedShop() throws Exception
  {
    WeShopAroundView view = shopsAround();
    shops(view).performItemClick(null, 1, 1);
    // The tap reaches startActivity only through delayed work, so the wait advances the clock 20
    // ms on each turn.
    waitFor(() -> {
      later(20);
      return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    });
    BaseActivity detail = (BaseActivity)startedActivity();
    // A tapped shop opens as a type 281 item carrying the shop's id, 12 for row 1.
    assertEquals(281, detail.action.type);
    assertEquals(12, detail.action.id);
    waitFor(() -> text(detail, R.id.shop_detail_title).equals("Silk Corner"));
  }

  // A shop's details

  private BaseActivity shop(int id) throws Exception
  {
    // The home's shop item serves as a template: only its id changes, so the same item can open
    // any shop.
    ActionItem item = homeItem(281);
    item.id = id;
    return (BaseActivity)launch(item);
  }

  @Test
  public void showsAShopsDetails() throws Exception
  {
    BaseActivity activity = shop(11);
    waitFor(() -> text(activity, R.id.shop_detail_title).length() > 0);
    assertEquals("Lakeside Tea House", text(activity, R.id.header_title));
    assertEquals("Longjing by the lake", text(activity, R.id.shop_detail_subtitle));
    assertEquals("营业时间: 9:00-22:00", text(activity, R.id.shop_detail_hours));
    assertEquals("1 Lakeside Road, Hangzhou", text(activity, R.id.shop_detail_address));
    assertEquals("Fresh tea from the hills every morning.", text(activity, R.id.shop_detail_description));
    assertEquals("0571-87000011", text(activity, R.id.shop_detail_phone));
    assertEquals("折", text(activity, R.id.shop_detail_discount));
    assertEquals("http://www.shop.example/m/around/11.html", shadowOf((WebView)activity.findViewById(R.id.shop_detail_web)).getLastLoadedUrl());
    // A shop with little to say.
    BaseActivity plain = shop(13);
    waitFor(() -> text(plain, R.id.shop_detail_title).length() > 0);
    // Shop 13 has no hours, phone, discount or web page, so each field falls back to its
    // placeholder and no URL is loaded.
    assertEquals("营业时间: 暂无", text(plain, R.id.shop_detail_hours));
    assertEquals(plain.getString(R.string.none), text(plain, R.id.shop_detail_phone));
    assertEquals(View.INVISIBLE, plain.findViewById(R.id.shop_detail_discount).getVisibility());
    assertNull(shadowOf((WebView)plain.findViewById(R.id.shop_detail_web)).getLastLoadedUrl());
  }

  @Test
  public void anUnknownShopIsTold() throws Exception
  {
    BaseActivity activity = shop(99);
    // The server's message for an unknown id reaches the user as a toast, and the fields stay
    // empty.
    waitFor(() -> "No such shop".equals(toast()));
    assertEquals("", text(activity, R.id.shop_detail_title));
  }

  @Test
  public void dialsTheShop() throws Exception
  {
    BaseActivity activity = shop(11);
    waitFor(() -> text(activity, R.id.shop_detail_title).length() > 0);
    click(activity.findViewById(R.id.shop_detail_phone));
    // started() removes the intent from Robolectric's queue, so the later assertNull sees only
    // what the second click starts.
    Intent dial = started();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:0571-87000011", dial.getDataString());
    // The dial intent needs FLAG_ACTIVITY_NEW_TASK.
    assertTrue((dial.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    BaseActivity noPhone = shop(21);
    waitFor(() -> text(noPhone, R.id.shop_detail_title).length() > 0);
    click(noPhone.findViewById(R.id.shop_detail_phone));
    // Shop 21 has no phone, so tapping the field starts nothing.
    assertNull(started());
  }

  @Test
  public void theShopsWebPageReportsErrorsAlertsAndDownloads() throws Exception
  {
    BaseActivity activity = shop(11);
    WeShopAroundDetailView view = content(activity);
    WebView web = WeShopAroundDetailView.getWebView(view);
    // The page error is shown as a toast combining the neterror string with the error's
    // description.
    shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host not found", "http://www.shop.example/m/around/11.html");
    waitFor(() -> (activity.getString(R.string.neterror) + ": host not found").equals(toast()));
    JsResult result = new JsResult(r -> {});
    // Returning true means the app handles the alert itself, in a dialog built on the shop's
    // activity.
    assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Welcome", result));
    assertEquals("Welcome", shadowOf(dialog()).getMessage().toString());
    assertSame(activity, dialogContext());
    // The JsResult is already cancelled while the dialog is still showing, before any button is
    // pressed.
    assertTrue(shadowOf(result).wasCancelled());
    press(AlertDialog.BUTTON_NEGATIVE);
    String file = "http://www.shop.example/f/menu.pdf";
    // A download asks first. Cancelling starts nothing, and accepting opens the file URL with a
    // new intent.
    shadowOf(web).getDownloadListener().onDownloadStart(file, "", "", "application/pdf", 100);
    assertSame(activity, dialogContext());
    press(AlertDialog.BUTTON_NEGATIVE);
    assertNull(started());
    shadowOf(web).getDownloadListener().onDownloadStart(file, "", "", "application/pdf", 100);
    press(AlertDialog.BUTTON_POSITIVE);
    assertEquals(file, started().getDataString());
  }

  @Test
  public void aShopPageBehindAnotherScreenShowsItsAlertAndDownloadOnItsOwnScreen() throws Exception
  {
    BaseActivity activity = shop(11);
    // Opening shop 21 places a second screen on top of shop 11's.
    shop(21);
    WebView web = WeShopAroundDetailView.getWebView(content(activity));
    shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Welcome", new JsResult(r -> {}));
    // Dialogs from the covered page are still built on the activity that owns that page, not on
    // the screen on top.
    assertSame(activity, dialogContext());
    shadowOf(web).getDownloadListener().onDownloadStart("http://www.shop.example/f/menu.pdf", "", "", "application/pdf", 100);
    assertSame(activity, dialogContext());
  }

  @Test
  public void theShopsWebPageFollowsLinks() throws Exception
  {
    BaseActivity activity = shop(11);
    WeShopAroundDetailView view = content(activity);
    WebView web = WeShopAroundDetailView.getWebView(view);
    // Ordinary links return false, so the WebView loads them itself.
    assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.shop.example/m/menu.html"));
    assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://redirect.simba.taobao.com/x"));
    // A jump link on the app's server opens what it names.
    assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, activity.getString(R.string.server_url) + "/Jump.aspx?Type=14002&Title=Around"));
    assertEquals(14002, ((ActionItem)started().getSerializableExtra("ActionItem")).type);
  }
}
