/*
 * Covers the html mode screen (type 15000), its file picker and the web app page (type 15001),
 * each launched from a home item and driven by calling the listeners and clients the screens set
 * on their views. Both screens first show an ad taken from the server's advPopup entry. Its date,
 * kept as LastAdvPopupDate in the login preferences, is shared by the two screens and stops the ad
 * from showing again within an interval. Tests that need the ad again clear that key, and tests
 * that break the ad edit advPopup before opening. The picker tests build FileListActivity from the
 * chooser intent and hand its result back to the html mode themselves.
 */
package welvavan.com.client3499656;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ActionItem;

public class WebAppTest extends Harness
{
  // The html mode (type 15000)

  private static final String APP_URL = "http://www.shop.example/app/index.html";

  /**
   * Returns only once the web view exists and has loaded APP_URL, so callers can use webView right
   * away.
   */
  private HtmlModeActivity openHtmlMode() throws Exception
  {
    HtmlModeActivity activity = (HtmlModeActivity)launch(homeItem(15000));
    waitFor(() -> (activity.webView != null) && APP_URL.equals(shadowOf(activity.webView).getLastLoadedUrl()));
    return activity;
  }

  private static View popup(HtmlModeActivity activity)
  {
    return activity.findViewById(R.id.html_popup);
  }

  private static ImageView popupImage(HtmlModeActivity activity)
  {
    return (ImageView)activity.findViewById(R.id.ivPopupImg);
  }

  private static void touch(View view, int action, float y)
  {
    // Calls the view's touch listener directly at x 10 and the given y, then later(0) so posted
    // work runs before the caller checks.
    shadowOf(view).getOnTouchListener().onTouch(view, MotionEvent.obtain(0, 0, action, 10, y, 0));
    later(0);
  }

  private static void tap(View view)
  {
    // A down and an up at the same y, so the listener sees no drag and takes it as a tap.
    touch(view, MotionEvent.ACTION_DOWN, 300);
    touch(view, MotionEvent.ACTION_UP, 300);
  }

  @Test
  public void htmlModeShowsItsPopupThenOpensItsWebApp() throws Exception
  {
    HtmlModeActivity activity = openHtmlMode();
    // On open the popup shows its picture, network images stay blocked until a page finishes, the
    // control layout is hidden and the popup's date is stored.
    assertEquals(View.VISIBLE, popup(activity).getVisibility());
    assertNotNull(popupImage(activity).getDrawable());
    assertTrue(activity.webView.getSettings().getBlockNetworkImage());
    assertEquals(View.GONE, activity.findViewById(R.id.llContrlLayout).getVisibility());
    assertNotEquals("", activity.getSharedPreferences("login", 0).getString("LastAdvPopupDate", ""));
  }

  @Test
  public void thePopupClosesOnATouchOrWhenItsTimeIsUp() throws Exception
  {
    HtmlModeActivity touched = openHtmlMode();
    // A touch anywhere on the popup closes it; clearing the stored date lets the next screen show
    // it again, still up after 4000 ms and gone after 5500.
    touch(popup(touched), MotionEvent.ACTION_DOWN, 10);
    assertEquals(View.GONE, popup(touched).getVisibility());
    touched.getSharedPreferences("login", 0).edit().remove("LastAdvPopupDate").commit();
    HtmlModeActivity timed = openHtmlMode();
    later(4000);
    assertEquals(View.VISIBLE, popup(timed).getVisibility());
    later(1500);
    assertEquals(View.GONE, popup(timed).getVisibility());
  }

  @Test
  public void thePopupShowsAtMostOncePerInterval() throws Exception
  {
    openHtmlMode();
    // The second screen finds the date just stored and shows no popup; the page also skips its ad,
    // leaving container null, and loads EVENT_URL directly.
    HtmlModeActivity again = openHtmlMode();
    assertEquals(View.GONE, popup(again).getVisibility());
    // The web app page shares the interval with the html mode.
    PhoneGap page = openPhoneGap();
    waitFor(() -> EVENT_URL.equals(loaded(page)));
    assertNull(page.container);
  }

  @Test
  public void aTapOnThePopupOpensItsItem() throws Exception
  {
    HtmlModeActivity activity = openHtmlMode();
    // Tapping the picture opens the popup's item and closes the popup.
    click(popupImage(activity));
    assertEquals("http://www.shop.example/m/sale.html", started().getDataString());
    assertEquals(View.GONE, popup(activity).getVisibility());
  }

  @Test
  public void aPopupPictureThatCannotLoadIsNotShown() throws Exception
  {
    // A picture that fails to load hides the popup and stores no date, so the next opening tries
    // again.
    this.server.data.getJSONObject("advPopup").put("ImageUrl", "http://img.shop.example/missing");
    HtmlModeActivity activity = openHtmlMode();
    assertEquals(View.GONE, popup(activity).getVisibility());
    assertEquals("", activity.getSharedPreferences("login", 0).getString("LastAdvPopupDate", ""));
  }

  @Test
  public void aPopupThatIsNoPictureIsSkippedAndTheWebAppsOpen() throws Exception
  {
    // FileType 2 is skipped: neither screen shows the popup, and the page loads directly.
    this.server.data.getJSONObject("advPopup").put("FileType", 2);
    assertEquals(View.GONE, popup(openHtmlMode()).getVisibility());
    PhoneGap page = openPhoneGap();
    waitFor(() -> EVENT_URL.equals(loaded(page)));
  }

  @Test
  public void aWebAppTheServerDoesNotKnowIsToldAndClosed() throws Exception
  {
    ActionItem item = homeItem(15000);
    // An id the server has no web app for makes the screen show a toast and close.
    item.id = 99;
    Activity activity = launch(item);
    waitFor(activity::isFinishing);
    assertEquals("No such web app", toast());
  }

  @Test
  public void readingHidesTheToolbarBehindTheFloatingButtonsAndTheMenuBringsItBack() throws Exception
  {
    HtmlModeActivity activity = openHtmlMode();
    View toolbar = activity.findViewById(R.id.html_toolbar);
    View back = activity.findViewById(R.id.html_back);
    View menu = activity.findViewById(R.id.html_menu);
    // A touch on the page hides the toolbar and shows the floating back and menu buttons; a tap on
    // menu reverses both.
    touch(activity.webView, MotionEvent.ACTION_DOWN, 10);
    assertEquals(View.GONE, toolbar.getVisibility());
    assertEquals(View.VISIBLE, back.getVisibility());
    assertEquals(View.VISIBLE, menu.getVisibility());
    tap(menu);
    assertEquals(View.VISIBLE, toolbar.getVisibility());
    assertEquals(View.GONE, back.getVisibility());
    assertEquals(View.GONE, menu.getVisibility());
  }

  @Test
  public void draggingTheMenuButtonMovesBothButtonsOnScreenAndKeepsTheToolbarHidden() throws Exception
  {
    HtmlModeActivity activity = openHtmlMode();
    View menu = activity.findViewById(R.id.html_menu);
    View back = activity.findViewById(R.id.html_back);
    touch(activity.webView, MotionEvent.ACTION_DOWN, 10);
    // Places the menu button at top 300, 40 high; a move from y 300 to 240 shifts both buttons up
    // by 60 to top 240, and a move to 2000 is clamped so the button's bottom meets the content
    // view's bottom. Ending the drag does not bring the toolbar back.
    menu.layout(200, 300, 260, 340);
    touch(menu, MotionEvent.ACTION_DOWN, 300);
    touch(menu, MotionEvent.ACTION_MOVE, 240);
    assertEquals(240, menu.getTop());
    assertEquals(240, back.getTop());
    touch(menu, MotionEvent.ACTION_MOVE, 2000);
    assertEquals(activity.findViewById(android.R.id.content).getHeight(), menu.getBottom());
    touch(menu, MotionEvent.ACTION_UP, 2000);
    assertEquals(View.GONE, activity.findViewById(R.id.html_toolbar).getVisibility());
  }

  @Test
  public void backGoesBackThroughThePagesThenOffersToLeave() throws Exception
  {
    HtmlModeActivity activity = openHtmlMode();
    View back = activity.findViewById(R.id.html_back);
    // With two history entries the first back tap goes back once; at the start of history the
    // second one shows the exit prompt.
    shadowOf(activity.webView).pushEntryToHistory(APP_URL);
    shadowOf(activity.webView).pushEntryToHistory("http://www.shop.example/app/list.html");
    tap(back);
    assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
    tap(back);
    assertEquals(activity.getString(R.string.exitprompt), shadowOf(dialog()).getMessage().toString());
    // "Yes" leaves through System.exit, which would end the tests too: only "No" is pressed.
    assertEquals(activity.getString(R.string.ok), dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    press(AlertDialog.BUTTON_NEGATIVE);
    assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void forwardAndRefreshButtons() throws Exception
  {
    HtmlModeActivity activity = openHtmlMode();
    // Forward does nothing without forward history; after one goBack it goes forward once, and
    // refresh reloads once.
    click(activity.findViewById(R.id.html_forward));
    assertEquals(0, shadowOf(activity.webView).getGoForwardInvocations());
    shadowOf(activity.webView).pushEntryToHistory(APP_URL);
    shadowOf(activity.webView).pushEntryToHistory("http://www.shop.example/app/list.html");
    activity.webView.goBack();
    click(activity.findViewById(R.id.html_forward));
    assertEquals(1, shadowOf(activity.webView).getGoForwardInvocations());
    click(activity.findViewById(R.id.html_refresh));
    assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
  }

  @Test
  public void thePagesScriptOpensAnItemOfTheApp() throws Exception
  {
    HtmlModeActivity activity = openHtmlMode();
    // The page's script object is registered as zhuievent; openAction takes an item as JSON, and
    // text that is not JSON starts nothing.
    JavascriptInterface script = (JavascriptInterface)shadowOf(activity.webView).getJavascriptInterface("zhuievent");
    script.openAction("{\"Type\": 10, \"Url\": \"http://www.shop.example/m/help.html\"}");
    waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    assertEquals("http://www.shop.example/m/help.html", started().getDataString());
    script.openAction("not json");
    later(0);
    assertNull(started());
  }

  @Test
  public void appLinksOpenTheirItemsAndOtherLinksStayInThePage() throws Exception
  {
    HtmlModeActivity activity = openHtmlMode();
    android.webkit.WebViewClient client = shadowOf(activity.webView).getWebViewClient();
    // A link to the server's Jump.aspx carries an item in its query, here type 10 with an encoded
    // URL, and is opened as that item instead of loading; other links load in the page. Finishing
    // a page lifts the block on network images.
    assertTrue(client.shouldOverrideUrlLoading(activity.webView, activity.getString(R.string.server_url) + "/Jump.aspx?Type=10&Url=http%3A%2F%2Fwww.shop.example%2Fm%2Fhelp.html&Title=Help"));
    assertEquals("http://www.shop.example/m/help.html", started().getDataString());
    assertFalse(client.shouldOverrideUrlLoading(activity.webView, "http://www.shop.example/app/list.html"));
    client.onPageFinished(activity.webView, APP_URL);
    assertFalse(activity.webView.getSettings().getBlockNetworkImage());
  }

  @Test
  public void downloadsOnlyAfterAsking() throws Exception
  {
    HtmlModeActivity activity = openHtmlMode();
    String file = "http://www.shop.example/f/catalogue.pdf";
    // Each download asks first: no starts nothing, yes starts a view intent for the file's URL.
    shadowOf(activity.webView).getDownloadListener().onDownloadStart(file, "", "", "application/pdf", 100);
    assertEquals(activity.getString(R.string.begin_download_web_file), shadowOf(dialog()).getMessage().toString());
    press(AlertDialog.BUTTON_NEGATIVE);
    assertNull(started());
    shadowOf(activity.webView).getDownloadListener().onDownloadStart(file, "", "", "application/pdf", 100);
    press(AlertDialog.BUTTON_POSITIVE);
    Intent view = started();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals(file, view.getDataString());
  }

  @Test
  public void aPageAlertIsShownAndThePageGoesOnAtOnce() throws Exception
  {
    HtmlModeActivity activity = openHtmlMode();
    // The alert is handled and its result cancelled at once, so the page goes on while the dialog
    // stays until dismissed.
    JsResult result = new JsResult(r -> {});
    assertTrue(shadowOf(activity.webView).getWebChromeClient().onJsAlert(activity.webView, APP_URL, "Saved", result));
    assertEquals("Saved", shadowOf(dialog()).getMessage().toString());
    assertTrue(shadowOf(result).wasCancelled());
    press(AlertDialog.BUTTON_NEGATIVE);
    assertFalse(dialog().isShowing());
  }

  // The file picker, as a page's upload reaches it

  private ShadowActivity.IntentForResult upload(HtmlModeActivity activity, Object[] answer)
  {
    // answer[0] receives the first chosen URI, or "none" when the callback gets null; the chooser
    // request this starts is returned for picker().
    shadowOf(activity.webView).getWebChromeClient().onShowFileChooser(activity.webView, uris -> answer[0] = uris == null ? "none" : uris[0], null);
    return shadowOf(activity).getNextStartedActivityForResult();
  }

  /** The app's picker, started as the handler the chooser of request offers. */
  private static FileListActivity picker(ShadowActivity.IntentForResult request)
  {
    // The request is a chooser; its EXTRA_INTENT is the pick intent, which must resolve first to
    // FileListActivity before the picker is built from it.
    Intent pick = (Intent)request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(FileListActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(pick, 0).get(0).activityInfo.name);
    return Robolectric.buildActivity(FileListActivity.class, pick).setup().get();
  }

  private static View row(FileListActivity picker, int position)
  {
    ListView list = picker.listView;
    return list.getAdapter().getView(position, null, list);
  }

  /** Taps the row of path. */
  private static void open(FileListActivity picker, String path)
  {
    // Position 0 is the up-folder row, so a path must be found after it.
    int position = FileListActivity.getPaths(picker).indexOf(path);
    assertTrue(path, position > 0);
    click(row(picker, position));
  }

  /** Browses from "/" down to path. */
  private static void browse(FileListActivity picker, File path)
  {
    ArrayList<File> steps = new ArrayList<>();
    // Collects path and its ancestors, stopping before the root, outermost first; for
    // /tmp/x/notes.txt the steps are /tmp, /tmp/x and then the file, opened in that order from
    // "/".
    for (File step = path; step.getParentFile() != null; step = step.getParentFile())
      steps.add(0, step);
    for (File step : steps)
      open(picker, step.getPath());
  }

  private static File folder() throws Exception
  {
    // Canonical, so the paths browse builds compare equal with those the picker lists.
    File folder = Files.createTempDirectory("uploads").toFile().getCanonicalFile();
    new File(folder, "photos").mkdir();
    Files.write(new File(folder, "notes.txt").toPath(), "hello".getBytes());
    return folder;
  }

  @Test
  public void thePickerBrowsesFoldersDownAndUp() throws Exception
  {
    File folder = folder();
    FileListActivity picker = Robolectric.buildActivity(FileListActivity.class).setup().get();
    // Entry 0 of the paths is the current folder, shown as the up row; the temp folder then lists
    // photos and notes.txt, whose row ends with the size of its five bytes. The empty photos
    // folder lists only its own entry, and its up row leads back to the temp folder.
    assertEquals("/", FileListActivity.getPaths(picker).get(0));
    assertEquals(picker.getString(R.string.updir), ((TextView)row(picker, 0).findViewById(R.id.tvContent)).getText().toString());
    browse(picker, folder);
    assertEquals(3, FileListActivity.getPaths(picker).size());
    assertEquals("photos", ((TextView)row(picker, 1).findViewById(R.id.tvContent)).getText().toString());
    assertTrue(((TextView)row(picker, 2).findViewById(R.id.tvUrl)).getText().toString().endsWith("5字节"));
    open(picker, new File(folder, "photos").getPath());
    assertEquals(1, FileListActivity.getPaths(picker).size());
    click(row(picker, 0));
    assertEquals(folder.getPath(), FileListActivity.getPaths(picker).get(0));
  }

  @Test
  public void aPageUploadsAFileChosenInTheAppsPicker() throws Exception
  {
    File file = new File(folder(), "notes.txt");
    HtmlModeActivity activity = openHtmlMode();
    Object[] answer = new Object[1];
    ShadowActivity.IntentForResult request = upload(activity, answer);
    FileListActivity picker = picker(request);
    // Browsing onto a file asks to pick it; yes finishes the picker, and its result, handed back
    // to the html mode, gives the page the file's URI.
    browse(picker, file);
    assertEquals(picker.getString(R.string.pickfileprompt), shadowOf(dialog()).getMessage().toString());
    press(AlertDialog.BUTTON_POSITIVE);
    assertTrue(picker.isFinishing());
    shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    assertEquals(Uri.fromFile(file), answer[0]);
  }

  @Test
  public void aCancelledPickKeepsBrowsingAndLeavingThePickerSendsNoFile() throws Exception
  {
    File file = new File(folder(), "notes.txt");
    HtmlModeActivity activity = openHtmlMode();
    Object[] answer = new Object[1];
    ShadowActivity.IntentForResult request = upload(activity, answer);
    FileListActivity picker = picker(request);
    browse(picker, file);
    // No keeps the picker open on the file's folder; finishing it without a pick gives the page a
    // null answer.
    press(AlertDialog.BUTTON_NEGATIVE);
    assertFalse(picker.isFinishing());
    assertEquals(file.getParent(), FileListActivity.getPaths(picker).get(0));
    picker.finish();
    shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    assertEquals("none", answer[0]);
  }

  // The web app page (PhoneGap, type 15001)

  private static final String EVENT_URL = "http://www.shop.example/app/event.html";

  private PhoneGap openPhoneGap() throws Exception
  {
    // Launches without waiting; callers wait either for the ad or for EVENT_URL.
    return (PhoneGap)launch(homeItem(15001));
  }

  private static String loaded(PhoneGap page)
  {
    // The page's web view is the first child of its root view; the URL stays null until the page
    // loads.
    return shadowOf((WebView)((ViewGroup)page.rootView).getChildAt(0)).getLastLoadedUrl();
  }

  /** Opens the page and waits for its ad. */
  private PhoneGap adShown() throws Exception
  {
    PhoneGap page = openPhoneGap();
    // Returns once the ad's picture has loaded, while the page itself is not yet loaded.
    waitFor(() -> (page.imageView != null) && (page.imageView.getDrawable() != null));
    // The ad's date is stored once its timer is posted.
    waitFor(() -> page.getSharedPreferences("login", 0).contains("LastAdvPopupDate"));
    later(0);
    assertEquals(View.VISIBLE, page.container.getVisibility());
    assertNull(loaded(page));
    return page;
  }

  @Test
  public void theWebAppPageShowsItsAdFirstAndATouchOpensThePage() throws Exception
  {
    PhoneGap page = adShown();
    // A touch closes the ad and then the page loads.
    touch(page.container, MotionEvent.ACTION_DOWN, 10);
    assertEquals(View.GONE, page.container.getVisibility());
    waitFor(() -> EVENT_URL.equals(loaded(page)));
  }

  @Test
  public void theAdGoesWhenItsTimeIsUp() throws Exception
  {
    PhoneGap page = adShown();
    // 5100 ms is past the ad's time, so it closes and the page loads.
    later(5100);
    assertEquals(View.GONE, page.container.getVisibility());
    waitFor(() -> EVENT_URL.equals(loaded(page)));
  }

  @Test
  public void aTapOnTheAdOpensItsItemAndThenThePage() throws Exception
  {
    PhoneGap page = adShown();
    // A click opens the ad's item, closes the ad and still loads the page.
    click(page.imageView);
    assertEquals("http://www.shop.example/m/sale.html", started().getDataString());
    assertEquals(View.GONE, page.container.getVisibility());
    waitFor(() -> EVENT_URL.equals(loaded(page)));
  }

  @Test
  public void anAdWhosePictureCannotLoadMakesWayForThePage() throws Exception
  {
    // A failed ad picture leaves the ad hidden and lets the page load.
    this.server.data.getJSONObject("advPopup").put("ImageUrl", "http://img.shop.example/missing");
    PhoneGap page = openPhoneGap();
    waitFor(() -> EVENT_URL.equals(loaded(page)));
    assertEquals(View.GONE, page.container.getVisibility());
  }
}
