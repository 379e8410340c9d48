/*
 * Robolectric tests that drive the app's social screens through the Harness base class: the user
 * centre, a person's home page, the friends' feed, a profile and a post. Each test launches an
 * ActionItem and waits until the activity's content container holds the screen's view. It then
 * clicks views and reads the Intent the click started, usually its serialized ActionItem extra or
 * its data address. Tests edit the fake server's JSON data before or during a run to shape what a
 * screen shows, and count requests per path to prove that a screen loaded again. The helpers at
 * the top wrap the click-then-read steps so most checks fit on one line.
 */
package welvavan.com.client3499656;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionItem;
import unnamed.ApiConfig;
import unnamed.EditItemView;
import welvavan.com.client3499656.component.XListView;
import welvavan.com.client3499656.view.ActionView;
import welvavan.com.client3499656.view.PersonDetailPageView;
import welvavan.com.client3499656.view.WeShopFriendDynamicView;
import welvavan.com.client3499656.view.WeShopPersonalCenterView;
import welvavan.com.client3499656.view.WeShopUserInfoView;
import welvavan.com.client3499656.view.WeiboDetailPageView;

public class SocialTest extends Harness
{
  /**
   * Picture address that the fake data gives bob's posts and topics; the big-picture SourceID and
   * the share ImageURL are both compared against it.
   */
  private static final String TEA = "http://img.shop.example/pic/tea_300x300";

  /**
   * The unchecked cast lets each caller choose the view type by assigning the result, so a wrong
   * type fails with a ClassCastException at that assignment. Waiting for a first child is needed
   * because the screen's view is added to the container after launch returns.
   */
  @SuppressWarnings("unchecked")
  private static <T> T content(ActionItem item)
  {
    BaseActivity activity = (BaseActivity)launch(item);
    waitFor(() -> activity.contentContainer.getChildCount() > 0);
    return (T)activity.contentContainer.getChildAt(0);
  }

  /**
   * Screen views are built with their hosting BaseActivity as context, so this cast reaches the
   * activity. It fails for a view made with any other context.
   */
  private static BaseActivity activity(View view)
  {
    return (BaseActivity)view.getContext();
  }

  private static void waitForStart()
  {
    // peekNextStartedActivity leaves the intent queued, so started() can still take it after the
    // wait ends.
    waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
  }

  private static void waitForButtons()
  {
    // A dialog can be the latest one before it is shown, and its buttons are only found once it is
    // showing, so all three checks are needed. alert() is read again each time because a newer
    // dialog may replace the latest one between polls.
    waitFor(() -> (alert() != null) && alert().isShowing() && (alert().getButton(AlertDialog.BUTTON_POSITIVE) != null));
  }

  /** Clicks the view id in view and gives the item that opened. */
  private static ActionItem tap(View view, int id)
  {
    click(view.findViewById(id));
    // Expects the click to start an activity at once; the started intent is consumed, so two taps
    // in a row read two different intents.
    return startedItem();
  }

  /** Clicks view and gives the picture that opened big. */
  private static String picture(View view)
  {
    click(view);
    Intent intent = started();
    // The big picture must open in ImageViewDialogActivity, and the picture's address travels in
    // the SourceID extra.
    assertEquals(ImageViewDialogActivity.class.getName(), intent.getComponent().getClassName());
    return intent.getStringExtra("SourceID");
  }

  /** Clicks the view id in view and gives the address that opened. */
  private static String link(View view, int id)
  {
    click(view.findViewById(id));
    // Throws a NullPointerException if the started intent carries no data URI, which makes the
    // test fail.
    return started().getData().toString();
  }

  private static ActionItem startedItem()
  {
    // Null when the started intent has no ActionItem extra; the caller's next field access then
    // fails.
    return (ActionItem)started().getSerializableExtra("ActionItem");
  }

  private static String text(View view, int id)
  {
    return ((TextView)view.findViewById(id)).getText().toString();
  }

  private static AlertDialog alert()
  {
    // Robolectric keeps the most recently created AlertDialog whether or not it is shown, and
    // gives null before any exists.
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  private static CharSequence[] items()
  {
    // A message dialog has no ListView, so this stays null until a list dialog is the latest one;
    // choices() polls on it for that reason.
    return (alert() == null) || (alert().getListView() == null) ? null : shadowOf(alert()).getItems();
  }

  /** Waits for the choice dialog about title and checks what it offers. */
  private static void choices(String title, String... entries)
  {
    waitFor(() -> items() != null);
    // The app puts "Notice:" in front of the title it is given; entries are compared in order, and
    // tests later click them by index.
    assertEquals("Notice:" + title, shadowOf(alert()).getTitle().toString());
    assertArrayEquals(entries, items());
  }

  private static void drag(View view, float fromY, float toY)
  {
    // Builds one gesture: a down at fromY, five moves in equal steps, and an up 10 ms after the
    // last move, all at x = 100. For example, drag(view, 100, 400) moves through 160, 220, 280,
    // 340 and 400.
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
    for (int i = 1; i <= 5; i++)
      view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 5, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, toY, 0));
    // Runs the main looper's queued work so the release handling, such as the header springing
    // back or a reload starting, has happened on return.
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  // User centre (WeShopUserInfoView)

  private WeShopUserInfoView centre() throws Exception
  {
    // A logged-in user is needed because ui_extra stays hidden for a user who isn't logged in, as
    // the guest test shows.
    login();
    WeShopUserInfoView view = content(homeItem(12000));
    waitFor(() -> shown((BaseActivity)view.getContext(), R.id.ui_extra));
    return view;
  }

  private void addOrder(int tid, boolean paid) throws Exception
  {
    // The toString round trip copies the first order, so the put calls change only the copy. TID,
    // IsPaid and StatusName are overwritten and the copy is appended to the list.
    JSONObject order = new JSONObject(this.server.data.getJSONArray("orders").getJSONObject(0).toString());
    this.server.data.getJSONArray("orders").put(order.put("TID", tid).put("IsPaid", paid).put("StatusName", paid ? "Paid" : "Waiting for payment"));
  }

  @Test
  public void theUserCentreCountsOrdersPerState() throws Exception
  {
    org.json.JSONArray orders = this.server.data.getJSONArray("orders");
    // Keeps only the first order by removing index 1 until one is left; an array of zero or one
    // entries is left as it is.
    while (orders.length() > 1)
      orders.remove(1);
    addOrder(5002, true);
    addOrder(5003, true);
    WeShopUserInfoView view = centre();
    // Counts are read only after the refresh indicator is gone, so they come from a finished load.
    waitFor(() -> WeShopUserInfoView.getRefreshIndicator(view).getVisibility() == View.GONE);
    // Per these assertions, badge 1 counts the kept first order, badge 3 counts the two paid
    // copies, and badge 2, which has no order, is not shown.
    assertEquals("1", text(view, R.id.ui_badge1));
    assertEquals("2", text(view, R.id.ui_badge3));
    assertFalse(view.findViewById(R.id.ui_badge2).isShown());
  }

  @Test
  public void pullingTheUserCentreDownLoadsItAgain() throws Exception
  {
    WeShopUserInfoView view = centre();
    ViewGroup.MarginLayoutParams header = (ViewGroup.MarginLayoutParams)WeShopUserInfoView.getHeaderLayout(view).getLayoutParams();
    // The header's hidden top margin is the rest position that each drag must return to.
    int hidden = header.topMargin;
    // A 50 px pull is too short to refresh: the header springs back and the request count stays at
    // one.
    drag(view, 100, 150);
    waitFor(() -> header.topMargin == hidden);
    assertEquals(1, requests("/weshop/order/wsordernumber"));
    // A 300 px pull reloads: a second order-number request is made, then the header hides again
    // and the indicator is gone.
    drag(view, 100, 400);
    waitFor(() -> requests("/weshop/order/wsordernumber") == 2);
    waitFor(() -> (header.topMargin == hidden) && !WeShopUserInfoView.getRefreshIndicator(view).isShown());
  }

  @Test
  public void theOrderTabsOpenTheOrdersTheCartAndTheAddresses() throws Exception
  {
    WeShopUserInfoView view = centre();
    int[] tabs = {R.id.ui_all_orders, R.id.ui_cart, R.id.ui_addresses};
    // Parallel to tabs: each tab must open an item of the type at the same index.
    int[] types = {232, 8000, 210};
    for (int i = 0; i < tabs.length; i++)
      assertEquals(types[i], tap(view, tabs[i]).type);
  }

  @Test
  public void theRecentOrdersOpenTheirActions() throws Exception
  {
    addOrder(5002, false);
    addOrder(5003, false);
    addOrder(5004, false);
    WeShopUserInfoView view = centre();
    int[] entries = {R.id.ui_order1, R.id.ui_order2, R.id.ui_order3};
    for (int i = 0; i < 3; i++)
    {
      // The three added unpaid orders are listed newest TID first: ui_order1 shows 5004 and
      // ui_order3 shows 5002. Per the assertion, each entry opens an item with the same sourceId.
      assertEquals("Order " + (5004 - i) + ": Waiting for payment", text(view, entries[i]));
      assertEquals("5001", tap(view, entries[i]).sourceId);
    }
  }

  @Test
  public void theItemSectionOpensItsItemsAndTheShop() throws Exception
  {
    WeShopUserInfoView view = centre();
    int[] entries = {R.id.ui_item1, R.id.ui_item2, R.id.ui_item3};
    for (int i = 0; i < 3; i++)
      assertEquals(7000, tap(view, entries[i]).type);
    // The "more" entry is checked on its own because it opens a different type from the three item
    // entries.
    click(view.findViewById(R.id.ui_items_more));
    assertEquals(200010, startedItem().type);
  }

  @Test
  public void theCouponServiceAndStatusSectionsOpen() throws Exception
  {
    WeShopUserInfoView view = centre();
    assertEquals(9000, tap(view, R.id.ui_coupon).type);
    // The service text and its icon both open the same help address.
    assertEquals("http://www.shop.example/m/help.html", link(view, R.id.ui_service));
    assertEquals("http://www.shop.example/m/help.html", link(view, R.id.ui_service_icon));
    assertEquals("&FormID=points", tap(view, R.id.ui_status).params);
  }

  @Test
  public void theUserCentreOpensMyHomePageAndTheFriendsFeed() throws Exception
  {
    WeShopUserInfoView view = centre();
    click(view.findViewById(R.id.ui_home));
    assertEquals("&hpUid=1", startedItem().params);
    assertEquals(241, tap(view, R.id.ui_friends).type);
  }

  @Test
  public void theStateCellsOpenTheFilteredOrderLists() throws Exception
  {
    WeShopUserInfoView view = centre();
    // State cells start their activity only after the click returns, so the test waits before
    // reading. The FilterType value follows the cell number, 3 and then 5.
    click(view.findViewById(R.id.ui_state3));
    waitForStart();
    ActionItem item = startedItem();
    assertEquals(232, item.type);
    assertEquals("FilterType=3", item.params);
    click(view.findViewById(R.id.ui_state5));
    waitForStart();
    assertEquals("FilterType=5", startedItem().params);
  }

  @Test
  public void theReportEntryOpensMyProfile() throws Exception
  {
    WeShopUserInfoView view = centre();
    click(view.findViewById(R.id.ui_report));
    waitForStart();
    assertEquals(262, startedItem().type);
  }

  @Test
  public void theSettingsOpenTheOptionsListForTheUserCentre() throws Exception
  {
    WeShopUserInfoView view = centre();
    click(view.findViewById(R.id.ui_settings));
    // Settings are started for a result, so the intent is read from the activity's for-result
    // queue and not from the application's.
    IntentForResult result = shadowOf(activity(view)).getNextStartedActivityForResult();
    Intent intent = result.intent;
    assertEquals(OptionListActivity.class.getName(), intent.getComponent().getClassName());
    // The extra's default is true, so assertFalse proves it was put as false and was not simply
    // missing.
    assertFalse(intent.getBooleanExtra("HideAccount", true));
    assertEquals(60234, result.requestCode);
  }

  @Test
  public void theUserCentreShowsMyAvatarFiguresAndTimeline() throws Exception
  {
    WeShopUserInfoView view = centre();
    assertEquals("alice", text(view, R.id.ui_name));
    // The avatar loads asynchronously, and its address is stored in the image_url tag, so the test
    // waits until the tag holds alice's 64x64 picture.
    waitFor(() -> String.valueOf(((View)view.findViewById(R.id.ui_avatar)).getTag(R.id.image_url)).contains("alice_64x64"));
    ViewGroup figures = (ViewGroup)view.findViewById(R.id.ui_features);
    assertEquals("Following: 1", ((TextView)figures.getChildAt(0)).getText().toString());
    assertEquals("Fans: 0", ((TextView)figures.getChildAt(1)).getText().toString());
  }

  @Test
  public void aGuestsUserCentreSaysWhyAndHidesTheTimeline() throws Exception
  {
    WeShopUserInfoView view = content(homeItem(12000));
    // Without login two dialogs are shown; the latest one carries the login message.
    waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().size() == 2);
    assertEquals("Please log in", shadowOf(alert()).getMessage().toString());
    assertFalse(view.findViewById(R.id.ui_extra).isShown());
    // The positive button closes the message dialog without showing the timeline.
    press(AlertDialog.BUTTON_POSITIVE);
    assertFalse(alert().isShowing());
  }

  // Home page (WeShopPersonalCenterView)

  private WeShopPersonalCenterView homePage() throws Exception
  {
    WeShopPersonalCenterView view = content(homeItem(200009));
    // Rows can only be built once the list has an adapter.
    waitFor(() -> list(view).getAdapter() != null);
    return view;
  }

  private static ListView list(WeShopPersonalCenterView view)
  {
    return (ListView)view.findViewById(R.id.pc_list);
  }

  private static View row(AdapterView list, int position)
  {
    // Builds a new row without a view to recycle, so a row can be read at any position without
    // measuring or laying out the list.
    return list.getAdapter().getView(position, null, list);
  }

  @Test
  public void aHomePageShowsTheUserAndWhatTheyShared() throws Exception
  {
    WeShopPersonalCenterView view = homePage();
    assertEquals("bob", text(view, R.id.pc_name));
    // Following and fan counts are joined on one line with a middle dot between them.
    assertEquals("Following 0 · Fans 2", text(view, R.id.pc_counts));
    ListView list = list(view);
    // Row 2 is bob's shared item with its text and price.
    View shared = row(list, 2);
    assertEquals("bob", text(shared, R.id.dynamic_item_title_tv));
    assertEquals("Bought this shirt", text(shared, R.id.dynamic_item_subtitle_tv));
    assertEquals("9.50", text(shared, R.id.dynamic_item_price_tv));
  }

  @Test
  public void theHomePageOfAGuestWithoutASocialProfileOpensEmpty() throws Exception
  {
    startMain();
    // startMain logs in as a guest; the guest login string starts with "guest-".
    waitFor(() -> ApiConfig.loginString.startsWith("guest-"));
    WeShopUserInfoView centre = content(homeItem(12000));
    waitFor(() -> shown(activity(centre), R.id.ui_extra));
    click(centre.findViewById(R.id.ui_home));
    // The home page opens in a new activity, so its view is taken from the started activity's
    // container.
    WeShopPersonalCenterView view = (WeShopPersonalCenterView)((BaseActivity)startedActivity()).contentContainer.getChildAt(0);
    waitFor(() -> list(view).getAdapter() != null);
    assertEquals("guest1001", text(view, R.id.pc_name));
    // A guest with no social profile gets an empty list and no error dialog.
    assertEquals(0, list(view).getAdapter().getCount());
    assertNull(alert());
  }

  @Test
  public void aHomePageGridRowShowsItsPicturesAndOpensItsItem() throws Exception
  {
    WeShopPersonalCenterView view = homePage();
    ListView list = list(view);
    View grid = row(list, 1);
    // A grid row puts its picture count in the price field and shows one child per picture, while
    // row 3 hides the grid.
    assertEquals("8 pictures", text(grid, R.id.dynamic_item_price_tv));
    assertEquals(8, ((ViewGroup)grid.findViewById(R.id.dynamic_item_feedgrid_livlt)).getChildCount());
    assertEquals(View.GONE, row(list, 3).findViewById(R.id.dynamic_item_feedgrid_livlt).getVisibility());
    assertEquals(12001, tap(grid, R.id.dynamic_item_feedgrid_container_layout).type);
  }

  @Test
  public void aHomePageScrollsThroughSharedAndGridRows() throws Exception
  {
    ListView list = list(homePage());
    for (int position : new int[] {0, 1, 3})
    {
      // With a list 1 px high, each layout binds only the selected row and recycles the row it
      // held before, so rows of different kinds pass through getView in turn: positions 0, then 1,
      // then 3.
      list.setSelection(position);
      list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 480, 1);
    }
    // After the last layout, child 0 is the row at position 3.
    assertEquals("Nothing to show", text(list.getChildAt(0), R.id.dynamic_item_subtitle_tv));
  }

  @Test
  public void aSharedRowWithoutTextOrPictureKeepsNoneOfTheRowItReuses() throws Exception
  {
    // Adds a type-3 entry with empty content and no images.
    this.server.data.getJSONArray("dynamics").put(new JSONObject("{UID: 2, Type: 3, Content: '', Time: '2026-12-01', Feed: {Images: []}}"));
    ListView list = list(homePage());
    // Row 3 is built first and its thumbnail loads a picture other than the default.
    View reused = row(list, 3);
    android.widget.ImageView picture = (android.widget.ImageView)reused.findViewById(R.id.dynamic_item_thumbnail_iv);
    waitFor(() -> shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.default_image);
    // The filled row is reused for position 0. The assertions expect empty subtitle and price and
    // the default picture, so binding must reset each field and not keep row 3's values.
    View shown = list.getAdapter().getView(0, reused, list);
    assertEquals("", text(shown, R.id.dynamic_item_subtitle_tv));
    assertEquals("", text(shown, R.id.dynamic_item_price_tv));
    assertEquals(R.drawable.default_image, shadowOf(picture.getDrawable()).getCreatedFromResId());
  }

  @Test
  public void aSharedItemOpensAndTheHomePageLoadsAgainOnReturn() throws Exception
  {
    WeShopPersonalCenterView view = homePage();
    click(row(list(view), 2).findViewById(R.id.dynamic_item_thumbnail_iv));
    assertEquals(7000, startedItem().type);
    assertEquals(1, requests("/weshop/user/WsHomePage"));
    // onResume makes the home page load again, which the second WsHomePage request shows.
    activity(view).onResume();
    waitFor(() -> requests("/weshop/user/WsHomePage") == 2);
  }

  @Test
  public void theProductsTabShowsTwoProductsARow() throws Exception
  {
    WeShopPersonalCenterView view = homePage();
    click(view.findViewById(R.id.pc_tab_products));
    ListView list = list(view);
    // Products are shown two per row, and the second row's right half is invisible because it has
    // no product.
    assertEquals(2, list.getAdapter().getCount());
    View first = row(list, 0);
    assertEquals("Linen shirt", text(first, R.id.pair_grid_item_title_left_tv));
    assertEquals("¥9.50", text(first, R.id.pair_grid_item_title_right_tv));
    assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.pair_grid_item_right_layout).getVisibility());
    // The right half opens its product by type 7000, and the left half's item carries id 1.
    assertEquals(7000, tap(first, R.id.pair_grid_item_right_layout).type);
    assertEquals(1, tap(first, R.id.pair_grid_item_left_layout).id);
    int half = activity(view).screenWidth / 2;
    // The tab indicator slides by an animation to half the screen width; the products tab is the
    // second of two halves.
    waitFor(() -> (int)view.findViewById(R.id.pc_indicator).getTranslationX() == half);
  }

  // Friends' feed (WeShopFriendDynamicView) and its rows

  private WeShopFriendDynamicView feed() throws Exception
  {
    login();
    WeShopFriendDynamicView view = content(homeItem(241));
    // later(100) moves time forward inside each poll so that delayed loads and list updates run.
    waitFor(() -> {
      later(100);
      return rows(view) > 0;
    });
    return view;
  }

  private static int rows(WeShopFriendDynamicView view)
  {
    return WeShopFriendDynamicView.getAdapter(view).getCount();
  }

  private static View feedRow(WeShopFriendDynamicView view, int position)
  {
    // The list's adapter has one more position ahead of the feed's own rows, so feed position 0 is
    // list position 1.
    return row(WeShopFriendDynamicView.getListView(view), position + 1);
  }

  @Test
  public void theFriendsFeedShowsItsFirstPageAndRefreshes() throws Exception
  {
    WeShopFriendDynamicView view = feed();
    assertEquals(20, rows(view));
    // The first page holds 20 rows and isn't the last page.
    assertFalse(WeShopFriendDynamicView.getListView(view).lastPage);
    assertEquals("A shop I like", text(feedRow(view, 0), R.id.fd_content));
    // A follow from user 1 to user 3 adds carol's posts to the feed; the 400 px pull then reloads,
    // and carol's post comes first.
    this.server.data.getJSONArray("follows").put(new JSONObject().put("From", 1).put("To", 3));
    drag(WeShopFriendDynamicView.getListView(view), 100, 500);
    waitFor(() -> {
      later(100);
      return "Hello from carol".equals(text(feedRow(view, 0), R.id.fd_content));
    });
  }

  @Test
  public void theFriendsFeedLoadsMoreUntilItsEnd() throws Exception
  {
    WeShopFriendDynamicView view = feed();
    XListView list = WeShopFriendDynamicView.getListView(view);
    // Selecting position 20 scrolls to the end of the list, so the upward drag that follows asks
    // for the next page.
    list.setSelection(20);
    shadowOf(android.os.Looper.getMainLooper()).idle();
    drag(list, 500, 100);
    waitFor(() -> {
      later(100);
      return rows(view) > 20;
    });
    // The second page adds 5 rows, 25 in all, and the list marks that it has reached its last
    // page.
    assertEquals(25, rows(view));
    assertTrue(list.lastPage);
  }

  @Test
  public void aFailedFeedLoadEndsTheRefresh() throws Exception
  {
    WeShopFriendDynamicView view = content(homeItem(241));
    // Opened without login, the first feed request fails.
    waitFor(() -> requests("/weshop/user/WsFriendDynamic") == 1);
    login();
    // The drag is repeated inside the poll because a pull made while the failed refresh is still
    // under way starts no request. Reaching 20 rows then proves that the failure ended the refresh
    // state.
    waitFor(() -> {
      drag(WeShopFriendDynamicView.getListView(view), 100, 500);
      return requests("/weshop/user/WsFriendDynamic") == 2;
    });
    waitFor(() -> {
      later(100);
      return rows(view) == 20;
    });
  }

  @Test
  public void aFeedRowOpensItsAuthorsHomePage() throws Exception
  {
    View row = feedRow(feed(), 0);
    // The avatar, name and reply all open the author's home page.
    for (int id : new int[] {R.id.fd_avatar, R.id.fd_name, R.id.fd_reply})
      assertEquals("&hpUid=2", tap(row, id).params);
  }

  @Test
  public void aShopCardOpensTheShopAndItsPictures() throws Exception
  {
    View row = feedRow(feed(), 0);
    // The shop card opens the shop; its icon, cover and badge each open their own page, in the
    // order of pages.
    assertEquals(200010, tap(row, R.id.fd_share).type);
    String[] pages = {"front", "back", "side"};
    int[] pictures = {R.id.fd_share_icon, R.id.fd_share_cover, R.id.fd_share_badge};
    for (int i = 0; i < 3; i++)
      assertEquals("http://www.shop.example/m/" + pages[i] + ".html", link(row, pictures[i]));
  }

  @Test
  public void attachmentsOpenTheirItems() throws Exception
  {
    View row = feedRow(feed(), 1);
    int[] slots = {R.id.fd_image1, R.id.fd_image2, R.id.fd_image3};
    // Parallel to slots: each attachment opens an item of the type at the same index, and the
    // unused fourth slot is gone.
    int[] types = {7000, 7001, 222};
    for (int i = 0; i < 3; i++)
      assertEquals(types[i], tap(row, slots[i]).type);
    assertEquals(View.GONE, row.findViewById(R.id.fd_image4).getVisibility());
  }

  @Test
  public void theFooterAndMoreLinksOpenTheirPages() throws Exception
  {
    WeShopFriendDynamicView view = feed();
    // Row 2's footer text and row 3's "more" link open the same page.
    assertEquals("http://www.shop.example/m/tea.html", link(feedRow(view, 2), R.id.fd_text));
    assertEquals("http://www.shop.example/m/tea.html", link(feedRow(view, 3), R.id.fd_single));
  }

  @Test
  public void picturesSixAndSevenOfAStripOpenBig() throws Exception
  {
    ViewGroup strip = (ViewGroup)feedRow(feed(), 3).findViewById(R.id.fd_single_image);
    // Children 6 and 7 are counted from zero, so they open the strip's seventh and eighth
    // pictures.
    assertEquals("http://img.shop.example/pic/cup_7", picture(strip.getChildAt(6)));
    assertEquals("http://img.shop.example/pic/cup_8", picture(strip.getChildAt(7)));
  }

  // A person's profile (PersonDetailPageView)

  private static PersonDetailPageView profile(ActionItem item)
  {
    PersonDetailPageView view = content(item);
    // The name is set once the profile has loaded.
    waitFor(() -> text(view, R.id.person_name).length() > 0);
    return view;
  }

  private static ActionItem item(int type, int id, String params)
  {
    // Built on Harness's item(type, ""), then given its id and params.
    ActionItem item = item(type, "");
    item.id = id;
    item.params = params;
    return item;
  }

  @Test
  public void aProfileShowsThePersonTheirCountsAndTags() throws Exception
  {
    PersonDetailPageView view = profile(homeItem(262));
    assertEquals("Lv 5", text(view, R.id.person_level));
    assertEquals("Tea expert", text(view, R.id.person_badge_text));
    // Per these assertions row 2 shows Following and row 1 shows Fans, and the Follow tag is gray
    // while the user isn't followed.
    assertEquals("0", text(view, R.id.person_row2_value));
    assertEquals("Following", text(view, R.id.person_row2_label));
    assertEquals("2", text(view, R.id.person_row1_value));
    assertEquals("Fans", text(view, R.id.person_row1_label));
    assertEquals("Follow", text(view, R.id.person_tag));
    assertEquals(view.getResources().getColor(R.color.gray), ((TextView)view.findViewById(R.id.person_tag)).getCurrentTextColor());
    // The profile lists one topic.
    assertEquals(1, PersonDetailPageView.getListView(view).getAdapter().getCount());
  }

  @Test
  public void aProfilesRowsTagsAndMoreLinkOpenTheirPages() throws Exception
  {
    PersonDetailPageView view = profile(homeItem(262));
    for (int id : new int[] {R.id.person_row1, R.id.person_row2, R.id.person_row3, R.id.person_id_tag, R.id.person_more})
      assertEquals("&hpUid=2", tap(view, id).params);
    // The tag opens a follow form for user 2, while the other entries open that user's home page.
    assertEquals("&Kind=follow&UID=2", tap(view, R.id.person_tag).params);
  }

  @Test
  public void aProfilesTopicsOpenThePostAndTheirPictures() throws Exception
  {
    ListView topics = PersonDetailPageView.getListView(profile(homeItem(262)));
    View topic = row(topics, 0);
    assertEquals(TEA, picture(topic.findViewById(R.id.img_badge)));
    // A touch down paints the row with the pressed color before the click opens the post.
    topic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    assertEquals(topic.getResources().getColor(R.color.row_pressed), ((android.graphics.drawable.ColorDrawable)topic.getBackground()).getColor());
    click(topic);
    assertEquals(12001, startedItem().type);
    // Carol's profile, UID=3, has a topic row without a badge that still shows its reply count and
    // time.
    View summary = row(PersonDetailPageView.getListView(profile(item(262, 0, "&UID=3"))), 0);
    assertEquals(View.GONE, summary.findViewById(R.id.img_badge).getVisibility());
    assertEquals("Replies: 0", text(summary, R.id.txt_count));
    assertEquals("Updated: 2026-12-02 10:00", text(summary, R.id.txt_time));
    assertEquals(TEA, picture(summary.findViewById(R.id.img_icon)));
  }

  /** Opens the form page that item asks for, fills in its field, presses its button and waits for toast. */
  private static void submit(ActionItem item, String input, String toast)
  {
    BaseActivity form = (BaseActivity)launch(item);
    // The form is ready once its ActionView container holds more than one child, an input field
    // plus a button row. Checking only that the content exists would race the form's own loading.
    waitFor(() -> (form.contentContainer.getChildCount() > 0) && (ActionView.getContainer((ActionView)form.contentContainer.getChildAt(0)).getChildCount() > 1));
    ViewGroup entries = ActionView.getContainer((ActionView)form.contentContainer.getChildAt(0));
    // A null input leaves the field as the form filled it.
    if (input != null)
      ((EditItemView)entries.getChildAt(0)).input.setText(input);
    // The button is the first child of the container's last row.
    click(((ViewGroup)entries.getChildAt(entries.getChildCount() - 1)).getChildAt(0));
    waitFor(() -> toast.equals(toast()));
  }

  @Test
  public void aFollowShowsInTheProfileWhenItLoadsAgain() throws Exception
  {
    login();
    // The profile of carol, UID=3, starts with zero fans.
    PersonDetailPageView view = profile(item(262, 0, "&UID=3"));
    assertEquals("0", text(view, R.id.person_row1_value));
    click(view.findViewById(R.id.person_tag));
    submit(startedItem(), null, "Following");
    // Menu item 1 reloads the profile, which then shows the new fan, the "Following" tag and white
    // text.
    shadowOf(activity(view)).clickMenuItem(1);
    waitFor(() -> "1".equals(text(view, R.id.person_row1_value)));
    assertEquals("Following", text(view, R.id.person_tag));
    assertEquals(0xffffffff, ((TextView)view.findViewById(R.id.person_tag)).getCurrentTextColor());
  }

  @Test
  public void aRefusedProfileOffersItsChoicesAndRetries() throws Exception
  {
    PersonDetailPageView view = content(item(262, 0, ""));
    // Without login and with no UID, the profile is refused and offers three choices in this
    // order.
    choices("Please log in", "Log in", "Retry", "Close");
    shadowOf(alert()).clickOnItem(0);
    assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    // After logging in, Retry loads the logged-in user's own profile, since no UID is given.
    login();
    shadowOf(alert()).clickOnItem(1);
    waitFor(() -> "alice".equals(text(view, R.id.person_name)));
  }

  /**
   * Opens item while bob's data is broken: the error's retry loads it once mended; when a reload
   * fails again, the error's other button closes the screen.
   */
  private void failsThenRetriesAndCloses(ActionItem item, int nameId) throws Exception
  {
    JSONObject bob = this.server.data.getJSONArray("socialPeople").getJSONObject(1);
    // Removing bob's Avatar makes the server answer with HTTP 500; the removed value is kept so it
    // can be put back.
    Object avatar = bob.remove("Avatar");
    View view = content(item);
    waitForButtons();
    assertTrue(shadowOf(alert()).getMessage().toString().startsWith("HTTP 500"));
    // Restoring the avatar before pressing retry makes the retry succeed.
    bob.put("Avatar", avatar);
    press(AlertDialog.BUTTON_POSITIVE);
    waitFor(() -> "bob".equals(text(view, nameId)));
    // Removing it again makes the menu reload, the third ContentShow request, fail, and the
    // negative button then finishes the activity.
    bob.remove("Avatar");
    shadowOf(activity(view)).clickMenuItem(1);
    waitFor(() -> requests("/content/ContentShow") == 3);
    waitForButtons();
    press(AlertDialog.BUTTON_NEGATIVE);
    assertTrue(activity(view).isFinishing());
  }

  @Test
  public void aProfileThatFailsToLoadOffersRetryAndClose() throws Exception
  {
    failsThenRetriesAndCloses(homeItem(262), R.id.person_name);
  }

  /** The screen's title after view's screen came to the front again. */
  private static String retitled(View view)
  {
    // The header is cleared first so that the title read afterwards can only come from onResume.
    activity(view).setHeader("", null);
    activity(view).onResume();
    return text(activity(view).getWindow().getDecorView(), R.id.header_title);
  }

  @Test
  public void aProfileShownAgainTitlesTheScreen() throws Exception
  {
    assertEquals("bob", retitled(profile(homeItem(262))));
  }

  // A post (WeiboDetailPageView)

  private static WeiboDetailPageView post(ActionItem item)
  {
    WeiboDetailPageView view = content(item);
    // The author's name is set once the post has loaded.
    waitFor(() -> text(view, R.id.weibo_name).length() > 0);
    return view;
  }

  private static String text(WeiboDetailPageView view, int id, int row)
  {
    View shown = row(WeiboDetailPageView.getCommentList(view), row);
    // A comment-list row is either a bare TextView or a group whose child 1 holds the text.
    return ((TextView)((shown instanceof TextView) ? shown : ((ViewGroup)shown).getChildAt(1))).getText().toString();
  }

  @Test
  public void aPostShowsItsAuthorTextPictureAndCounts() throws Exception
  {
    WeiboDetailPageView view = post(homeItem(12001));
    assertEquals("bob", text(view, R.id.weibo_name));
    // The text holds a mention, an address and a #topic#, which later tests use as links.
    assertEquals("Tea with @carol - see http://www.shop.example/m/tea.html and #autumn#", text(view, R.id.weibo_text));
    assertTrue(view.findViewById(R.id.weibo_image).isShown());
    assertFalse(view.findViewById(R.id.weibo_retweet).isShown());
    assertEquals("Tea time", text(view, R.id.weibo_tag));
    assertEquals("Shares:4", text(view, R.id.weibo_share_tab));
    assertEquals("Comments:4", text(view, R.id.weibo_comment_tab));
    // The share tab is selected first, so row 0 of the list shows the newest share.
    assertEquals("Shared 4", text(view, 0, 0));
    assertEquals("&UID=2", tap(view, R.id.comment_avatar).params);
    assertEquals(262, tap(view, R.id.weibo_name).type);
    assertEquals(TEA, picture(view.findViewById(R.id.weibo_image)));
  }

  @Test
  public void aPassedOnPostShowsTheFirstPost() throws Exception
  {
    // Id 2 is a passed-on post, so the retweet box shows bob's first post, its share count and its
    // picture.
    WeiboDetailPageView view = post(item(12001, 2, ""));
    assertTrue(view.findViewById(R.id.weibo_retweet).isShown());
    assertEquals("bob", text(view, R.id.weibo_retweet_name));
    assertEquals("Shares4", text(view, R.id.weibo_share_count));
    assertEquals("&UID=2", tap(view, R.id.weibo_retweet_name).params);
    assertEquals(TEA, picture(view.findViewById(R.id.weibo_retweet_image)));
  }

  @Test
  public void aPostWhoseAuthorIsGoneShowsAndShares() throws Exception
  {
    // Per the test's name, setting the first post's UID to 99 leaves it without an author. The
    // passed-on post still shows the box but hides the name.
    this.server.data.getJSONArray("posts").getJSONObject(0).put("UID", 99);
    WeiboDetailPageView passedOn = post(item(12001, 2, ""));
    assertTrue(passedOn.findViewById(R.id.weibo_retweet).isShown());
    assertFalse(passedOn.findViewById(R.id.weibo_retweet_name).isShown());
    WeiboDetailPageView view = content(homeItem(12001));
    // The tag is waited for instead of the name because the name stays empty when the author is
    // gone; the post can still be shared.
    waitFor(() -> text(view, R.id.weibo_tag).length() > 0);
    click(view.findViewById(R.id.weibo_share));
    assertEquals(ShareActivity.class.getName(), started().getComponent().getClassName());
  }

  @Test
  public void theTabsSwitchBetweenSharesAndCommentsAndPageOn() throws Exception
  {
    WeiboDetailPageView view = post(homeItem(12001));
    ListView list = WeiboDetailPageView.getCommentList(view);
    // Clicking row 3 pages on: the list then holds 4 rows and the oldest share is last.
    click(row(list, 3));
    waitFor(() -> list.getAdapter().getCount() == 4 && "Shared 1".equals(text(view, 0, 3)));
    click(view.findViewById(R.id.weibo_comment_tab));
    // Switching tabs loads the other list, which shows in time only after later(500).
    later(500);
    assertEquals("Comment 4", text(view, 0, 0));
    assertEquals(4, list.getAdapter().getCount());
    click(row(list, 3));
    waitFor(() -> "Comment 1".equals(text(view, 0, 3)));
    click(view.findViewById(R.id.weibo_share_tab));
    later(500);
    assertEquals("Shared 4", text(view, 0, 0));
  }

  @Test
  public void aPostIsSharedWithItsTitlePictureAndText() throws Exception
  {
    WeiboDetailPageView view = post(homeItem(12001));
    click(view.findViewById(R.id.weibo_share));
    Intent intent = started();
    assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
    // The share carries a title made from the author's name, the post's picture and the post's
    // text as its description.
    assertEquals("A post by bob", intent.getStringExtra("Title"));
    assertEquals(TEA, intent.getStringExtra("ImageURL"));
    assertEquals(text(view, R.id.weibo_text), intent.getStringExtra("Description"));
  }

  @Test
  public void aReplyIsPostedAndListed() throws Exception
  {
    login();
    WeiboDetailPageView view = post(homeItem(12001));
    click(view.findViewById(R.id.weibo_reply));
    // The reply shows only after the menu reloads the post: the count rises to 5 and the new reply
    // heads the comments.
    submit(startedItem(), "Lovely cups", "Replied");
    shadowOf(activity(view)).clickMenuItem(1);
    waitFor(() -> "Comments:5".equals(text(view, R.id.weibo_comment_tab)));
    click(view.findViewById(R.id.weibo_comment_tab));
    later(500);
    assertEquals("Lovely cups", text(view, 0, 0));
  }

  @Test
  public void thePageActionLikesThePost() throws Exception
  {
    login();
    WeiboDetailPageView view = post(homeItem(12001));
    click(view.findViewById(R.id.weibo_action));
    submit(startedItem(), null, "Liked");
    // Liking adds one entry to the post's Likes array on the server, making two.
    assertEquals(2, this.server.data.getJSONArray("posts").getJSONObject(0).getJSONArray("Likes").length());
  }

  @Test
  public void linksInAPostsTextOpenTheirPages() throws Exception
  {
    WeiboDetailPageView view = post(homeItem(12001));
    TextView text = (TextView)view.findViewById(R.id.weibo_text);
    // The three spans are, in order, the mention, the address and the topic.
    ClickableSpan[] links = ((Spanned)text.getText()).getSpans(0, text.length(), ClickableSpan.class);
    assertEquals(3, links.length);
    assertEquals("http://www.shop.example/m/tea.html", ((URLSpan)links[1]).getURL());
    links[0].onClick(text);
    // The mention opens carol's profile, UID=3, and the topic opens a post whose text the
    // assertion checks.
    assertEquals("&UID=3", startedItem().params);
    links[2].onClick(text);
    ActionItem topic = startedItem();
    assertEquals(12001, topic.type);
    assertEquals("Passing this on", text(post(topic), R.id.weibo_text));
  }

  @Test
  public void aRefusedPostOffersItsChoicesAndRetries() throws Exception
  {
    WeiboDetailPageView view = content(item(12001, 99, ""));
    // A post id with no post gives a choice dialog; its first choice opens the friends' feed, type
    // 241.
    choices("No such post", "Friends' activity", "Retry", "Close");
    shadowOf(alert()).clickOnItem(0);
    assertEquals(241, startedItem().type);
    shadowOf(alert()).clickOnItem(1);
    // Retry sends a second ContentShow request.
    waitFor(() -> requests("/content/ContentShow") == 2);
  }

  @Test
  public void aPostThatFailsToLoadOffersRetryAndExit() throws Exception
  {
    failsThenRetriesAndCloses(homeItem(12001), R.id.weibo_name);
  }

  @Test
  public void aPostShownAgainTitlesTheScreen() throws Exception
  {
    WeiboDetailPageView view = post(homeItem(12001));
    // A post's screen is titled with the post's text.
    assertEquals(text(view, R.id.weibo_text), retitled(view));
  }
}
