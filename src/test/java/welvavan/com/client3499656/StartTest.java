/*
 * Drives the start screen (main) and the menu shared by BaseActivity screens under Robolectric,
 * against the test server whose `data` JSON a test may edit before it starts a screen. Tests start
 * main, act through list taps, clicks, dialog buttons or listener calls, and then check what was
 * started, shown, toasted or stored. waitFor is used wherever a result arrives after a load, and
 * later lets a given time pass before a check. The loaded config, MyApplication.menuItems and
 * ApiConfig.loginString are read only after main has started and its load has run.
 */
package welvavan.com.client3499656;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import welvavan.com.client3499656.view.BaseMenuBar;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.ApiConfig;
import unnamed.BaiduGeneralListener;

public class StartTest extends Harness
{
  /**
   * The home list of section titles: its adapter items are the title strings, which
   * loadsTheConfigurationAtStart compares with the server's "Title" values.
   */
  private static ListView sections(main activity)
  {
    return (ListView)activity.findViewById(R.id.main_sections);
  }

  private static void tap(ListView list, int position)
  {
    // No row view is passed and the position doubles as the row id, which is enough for listeners
    // that read only the position.
    list.performItemClick(null, position, position);
  }

  /**
   * Searches the loaded config, not the list, so it also finds sections the list does not show; -1
   * means no title matched, and a later get with it would throw.
   */
  private static int sectionIndex(main activity, String title)
  {
    for (int i = 0; i < main.getConfig(activity).sections.size(); i++)
      if (((unnamed.Section)main.getConfig(activity).sections.get(i)).title.equals(title))
        return i;
    return -1;
  }

  /** Taps the home section with this title; the sections of other areas come and go. */
  private static void tap(main activity, String title)
  {
    // Scans what the adapter lists, so a missing title taps nothing, and a title listed twice is
    // tapped at each of its positions.
    ListView list = sections(activity);
    for (int i = 0; i < list.getAdapter().getCount(); i++)
      if (title.equals(list.getAdapter().getItem(i)))
        tap(list, i);
  }

  @Test
  public void loadsTheConfigurationAtStart() throws Exception
  {
    main activity = startMain();
    // One row per server section, the first row holding the first section's Title, and one menu
    // item per server menu entry.
    assertEquals(server.data.getJSONArray("sections").length(), sections(activity).getAdapter().getCount());
    assertEquals(server.data.getJSONArray("sections").getJSONObject(0).getString("Title"), sections(activity).getAdapter().getItem(0));
    assertEquals(server.data.getJSONArray("menu").length(), MyApplication.menuItems.size());
  }

  @Test
  public void aFailedLoadOffersRetryAndExit()
  {
    // The load fails while http.proxyPort is 1; the real port is kept so it can be restored and
    // the retry, and the tests after this one, can reach the server.
    String port = System.getProperty("http.proxyPort");
    System.setProperty("http.proxyPort", "1");
    main activity = Robolectric.buildActivity(main.class).setup().get();
    waitFor(() -> dialog() != null && dialog().isShowing());
    AlertDialog failed = dialog();
    // Positive retries; with the port still broken a new failure dialog appears, told apart from
    // the first by identity.
    press(AlertDialog.BUTTON_POSITIVE);
    waitFor(() -> dialog() != failed && dialog().isShowing());
    // The port is restored before the second retry, so this one succeeds and the config becomes
    // non-null.
    System.setProperty("http.proxyPort", port);
    press(AlertDialog.BUTTON_POSITIVE);
    waitFor(() -> main.getConfig(activity) != null);
    // A second screen whose load fails again gets a dialog whose negative button has text;
    // pressing that button finishes the screen.
    System.setProperty("http.proxyPort", "1");
    main second = Robolectric.buildActivity(main.class).setup().get();
    waitFor(() -> dialog().isShowing() && !dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText().equals(""));
    System.setProperty("http.proxyPort", port);
    press(AlertDialog.BUTTON_NEGATIVE);
    assertTrue(second.isFinishing());
  }

  @Test
  public void showsTapsAndHidesTheSplashIcon()
  {
    main activity = startMain();
    ImageView icon = (ImageView)activity.findViewById(R.id.main_splash_icon);
    waitFor(() -> icon.getDrawable() != null);
    // The icon is cached in app files under a name built from the hash of its URL, so the same URL
    // finds the same file on a later start.
    File cache = activity.getFileStreamPath("ZHUI_ICONCACHE_" + unnamed.DensityUtil.hash("http://img.shop.example/pic/splash_200x100") + ".png");
    assertTrue(cache.exists());
    click(icon);
    // Clicking the icon starts a view of the splash's link and removes the splash at once.
    assertEquals("http://www.shop.example/m/offers.html", started().getDataString());
    assertFalse(shown(activity, R.id.main_splash));
    // Started again, the icon comes from its cache file, and the splash goes when its time is up.
    server.log.clear();
    main again = startMain();
    waitFor(() -> ((ImageView)again.findViewById(R.id.main_splash_icon)).getDrawable() != null);
    // No /pic/ request in the server log means the second start read the icon from its cache file.
    assertFalse(server.log.toString().contains("/pic/"));
    waitFor(() -> {
      // Each check first lets 100 ms pass, so the wait ends once the splash's display time has run
      // out.
      later(100);
      return !shown(again, R.id.main_splash);
    });
  }

  @Test
  public void anIconThatFailsToLoadLeavesTheSplashAtOnce() throws Exception
  {
    // A picture the server cannot serve: the splash must go at once and the icon stays empty.
    server.data.getJSONObject("config").getJSONObject("Splash").put("ImageUrl", "http://img.shop.example/missing");
    main activity = startMain();
    waitFor(() -> !shown(activity, R.id.main_splash));
    assertNull(((ImageView)activity.findViewById(R.id.main_splash_icon)).getDrawable());
  }

  @Test
  public void opensAHomeSection() throws Exception
  {
    main activity = startMain();
    ((unnamed.ActionItem)((unnamed.Section)main.getConfig(activity).sections.get(sectionIndex(activity, "About us"))).items.get(0)).type = 0;
    tap(activity, "Help");
    assertEquals("http://www.shop.example/m/help.html", started().getDataString());
    tap(activity, "About us");
    Intent several = started();
    assertEquals("About us", ((unnamed.ActionItem)several.getSerializableExtra("ActionItem")).title);
    assertEquals(2, ((ArrayList)several.getSerializableExtra("MenuItems")).size());
    // started() is checked only after both taps, so the null covers both "Coming soon" and the
    // first top-list row.
    tap(activity, "Coming soon");
    tap((ListView)activity.findViewById(R.id.main_top_list), 0);
    assertNull(started());
  }

  @Test
  public void switchesTheHomeBetweenWebPageAndList() throws Exception
  {
    main list = startMain();
    // Without HomeUrl the home is the list; once the server sends HomeUrl, a fresh start shows the
    // web view loading that URL instead.
    assertFalse(shown(list, R.id.PageWebview));
    assertTrue(shown(list, R.id.PageList));
    server.data.getJSONObject("config").put("HomeUrl", "http://www.shop.example/m/home.html");
    main web = startMain();
    waitFor(() -> shown(web, R.id.PageWebview));
    assertFalse(shown(web, R.id.PageList));
    assertEquals("http://www.shop.example/m/home.html", shadowOf((WebView)web.findViewById(R.id.PageWebview)).getLastLoadedUrl());
  }

  @Test
  public void downloadsFromTheHomeWebPageAfterAsking()
  {
    main activity = startMain();
    WebView web = (WebView)activity.findViewById(R.id.PageWebview);
    // Each download asks first: negative starts nothing, positive starts a view of the file's URL.
    shadowOf(web).getDownloadListener().onDownloadStart("http://www.shop.example/f/a.apk", "", "", "", 10);
    press(AlertDialog.BUTTON_NEGATIVE);
    assertNull(started());
    shadowOf(web).getDownloadListener().onDownloadStart("http://www.shop.example/f/a.apk", "", "", "", 10);
    press(AlertDialog.BUTTON_POSITIVE);
    assertEquals("http://www.shop.example/f/a.apk", started().getDataString());
  }

  @Test
  public void aTouchOnTheHomeWebPageGivesItFocus()
  {
    main activity = startMain();
    View.OnTouchListener listener = shadowOf((WebView)activity.findViewById(R.id.PageWebview)).getOnTouchListener();
    // The web view has no size under Robolectric, so a sized view stands in for it as the target.
    View target = activity.findViewById(R.id.main_title);
    target.setFocusableInTouchMode(true);
    // The listener returns false, so the touch still reaches the view's own handling, and the
    // touched view gains focus.
    assertFalse(listener.onTouch(target, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
    assertTrue(target.hasFocus());
  }

  @Test
  public void registersAutomaticallyAndRetries() throws Exception
  {
    // With registration closed the start shows a dialog and leaves the login empty; after
    // reopening it, positive retries and yields a guest- login, also saved as loginstr in the
    // login preferences.
    server.data.getJSONObject("config").put("RegOpen", false);
    main activity = startMain();
    waitFor(() -> dialog() != null && dialog().isShowing());
    assertEquals("", ApiConfig.loginString);
    server.data.getJSONObject("config").put("RegOpen", true);
    press(AlertDialog.BUTTON_POSITIVE);
    waitFor(() -> ApiConfig.loginString.startsWith("guest-"));
    assertEquals(ApiConfig.loginString, activity.getSharedPreferences("login", 0).getString("loginstr", ""));
  }

  /** A screen with its menu shown. */
  private static BaseActivity withMenu()
  {
    // Opens a screen for a type-0 item with empty text and toggles its menu from the header
    // button; the 500 ms pause lets the menu finish appearing before the checks.
    BaseActivity activity = open(item(0, ""));
    click(activity.findViewById(R.id.header_menu));
    later(500);
    return activity;
  }

  private static View menuRow(BaseActivity activity, int position)
  {
    // The menu bar's first child is the grid; getView builds a fresh row for the position, and
    // clicking it fires that row's listener.
    GridView grid = (GridView)((ViewGroup)activity.findViewById(R.id.menu_bar)).getChildAt(0);
    return grid.getAdapter().getView(position, null, grid);
  }

  @Test
  public void showsAndHidesTheMenu()
  {
    BaseActivity activity = withMenu();
    assertTrue(shown(activity, R.id.menu_bar));
    // The header button toggles, so a second click hides the bar again.
    click(activity.findViewById(R.id.header_menu));
    later(500);
    assertFalse(shown(activity, R.id.menu_bar));
  }

  @Test
  public void theMenuGoesBackHome()
  {
    BaseActivity activity = withMenu();
    // Row 0 goes home: main with CLEAR_TOP and SINGLE_TOP, so an existing home is brought forward
    // rather than stacked, and the bar closes.
    click(menuRow(activity, 0));
    Intent home = started();
    assertEquals(main.class.getName(), home.getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
    later(500);
    assertFalse(shown(activity, R.id.menu_bar));
  }

  @Test
  public void theMenuOpensTheOptionsMenu()
  {
    BaseActivity activity = withMenu();
    // Row 1 closes the bar and opens the options menu.
    click(menuRow(activity, 1));
    later(500);
    assertFalse(shown(activity, R.id.menu_bar));
    assertNotNull(shadowOf(activity).getOptionsMenu());
  }

  @Test
  public void thePageMenuEntryCallsThePage()
  {
    BaseActivity activity = withMenu();
    boolean[] called = new boolean[1];
    ArrayList items = new ArrayList();
    items.add(item(102, ""));
    // A type-102 item at row 2 calls the page's callback; with a null callback the same click must
    // not throw.
    activity.setMenuItems(() -> called[0] = true, items);
    click(menuRow(activity, 2));
    assertTrue(called[0]);
    activity.setMenuItems(null, items);
    click(menuRow(activity, 2));
  }

  @Test
  public void theMenuSavesTheCurrentImage()
  {
    BaseActivity activity = open(item(0, ""));
    BaseMenuBar bar = (BaseMenuBar)activity.findViewById(R.id.menu_bar);
    ArrayList items = new ArrayList();
    items.add(item(105, ""));
    // Type 105 saves the picture at the given URL: with storage mounted a saving toast shows and
    // then a saved-to toast once the file is written; with storage removed a no-sdcard toast shows
    // instead.
    bar.setItems(activity, activity.imageLoader, items, "http://img.shop.example/pic/shoe_20x10", null);
    ShadowEnvironment.setExternalStorageState("mounted");
    click(menuRow(activity, 0));
    assertTrue(org.robolectric.shadows.ShadowToast.showedToast(activity.getString(R.string.saving_image)));
    waitFor(() -> toast().startsWith(activity.getString(R.string.image_saved_to)));
    assertTrue(new File(android.os.Environment.getExternalStorageDirectory(), "Downlaods/shoe_20x10").length() > 0);
    ShadowEnvironment.setExternalStorageState("removed");
    click(menuRow(activity, 0));
    assertEquals(activity.getString(R.string.no_sdcard), toast());
  }

  @Test
  public void theMenuOpensAServerEntry()
  {
    // Starting main loads the server menu into MyApplication.menuItems; rows after the two fixed
    // ones follow that list, so Help sits at row 2 plus its index.
    startMain();
    BaseActivity activity = withMenu();
    int help = 0;
    while (!((unnamed.ActionItem)MyApplication.menuItems.get(help)).title.equals("Help"))
      help++;
    click(menuRow(activity, 2 + help));
    assertEquals("http://www.shop.example/m/help.html", started().getDataString());
    later(500);
    assertFalse(shown(activity, R.id.menu_bar));
  }

  @Test
  public void reportsMapSdkProblems()
  {
    MyApplication app = MyApplication.instance;
    // The application registers this listener at start; a network state of 2 adds a second toast
    // after the network-error toast from the start.
    assertTrue(app.mapManager.getListener() instanceof BaiduGeneralListener);
    // The stand-in refuses the map key at the start.
    assertFalse(app.mapAuthorized);
    assertEquals(app.getString(R.string.networkerror), toast());
    app.mapManager.getListener().onGetNetworkState(2);
    assertEquals(2, org.robolectric.shadows.ShadowToast.shownToastCount());
  }

  @Test
  public void aSecondBackPressLeaves()
  {
    main activity = startMain();
    // The first press only shows a toast; after 2500 ms the next press counts as a first one
    // again, and only a press soon after it finishes the screen.
    activity.onBackPressed();
    assertFalse(activity.isFinishing());
    assertEquals(activity.getString(R.string.press_again_to_exit), toast());
    later(2500);
    activity.onBackPressed();
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void aTypeWithoutAScreenIsToldAndClosed()
  {
    // A type-0 item has no screen: the dialog's negative button keeps the activity open, the
    // positive one finishes it.
    BaseActivity activity = open(item(0, ""));
    assertTrue(dialog().isShowing());
    press(AlertDialog.BUTTON_NEGATIVE);
    assertFalse(activity.isFinishing());
    activity = open(item(0, ""));
    press(AlertDialog.BUTTON_POSITIVE);
    assertTrue(activity.isFinishing());
  }
}
