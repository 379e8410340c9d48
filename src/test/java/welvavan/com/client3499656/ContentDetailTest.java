/*
 * Robolectric tests drive the content page (type 6000), the in-app browser (open mode 20), the
 * share screens, the picture viewer and the media player through the Harness helpers, then check
 * what each screen shows, which intents it starts and what reached the test server. The server's
 * request log and its recorded JSON data, the static MyApplication.wxApi.lastRequest and the
 * http.proxyPort system property are all shared state that tests read or change. Most tests first
 * wait for a known page text or for playback, so every later step acts on a loaded screen.
 */
package welvavan.com.client3499656;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import welvavan.com.client3499656.view.ContentShowView;
import welvavan.com.client3499656.view.InnerWebView;

/**
 * Extends Harness, which supplies launch, click, waitFor, started, dialog and the other helpers,
 * along with the server field whose log and data the assertions inspect.
 */
public class ContentDetailTest extends Harness
{
  // Content page (type 6000)

  private ContentShowView openContent(int id) throws Exception
  {
    // Takes the home item of type 6000 and overwrites its id, so the same item can open different
    // pages: id 1 is a normal page, 2 has no comments and 99 is refused.
    ActionItem item = homeItem(6000);
    item.id = id;
    BaseActivity activity = (BaseActivity)launch(item);
    // The content view is the first child of the launched activity's contentContainer, so this
    // cast depends on ContentShowView being added there first.
    return (ContentShowView)activity.contentContainer.getChildAt(0);
  }

  private ContentShowView openContent() throws Exception
  {
    ContentShowView view = openContent(1);
    // Opening returns before the page arrives; waiting for a phrase from page one makes every test
    // that uses this helper start from rendered HTML.
    waitFor(() -> html(view).contains("Light jackets"));
    return view;
  }

  private static String html(ContentShowView view)
  {
    ShadowWebView.LoadDataWithBaseURL data = shadowOf(view.webView).getLastLoadDataWithBaseURL();
    // Before anything is loaded the shadow returns null, and mapping that to an empty string lets
    // callers use contains without a null check.
    return data == null ? "" : data.data;
  }

  private static void menu(ContentShowView view, int title)
  {
    RoboMenu menu = new RoboMenu(view.context);
    // The options menu is built fresh into a RoboMenu on each call, so entries that toggle, such
    // as night mode, show their current title.
    view.context.onCreateOptionsMenu(menu);
    // Entries are found by their displayed string, so the title passed must be the one the menu
    // shows at that moment or findMenuItem finds nothing.
    menu.findMenuItem(view.context.getString(title)).click();
  }

  /** An alert other than the loading dialog is shown. */
  private static boolean alert()
  {
    // The second check is needed because ProgressDialog is a subclass of AlertDialog, so the
    // loading spinner would otherwise count as an alert.
    return (ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog) && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
  }

  /** How many requests to the stand-in held part. */
  private int requestsWith(String part)
  {
    // Counts log lines that contain the fragment anywhere, so one request that matches several
    // fragments counts once for each of them.
    return (int)this.server.log.stream().filter(line -> line.contains(part)).count();
  }

  @Test
  public void showsAContentPageFittedToTheScreenWithItsTitle() throws Exception
  {
    ContentShowView view = openContent();
    // The picture is routed through ImageShow.ashx with W set to the view's screenwidth and the
    // original address URL-encoded in U, which is how the page is fitted to the screen.
    assertTrue(html(view).contains("ImageShow.ashx?W=" + view.screenwidth + "&U=http%3A%2F%2Fimg.shop.example%2Fpic%2Fspring_640x480"));
    assertEquals("Spring collection", ((TextView)view.context.findViewById(R.id.header_title)).getText().toString());
  }

  @Test
  public void aMoreLinkAppendsTheNextPage() throws Exception
  {
    ContentShowView view = openContent();
    assertTrue(html(view).contains("nextpage:"));
    // Calling the client's shouldOverrideUrlLoading with the nextpage: scheme acts like a tap on
    // the more link inside the page.
    shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "nextpage:");
    waitFor(() -> html(view).contains("Page two"));
    // Page one's text must still be there, which shows the next page is appended rather than
    // replacing the HTML, and the more link is removed once used.
    assertTrue(html(view).contains("Light jackets"));
    assertFalse(html(view).contains("nextpage:"));
  }

  @Test
  public void backAndForwardMoveBetweenTheContentAndItsLinksAndBackLeavesAtTheStart() throws Exception
  {
    ContentShowView view = openContent();
    String link = "http://www.shop.example/m/linen.html";
    // A true return means the content view handles ordinary links itself and loads them into the
    // same WebView; the browser below returns false instead.
    assertTrue(shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, link));
    assertEquals(link, shadowOf(view.webView).getLastLoadedUrl());
    // The identity of this load record is kept so the next assertion can show that back renders
    // the content again as a new load, not merely by staying put.
    Object content = shadowOf(view.webView).getLastLoadDataWithBaseURL();
    click(view.findViewById(R.id.content_back));
    assertNotSame(content, shadowOf(view.webView).getLastLoadDataWithBaseURL());
    click(view.findViewById(R.id.content_forward));
    // After link, back and forward, the history list holds two entries: the content and the link.
    assertEquals(2, view.historyback.size());
    click(view.findViewById(R.id.content_back));
    // The first back returns to the content, and a back from the content finishes the activity.
    click(view.findViewById(R.id.content_back));
    assertTrue(view.context.isFinishing());
  }

  @Test
  public void refreshLoadsThePageAgainFromTheServer() throws Exception
  {
    ContentShowView view = openContent();
    click(view.findViewById(R.id.content_refresh));
    // A refresh sends Refresh=1 exactly once; waiting for loading to end then shows the flag has
    // been set back to "0", so later loads do not bypass the cache.
    waitFor(() -> requestsWith("Refresh=1") == 1);
    waitFor(() -> !view.loading);
    assertEquals("0", view.Refresh);
  }

  @Test
  public void readingHidesTheToolbarAndATapOnTheMenuButtonBringsItBack() throws Exception
  {
    ContentShowView view = openContent();
    // A down touch on the page hides the toolbar and shows the goback control in its place.
    shadowOf(view.webView).getOnTouchListener().onTouch(view.webView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    assertEquals(View.GONE, view.toolbar.getVisibility());
    assertEquals(View.VISIBLE, view.goback.getVisibility());
    touch(view.menu, MotionEvent.ACTION_DOWN, 100);
    // A down and an up on the floating menu button at the same height count as a tap: the toolbar
    // returns and the button hides again.
    touch(view.menu, MotionEvent.ACTION_UP, 100);
    assertEquals(View.VISIBLE, view.toolbar.getVisibility());
    assertEquals(View.GONE, view.menu.getVisibility());
  }

  private static void touch(View view, int action, float y)
  {
    shadowOf(view).getOnTouchListener().onTouch(view, MotionEvent.obtain(0, 0, action, 10, y, 0));
  }

  @Test
  public void closeMenuEntryOnlyClosesTheMenu() throws Exception
  {
    ContentShowView view = openContent();
    menu(view, R.string.close);
    // Close only dismisses the menu, so the activity must not be finishing.
    assertFalse(view.context.isFinishing());
  }

  @Test
  public void openInBrowserShowsThePagesWebAddressOutsideTheApp() throws Exception
  {
    ContentShowView view = openContent();
    menu(view, R.string.menu_content_open_browser);
    // started() returns the next intent the activity launched; the browser gets the page's web
    // address, not the rendered HTML.
    Intent intent = started();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("http://www.shop.example/news/1.html", intent.getDataString());
  }

  @Test
  public void textSizeChoiceRendersThePageAgainInThatSize() throws Exception
  {
    ContentShowView view = openContent();
    menu(view, R.string.dialog_alert_title_set_txtsize);
    // Item index 2 of the size dialog is the size whose CSS is font-size:22px.
    shadowOf((android.app.AlertDialog)view.dialog).clickOnItem(2);
    assertTrue(html(view).contains("font-size:22px"));
    // Only one ContentShow request is logged, so the new size is applied by rendering the held
    // page again, without fetching it.
    assertEquals(1, requestsWith("/content/ContentShow"));
  }

  @Test
  public void nightModeLoadsThePageAgainInDarkColours() throws Exception
  {
    ContentShowView view = openContent();
    menu(view, R.string.menu_content_no_show_night);
    // Night mode refetches with dark CSS; afterwards the menu offers the opposite entry, which
    // shows the toggle's state flipped.
    waitFor(() -> html(view).contains("background:#111"));
    RoboMenu menu = new RoboMenu(view.context);
    view.context.onCreateOptionsMenu(menu);
    assertNotNull(menu.findMenuItem(view.context.getString(R.string.menu_content_show_night)));
  }

  @Test
  public void hidingPicturesLoadsThePageAgainWithoutThem() throws Exception
  {
    ContentShowView view = openContent();
    menu(view, R.string.menu_content_no_show_image);
    waitFor(() -> html(view).contains("img{display:none}"));
  }

  @Test
  public void theOriginalPageKeepsItsPictureAddresses() throws Exception
  {
    ContentShowView view = openContent();
    menu(view, R.string.menu_content_show_no_optimize);
    // With optimisation off, the picture keeps its plain address instead of the ImageShow.ashx
    // wrapper, and the request carries NoOptimize=1 once.
    waitFor(() -> html(view).contains("<img src=\"http://img.shop.example/pic/spring_640x480\">"));
    assertEquals(1, requestsWith("NoOptimize=1"));
  }

  @Test
  public void shareOpensTheShareScreenWithTheItemAndTitle() throws Exception
  {
    ContentShowView view = openContent();
    click(view.findViewById(R.id.content_share));
    Intent intent = started();
    assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("Spring collection", intent.getStringExtra("Title"));
    // The share screen gets the page title and the whole ActionItem, whose id identifies the
    // shared page.
    assertEquals(1, ((ActionItem)intent.getSerializableExtra("ActionItem")).id);
  }

  @Test
  public void commentsEntryShowsTheCountAndOpensTheCommentsOnlyWhereOffered() throws Exception
  {
    ContentShowView view = openContent();
    TextView comments = (TextView)view.findViewById(R.id.content_comments);
    // The count in brackets comes from page 1's data; clicking opens an item of type 222 for the
    // same id.
    assertEquals("Comments (2)", comments.getText().toString());
    click(comments);
    ActionItem opened = (ActionItem)started().getSerializableExtra("ActionItem");
    assertEquals(222, opened.type);
    assertEquals(1, opened.id);
    ContentShowView other = openContent(2);
    waitFor(() -> html(other).contains("Open daily"));
    // Page 2 offers no comments, so the entry is hidden instead of showing a zero count.
    assertEquals(View.GONE, other.findViewById(R.id.content_comments).getVisibility());
  }

  @Test
  public void aRefusedPageOffersTheServersActionsAndRetryLoadsAgain() throws Exception
  {
    openContent(99);
    waitFor(ContentDetailTest::alert);
    ShadowAlertDialog refusal = shadowOf(dialog());
    // The refusal dialog lists the server's actions; with three items, index 1 is retry, which
    // sends a second ContentShow request.
    assertEquals("Help", refusal.getItems()[0].toString());
    assertEquals(3, refusal.getItems().length);
    refusal.clickOnItem(1);
    waitFor(() -> requestsWith("/content/ContentShow") == 2);
  }

  @Test
  public void aNetworkErrorOffersRetry() throws Exception
  {
    String port = System.getProperty("http.proxyPort");
    // Pointing the proxy port at 1 makes the connection fail, so the page load ends in the generic
    // error alert.
    System.setProperty("http.proxyPort", "1");
    ContentShowView view = openContent(1);
    waitFor(ContentDetailTest::alert);
    assertEquals(view.context.getString(R.string.dialog_alert_title), shadowOf(dialog()).getTitle().toString());
    // The port is put back before the positive button is pressed, so the retry can reach the
    // server and page one loads.
    System.setProperty("http.proxyPort", port);
    press(android.app.AlertDialog.BUTTON_POSITIVE);
    waitFor(() -> html(view).contains("Light jackets"));
  }

  // The app's browser (type 10, open mode 20)

  private ActivityController<BaseActivity> browser() throws Exception
  {
    // Scans every section's Items for OpenMode 20; the loop does not stop on a match, so the last
    // such item in section order is the one used.
    ActionItem item = null;
    org.json.JSONArray sections = this.server.data.getJSONArray("sections");
    for (int i = 0; i < sections.length(); i++)
      for (int j = 0; j < sections.getJSONObject(i).getJSONArray("Items").length(); j++)
        if (sections.getJSONObject(i).getJSONArray("Items").getJSONObject(j).optInt("OpenMode") == 20)
          item = new ActionItem(new unnamed.JsonObjectReader(sections.getJSONObject(i).getJSONArray("Items").getJSONObject(j).toString()));
    ActionDispatcher.dispatch(RuntimeEnvironment.getApplication(), item, null);
    // The dispatcher only starts an intent; the activity is then built from that same intent so it
    // runs exactly as dispatch asked.
    return Robolectric.buildActivity(BaseActivity.class, started()).setup();
  }

  private InnerWebView openBrowser() throws Exception
  {
    return (InnerWebView)browser().get().contentContainer.getChildAt(0);
  }

  private static void history(WebView web)
  {
    // Two history entries give back and forward somewhere to go, with the current page at the
    // second one.
    shadowOf(web).pushEntryToHistory("http://www.shop.example/m/guide.html");
    shadowOf(web).pushEntryToHistory("http://www.shop.example/m/help.html");
  }

  @Test
  public void browserLoadsTheAddressAndShowsThePageTitle() throws Exception
  {
    InnerWebView view = openBrowser();
    assertEquals("http://www.shop.example/m/guide.html", shadowOf(view.webView).getLastLoadedUrl());
    WebViewClient client = shadowOf(view.webView).getWebViewClient();
    // The browser returns false, so the WebView itself follows links instead of the view loading
    // them.
    assertFalse(client.shouldOverrideUrlLoading(view.webView, "http://www.shop.example/m/help.html"));
    client.onPageFinished(view.webView, "http://www.shop.example/m/guide.html");
    later(0);
    TextView title = (TextView)view.context.findViewById(R.id.header_title);
    assertEquals(view.webView.getTitle(), title.getText().toString());
    // With no forward history the forward icon is the grey one.
    assertEquals(R.drawable.ic_forward_grey, shadowOf(view.forward.getDrawable()).getCreatedFromResId());
  }

  @Test
  public void browserBackGoesBackAndLeavesAtTheFirstPage() throws Exception
  {
    InnerWebView view = openBrowser();
    history(view.webView);
    click(view.findViewById(R.id.inner_back));
    // The first back calls goBack once, and the forward icon turns active because there is now a
    // page ahead.
    assertEquals(1, shadowOf(view.webView).getGoBackInvocations());
    assertEquals(R.drawable.ic_forward_active, shadowOf(view.forward.getDrawable()).getCreatedFromResId());
    click(view.findViewById(R.id.inner_back));
    // At the first history entry nothing is left to go back to, so back finishes the screen.
    assertTrue(view.context.isFinishing());
  }

  @Test
  public void browserForwardGoesForwardOnlyWhenItCan() throws Exception
  {
    InnerWebView view = openBrowser();
    click(view.forward);
    // Forward with no history does nothing; only after a goBack, when canGoForward holds, does it
    // call goForward, exactly once.
    assertEquals(0, shadowOf(view.webView).getGoForwardInvocations());
    history(view.webView);
    view.webView.goBack();
    click(view.forward);
    assertEquals(1, shadowOf(view.webView).getGoForwardInvocations());
  }

  @Test
  public void browserReloads() throws Exception
  {
    InnerWebView view = openBrowser();
    click(view.findViewById(R.id.inner_reload));
    assertEquals(1, shadowOf(view.webView).getReloadInvocations());
  }

  @Test
  public void aSwipeRightAtThePagesLeftEdgeIsLeftToTheScreenAndReadingHidesTheToolbar() throws Exception
  {
    InnerWebView view = openBrowser();
    View.OnTouchListener swipe = shadowOf(view.webView).getOnTouchListener();
    // Down at x=10, then a move to x=200, is a rightward swipe, during which touchLayout keeps
    // touchable true so the screen can take the gesture.
    swipe.onTouch(view.webView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    swipe.onTouch(view.webView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 200, 10, 0));
    assertTrue((Boolean)ReflectionHelpers.getField(view.context.touchLayout, "touchable"));
    // Moving back to x=5 turns touchable off and counts as reading, so the toolbar hides and the
    // floating menu button shows.
    swipe.onTouch(view.webView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 10, 0));
    assertFalse((Boolean)ReflectionHelpers.getField(view.context.touchLayout, "touchable"));
    assertEquals(View.GONE, view.toolbar.getVisibility());
    assertEquals(View.VISIBLE, view.menu.getVisibility());
  }

  @Test
  public void theTitleComesBackWhenTheScreenReturns() throws Exception
  {
    ActivityController<BaseActivity> screen = browser();
    InnerWebView view = (InnerWebView)screen.get().contentContainer.getChildAt(0);
    // Setting OrgTitle and then overwriting the header shows that resume restores the header from
    // OrgTitle, not from what was last shown.
    view.OrgTitle = "Shop guide page";
    view.context.setHeader("other", null);
    screen.pause().resume();
    assertEquals("Shop guide page", ((TextView)view.context.findViewById(R.id.header_title)).getText().toString());
  }

  @Test
  public void aContentPagesAlertShowsOnItsScreen() throws Exception
  {
    ContentShowView view = openContent();
    // The result's receiver does nothing; the test only checks that the handler cancels the
    // JsResult at once while it shows the message on the page's own activity.
    JsResult result = new JsResult(r -> {});
    assertTrue(shadowOf(view.webView).getWebChromeClient().onJsAlert(view.webView, "", "Welcome", result));
    assertEquals("Welcome", shadowOf(dialog()).getMessage().toString());
    assertSame(view.context, dialogContext());
    assertTrue(shadowOf(result).wasCancelled());
    // The negative button dismisses the alert.
    press(android.app.AlertDialog.BUTTON_NEGATIVE);
    assertFalse(dialog().isShowing());
  }

  @Test
  public void theBrowsersAlertsLocationPromptsAndDownloadsShowOnItsScreen() throws Exception
  {
    InnerWebView view = openBrowser();
    WebChromeClient chrome = shadowOf(view.webView).getWebChromeClient();
    assertTrue(chrome.onJsAlert(view.webView, "", "Welcome", new JsResult(r -> {})));
    assertSame(view.context, dialogContext());
    boolean[] allowed = {false};
    // The callback stores the allow flag, so pressing the positive button must leave it true.
    chrome.onGeolocationPermissionsShowPrompt("http://www.shop.example", (origin, allow, retain) -> allowed[0] = allow);
    assertSame(view.context, dialogContext());
    press(android.app.AlertDialog.BUTTON_POSITIVE);
    assertTrue(allowed[0]);
    shadowOf(view.webView).getDownloadListener().onDownloadStart("http://www.shop.example/f/a.pdf", "", "", "application/pdf", 10);
    assertSame(view.context, dialogContext());
    press(android.app.AlertDialog.BUTTON_POSITIVE);
    // Confirming the download starts a VIEW intent whose data is the file address.
    assertEquals("http://www.shop.example/f/a.pdf", started().getDataString());
  }

  @Test
  public void aPageBehindAnotherScreenShowsItsDialogsOnItsOwnScreen() throws Exception
  {
    // The browser is opened first, then a content page, so the browser's activity is no longer the
    // newest screen when its dialogs appear.
    InnerWebView browser = openBrowser();
    ContentShowView content = openContent();
    WebChromeClient chrome = shadowOf(browser.webView).getWebChromeClient();
    chrome.onJsAlert(browser.webView, "", "Welcome", new JsResult(r -> {}));
    // Each of the browser's dialogs attaches to the browser's own activity, not to the newer
    // content screen.
    assertSame(browser.context, dialogContext());
    chrome.onGeolocationPermissionsShowPrompt("http://www.shop.example", (origin, allow, retain) -> {});
    assertSame(browser.context, dialogContext());
    shadowOf(browser.webView).getDownloadListener().onDownloadStart("http://www.shop.example/f/a.pdf", "", "", "application/pdf", 10);
    assertSame(browser.context, dialogContext());
    // Opening another browser makes a newer screen again; the content page's alert must still use
    // the content activity.
    openBrowser();
    shadowOf(content.webView).getWebChromeClient().onJsAlert(content.webView, "", "Welcome", new JsResult(r -> {}));
    assertSame(content.context, dialogContext());
  }

  @Test
  public void aPageAsksForAFileAndGetsThePickedOne() throws Exception
  {
    InnerWebView view = openBrowser();
    Uri[][] picked = new Uri[1][];
    // The callback stores the Uri array it gets; the file chooser params are null here.
    shadowOf(view.webView).getWebChromeClient().onShowFileChooser(view.webView, uris -> picked[0] = uris, null);
    ShadowActivity.IntentForResult request = shadowOf(view.context).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
    Uri file = Uri.parse("content://files/1");
    // Delivering RESULT_OK with a data Uri to the chooser request must reach the page's callback
    // as a one-element array.
    shadowOf(view.context).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(file));
    assertEquals(file, picked[0][0]);
    // The pending callback field is cleared after it has been answered.
    assertNull(view.mUploadMessage);
  }

  // Sharing

  private ShareActivity openShare() throws Exception
  {
    ContentShowView view = openContent();
    click(view.findViewById(R.id.content_share));
    return (ShareActivity)startedActivity();
  }

  private static void pick(ShareActivity activity, int position)
  {
    ListView targets = (ListView)activity.findViewById(R.id.share_targets);
    // A null view is passed and the position is also used as the row id; only the position is
    // needed to pick a target.
    targets.performItemClick(null, position, position);
  }

  @Test
  public void weChatTargetsNeedWeChat() throws Exception
  {
    ShareActivity activity = openShare();
    pick(activity, 0);
    // No WeChat package is installed here, so target 0 stops with a toast and never sends the
    // share2aiidnew request.
    assertEquals(activity.getString(R.string.wx_not_installed), toast());
    assertEquals(0, requestsWith("share2aiidnew"));
  }

  /** Picks WeChat target position in activity and gives the result screen, once it handed WeChat the share. */
  private static BaseActivity shareToWeChat(ShareActivity activity, int position)
  {
    pick(activity, position);
    // The share screen finishes once it has handed off, and the result screen is then built from
    // the intent it started.
    waitFor(() -> activity.isFinishing());
    BaseActivity screen = keep(Robolectric.buildActivity(BaseActivity.class, started())).setup().get();
    // The WeChat request is sent asynchronously, so lastRequest is awaited after the result screen
    // is set up.
    waitFor(() -> MyApplication.wxApi.lastRequest != null);
    return screen;
  }

  private static SendMessageToWX.Req sentToWeChat()
  {
    // Reads the last request the app's WeChat API object recorded and casts it to the message-send
    // request type.
    return (SendMessageToWX.Req)MyApplication.wxApi.lastRequest;
  }

  @Test
  public void aShareToAWeChatChatIsRecordedAndItsResultShown() throws Exception
  {
    PackageInfo weChat = new PackageInfo();
    weChat.packageName = IWXAPI.PACKAGE;
    // Registering a package under IWXAPI.PACKAGE is what makes the app treat WeChat as installed.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    ShareActivity activity = openShare();
    BaseActivity screen = shareToWeChat(activity, 0);
    assertEquals(SendMessageToWX.Req.WXSceneSession, sentToWeChat().scene);
    assertEquals("Spring collection", sentToWeChat().message.title);
    assertEquals("http://www.shop.example/s/1", sentToWeChat().message.mediaObject.webpageUrl);
    // The server records the share: the ActionItem id as text "1", ShareType 1 for the chat target
    // and an empty description.
    org.json.JSONObject share = this.server.data.getJSONArray("shares").getJSONObject(0);
    assertEquals("1", share.getString("ActionItem"));
    assertEquals(1, share.getInt("ShareType"));
    assertEquals("", share.getString("Description"));
    // The result screen is an item of type 3 that repeats the target and title and offers to open
    // the shared page.
    assertEquals(3, screen.action.type);
    assertEquals("Shared to WeChat chat: Spring collection", ((TextView)screen.findViewById(R.id.share_result_message)).getText().toString());
    ListView next = (ListView)screen.findViewById(R.id.share_result_list);
    assertEquals("Open the shared page", next.getAdapter().getItem(0));
  }

  @Test
  public void aShareToTheWeChatMomentsHandsOnItsDescriptionAndPicture() throws Exception
  {
    PackageInfo weChat = new PackageInfo();
    weChat.packageName = IWXAPI.PACKAGE;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    // This share screen is opened directly with its own description and picture address, not from
    // a content page.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("ActionItem", homeItem(6000)).putExtra("Title", "Tea")
      .putExtra("Description", "Green tea").putExtra("ImageURL", "http://img.shop.example/pic/tea_48x36?v=2&c=1");
    shareToWeChat(keep(Robolectric.buildActivity(ShareActivity.class, intent)).setup().get(), 1);
    // The picture address goes to the server exactly as given, query string included.
    assertEquals("http://img.shop.example/pic/tea_48x36?v=2&c=1", this.server.data.getJSONArray("shares").getJSONObject(0).getString("ImageURL"));
    assertEquals(SendMessageToWX.Req.WXSceneTimeline, sentToWeChat().scene);
    assertEquals("Green tea", sentToWeChat().message.description);
    byte[] picture = sentToWeChat().message.thumbData;
    // The thumbnail handed to WeChat is picture bytes that decode to a bitmap 36 pixels high.
    assertEquals(36, android.graphics.BitmapFactory.decodeByteArray(picture, 0, picture.length).getHeight());
  }

  @Test
  public void aRefusedShareTellsWhyAndCanBeTriedAgain() throws Exception
  {
    ActionItem item = homeItem(6000);
    // A blank title makes the server refuse the share; target 2 goes to the server without
    // checking for WeChat.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("ActionItem", item).putExtra("Title", " ");
    ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    pick(activity, 2);
    waitFor(() -> "Nothing to share".equals(toast()));
    // After the refusal the progress dialog is closed, the sharing flag is cleared and the screen
    // stays open, so the user can try again.
    assertFalse(ShareActivity.getDialog(activity).isShowing());
    assertFalse(ShareActivity.isSharing(activity));
    assertFalse(activity.isFinishing());
  }

  @Test
  public void aShareThatCannotReachTheServerTellsTheError() throws Exception
  {
    ShareActivity activity = openShare();
    // With the proxy port at 1, the share request cannot connect, and the connection error text is
    // shown in the toast.
    System.setProperty("http.proxyPort", "1");
    pick(activity, 2);
    waitFor(() -> String.valueOf(toast()).contains("refused"));
    assertFalse(ShareActivity.getDialog(activity).isShowing());
    assertFalse(ShareActivity.isSharing(activity));
  }

  @Test
  public void weChatsAnswersAreToldAndTheScreenCloses()
  {
    // Each pair holds an errCode from WeChat's answer and the message resource the entry screen is
    // expected to toast for it.
    int[][] answers = {{0, R.string.wx_sent}, {-2, R.string.wx_cancelled}, {-4, R.string.wx_denied}, {-3, R.string.wx_failed}};
    for (int[] answer : answers)
    {
      Intent intent = new Intent().putExtra("errCode", answer[0]);
      // Each answer gets a newly built entry activity, which must toast its message and finish
      // straight away.
      Activity activity = Robolectric.buildActivity(welvavan.com.client3499656.wxapi.WXEntryActivity.class, intent).setup().get();
      assertEquals(activity.getString(answer[1]), toast());
      assertTrue(activity.isFinishing());
    }
  }

  // Pictures

  private ImageViewerActivity openViewer() throws Exception
  {
    // Type 6002 opens a preview; tapping the picture finishes the preview and starts the
    // full-screen viewer.
    Activity preview = launch(homeItem(6002));
    click(preview.findViewById(R.id.preview_image));
    assertTrue(preview.isFinishing());
    return (ImageViewerActivity)startedActivity();
  }

  @Test
  public void aPreviewOpensThePictureFullScreen() throws Exception
  {
    ImageViewerActivity viewer = openViewer();
    assertEquals("http://img.shop.example/pic/week_400x300", ImageViewerActivity.getImageUrl(viewer));
    WebView web = (WebView)viewer.findViewById(R.id.viewer_web);
    assertEquals("http://img.shop.example/pic/week_400x300", shadowOf(web).getLastLoadedUrl());
    // The viewer loads the picture address straight into a WebView with built-in zoom controls on.
    assertTrue(web.getSettings().getBuiltInZoomControls());
  }

  @Test
  public void theControlBarTogglesShowsOnATouchAndCloses() throws Exception
  {
    ImageViewerActivity viewer = openViewer();
    View web = viewer.findViewById(R.id.viewer_web);
    // A click hides the control bar, and a down touch shows it again.
    web.performClick();
    assertEquals(View.GONE, viewer.controlBar.getVisibility());
    shadowOf(web).getOnTouchListener().onTouch(web, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    assertEquals(View.VISIBLE, viewer.controlBar.getVisibility());
    // After 6000 ms the bar hides again by itself.
    later(6000);
    assertEquals(View.GONE, viewer.controlBar.getVisibility());
    click(viewer.findViewById(R.id.viewer_close));
    assertTrue(viewer.isFinishing());
  }

  private static View action(ImageViewerActivity viewer, int position)
  {
    GridView grid = (GridView)viewer.findViewById(R.id.viewer_actions);
    // The grid adapter builds a new item view for the position, and that view's click handler runs
    // the action.
    return grid.getAdapter().getView(position, null, grid);
  }

  @Test
  public void saveImageDownloadsTheOriginalPictureToTheDevice() throws Exception
  {
    ImageViewerActivity viewer = openViewer();
    // External storage must read as mounted or the viewer will not save.
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    View save = action(viewer, 1);
    assertEquals(viewer.getString(R.string.menu_save_image), ((TextView)save.findViewById(R.id.menu_label)).getText().toString());
    click(save);
    assertTrue(org.robolectric.shadows.ShadowToast.showedToast(viewer.getString(R.string.saving_image)));
    waitFor(() -> toast().startsWith(viewer.getString(R.string.image_saved_to)));
    // The file is named after the last part of the picture address and placed in the folder this
    // path names.
    File saved = new File(Environment.getExternalStorageDirectory() + "/Downlaods/week_400x300");
    // The save fetches the original with ShowOrg=1, so the stored file is 400 pixels wide instead
    // of a screen-fitted copy.
    assertEquals(1, requestsWith("ShowOrg=1&U=http://img.shop.example/pic/week_400x300"));
    assertEquals(400, android.graphics.BitmapFactory.decodeFile(saved.getPath()).getWidth());
  }

  @Test
  public void homeEntryGoesBackToTheStartScreen() throws Exception
  {
    ImageViewerActivity viewer = openViewer();
    View home = action(viewer, 0);
    assertEquals(viewer.getString(R.string.menu_home), ((TextView)home.findViewById(R.id.menu_label)).getText().toString());
    click(home);
    Intent intent = started();
    assertEquals(main.class.getName(), intent.getComponent().getClassName());
    // The flags must be exactly clear-top plus single-top, so an existing start screen is reused
    // and the screens above it close.
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
  }

  // Media (type 6001)

  private MediaPlayerActivity openPlayer() throws Exception
  {
    ActionItem item = homeItem(6001);
    // Registers the item's address with a 60000 ms duration and no preparation delay, so playback
    // can start without a real file.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.url), new ShadowMediaPlayer.MediaInfo(60000, 0));
    MediaPlayerActivity activity = (MediaPlayerActivity)launch(item);
    // Waiting for playback means every media test starts with the player already running.
    waitFor(() -> MediaPlayerActivity.getMediaPlayer(activity).isPlaying());
    return activity;
  }

  @Test
  public void playsAndShowsItsProgress() throws Exception
  {
    MediaPlayerActivity activity = openPlayer();
    assertEquals(View.VISIBLE, MediaPlayerActivity.getContentView(activity).getVisibility());
    // Once playing, the content is shown and the loading view hidden.
    assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(activity).getVisibility());
    shadowOf(MediaPlayerActivity.getMediaPlayer(activity)).setCurrentPosition(30000);
    // The player's clock runs on, so the shown time is at least the half minute it was set to.
    waitFor(() -> MediaPlayerActivity.getTimeText(activity).getText().toString().matches("0:[3-5]\\d / 1:00"));
    // 30000 of 60000 ms is half, and the assertion treats the bar as running 0 to 1000, so it must
    // show at least 500.
    assertTrue(MediaPlayerActivity.getProgressBar(activity).getProgress() >= 500);
  }

  @Test
  public void pausesAndResumes() throws Exception
  {
    MediaPlayerActivity activity = openPlayer();
    click(MediaPlayerActivity.getPlayPauseButton(activity));
    assertFalse(MediaPlayerActivity.getMediaPlayer(activity).isPlaying());
    // Paused, the button shows the play image, and a second click starts playback again.
    assertEquals(R.drawable.play, shadowOf(MediaPlayerActivity.getPlayPauseButton(activity).getDrawable()).getCreatedFromResId());
    click(MediaPlayerActivity.getPlayPauseButton(activity));
    assertTrue(MediaPlayerActivity.getMediaPlayer(activity).isPlaying());
  }

  @Test
  public void seeksWhereTheUserDrags() throws Exception
  {
    MediaPlayerActivity activity = openPlayer();
    SeekBar bar = MediaPlayerActivity.getProgressBar(activity);
    shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 250, true);
    // A quarter of the minute (the player's clock runs on from there).
    waitFor(() -> MediaPlayerActivity.getMediaPlayer(activity).getCurrentPosition() / 5000 == 3);
  }

  @Test
  public void closeLeavesThePlayer() throws Exception
  {
    MediaPlayerActivity activity = openPlayer();
    click(activity.findViewById(R.id.media_close));
    // Close finishes the player activity.
    assertTrue(activity.isFinishing());
  }
}
