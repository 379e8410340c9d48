package welvavan.com.client3499656;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionItem;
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
  @SuppressWarnings("unchecked")
  private static <T> T content(ActionItem item)
  {
    BaseActivity activity = (BaseActivity)launch(item);
    waitFor(() -> activity.contentContainer.getChildCount() > 0);
    return (T)activity.contentContainer.getChildAt(0);
  }

  private static ActionItem startedItem()
  {
    Intent intent = started();
    return intent == null ? null : (ActionItem)intent.getSerializableExtra("ActionItem");
  }

  private static String text(View view, int id)
  {
    return ((TextView)view.findViewById(id)).getText().toString();
  }

  private static AlertDialog alert()
  {
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  private static CharSequence[] items(AlertDialog dialog)
  {
    return (dialog == null) || (dialog.getListView() == null) ? null : shadowOf(dialog).getItems();
  }

  private int requests(String path)
  {
    synchronized (this.server)
    {
      return (int)this.server.log.stream().filter(line -> line.startsWith(path)).count();
    }
  }

  private static void drag(View view, float fromY, float toY)
  {
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
    for (int i = 1; i <= 5; i++)
      view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 5, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, toY, 0));
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  // User centre (WeShopUserInfoView)

  private WeShopUserInfoView centre() throws Exception
  {
    login();
    WeShopUserInfoView view = content(homeItem(12000));
    waitFor(() -> shown((BaseActivity)view.getContext(), R.id.ui_extra));
    return view;
  }

  private void addOrder(int tid, boolean paid) throws Exception
  {
    JSONObject order = new JSONObject(this.server.data.getJSONArray("orders").getJSONObject(0).toString());
    this.server.data.getJSONArray("orders").put(order.put("TID", tid).put("IsPaid", paid).put("StatusName", paid ? "Paid" : "Waiting for payment"));
  }

  @Test
  public void theUserCentreCountsOrdersPerState() throws Exception
  {
    addOrder(5002, true);
    addOrder(5003, true);
    WeShopUserInfoView view = centre();
    waitFor(() -> WeShopUserInfoView.getRefreshIndicator(view).getVisibility() == View.GONE);
    assertEquals("1", WeShopUserInfoView.getFirstCountBadge(view).getText().toString());
    assertEquals("2", WeShopUserInfoView.getSecondCountBadge(view).getText().toString());
    assertEquals(View.GONE, WeShopUserInfoView.getThirdCountBadge(view).getVisibility());
    assertEquals(View.GONE, WeShopUserInfoView.getFifthCountBadge(view).getVisibility());
  }

  @Test
  public void pullingTheUserCentreDownLoadsItAgain() throws Exception
  {
    WeShopUserInfoView view = centre();
    int hidden = ((ViewGroup.MarginLayoutParams)WeShopUserInfoView.getHeaderLayout(view).getLayoutParams()).topMargin;
    drag(view, 100, 100);
    assertEquals(1, requests("/weshop/order/wsordernumber"));
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
    for (int i = 1; i <= 3; i++)
      view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, 100 + 100 * i, 0));
    assertTrue(WeShopUserInfoView.getRefreshIndicator(view).isShown());
    assertEquals(hidden + 150, ((ViewGroup.MarginLayoutParams)WeShopUserInfoView.getHeaderLayout(view).getLayoutParams()).topMargin);
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 400, 0));
    waitFor(() -> requests("/weshop/order/wsordernumber") == 2);
    waitFor(() -> ((ViewGroup.MarginLayoutParams)WeShopUserInfoView.getHeaderLayout(view).getLayoutParams()).topMargin == hidden);
    waitFor(() -> !WeShopUserInfoView.getRefreshIndicator(view).isShown());
  }

  @Test
  public void theOrderTabsOpenTheOrdersTheCartAndTheAddresses() throws Exception
  {
    WeShopUserInfoView view = centre();
    int[] tabs = {R.id.ui_all_orders, R.id.ui_cart, R.id.ui_addresses};
    int[] types = {232, 8000, 210};
    for (int i = 0; i < tabs.length; i++)
    {
      click(view.findViewById(tabs[i]));
      assertEquals(types[i], startedItem().type);
    }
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
      assertEquals("Order " + (5004 - i) + ": Waiting for payment", text(view, entries[i]));
      click(view.findViewById(entries[i]));
      assertEquals("5001", startedItem().sourceId);
    }
  }

  @Test
  public void theItemSectionOpensItsItemsAndTheShop() throws Exception
  {
    WeShopUserInfoView view = centre();
    int[] entries = {R.id.ui_item1, R.id.ui_item2, R.id.ui_item3};
    for (int i = 0; i < 3; i++)
    {
      click(view.findViewById(entries[i]));
      assertEquals(7000, startedItem().type);
    }
    click(view.findViewById(R.id.ui_items_more));
    ActionItem more = startedItem();
    assertEquals(200010, more.type);
    assertEquals("ShopId=1", more.params);
  }

  @Test
  public void theCouponServiceAndStatusSectionsOpen() throws Exception
  {
    WeShopUserInfoView view = centre();
    click(view.findViewById(R.id.ui_coupon));
    assertEquals(9000, startedItem().type);
    click(view.findViewById(R.id.ui_service));
    assertEquals("http://www.shop.example/m/help.html", started().getData().toString());
    click(view.findViewById(R.id.ui_service_icon));
    assertEquals("http://www.shop.example/m/help.html", started().getData().toString());
    click(view.findViewById(R.id.ui_status));
    assertEquals("&FormID=points", startedItem().params);
  }

  @Test
  public void theUserCentreOpensMyHomePageAndTheFriendsFeed() throws Exception
  {
    WeShopUserInfoView view = centre();
    click(view.findViewById(R.id.ui_home));
    ActionItem home = startedItem();
    assertEquals(200009, home.type);
    assertEquals("&hpUid=1", home.params);
    click(view.findViewById(R.id.ui_friends));
    assertEquals(241, startedItem().type);
  }

  @Test
  public void theStateCellsOpenTheFilteredOrderLists() throws Exception
  {
    WeShopUserInfoView view = centre();
    click(view.findViewById(R.id.ui_state3));
    waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    ActionItem item = startedItem();
    assertEquals(232, item.type);
    assertEquals("FilterType=3", item.params);
    click(view.findViewById(R.id.ui_state5));
    waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    assertEquals("FilterType=5", startedItem().params);
  }

  @Test
  public void theReportEntryOpensMyProfile() throws Exception
  {
    WeShopUserInfoView view = centre();
    click(view.findViewById(R.id.ui_report));
    waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    assertEquals(262, startedItem().type);
  }

  @Test
  public void theSettingsOpenTheOptionsListForTheUserCentre() throws Exception
  {
    WeShopUserInfoView view = centre();
    click(view.findViewById(R.id.ui_settings));
    org.robolectric.shadows.ShadowActivity.IntentForResult result = shadowOf((BaseActivity)view.getContext()).getNextStartedActivityForResult();
    Intent intent = result.intent;
    assertEquals(OptionListActivity.class.getName(), intent.getComponent().getClassName());
    assertTrue(intent.getBooleanExtra("isFromUserInfo", false));
    assertFalse(intent.getBooleanExtra("HideAccount", true));
    assertEquals(60234, result.requestCode);
  }

  @Test
  public void theUserCentreShowsMyAvatarFiguresAndTimeline() throws Exception
  {
    WeShopUserInfoView view = centre();
    assertEquals("alice", text(view, R.id.ui_name));
    waitFor(() -> String.valueOf(((View)view.findViewById(R.id.ui_avatar)).getTag(R.id.image_url)).contains("alice_64x64"));
    ViewGroup figures = (ViewGroup)view.findViewById(R.id.ui_features);
    assertEquals("Following: 1", ((TextView)figures.getChildAt(0)).getText().toString());
    assertEquals("Fans: 0", ((TextView)figures.getChildAt(1)).getText().toString());
  }

  @Test
  public void aGuestsUserCentreSaysWhyAndHidesTheTimeline() throws Exception
  {
    WeShopUserInfoView view = content(homeItem(12000));
    waitFor(() -> (alert() != null) && alert().isShowing());
    assertEquals("Please log in", shadowOf(alert()).getMessage().toString());
    assertFalse(view.findViewById(R.id.ui_extra).isShown());
    press(AlertDialog.BUTTON_POSITIVE);
    assertFalse(alert().isShowing());
  }

  // Home page (WeShopPersonalCenterView)

  private WeShopPersonalCenterView homePage() throws Exception
  {
    WeShopPersonalCenterView view = content(homeItem(200009));
    waitFor(() -> ((ListView)view.findViewById(R.id.pc_list)).getAdapter() != null);
    return view;
  }

  private static View row(AdapterView list, int position)
  {
    return list.getAdapter().getView(position, null, list);
  }

  @Test
  public void aHomePageShowsTheUserAndWhatTheyShared() throws Exception
  {
    WeShopPersonalCenterView view = homePage();
    assertEquals("bob", text(view, R.id.pc_name));
    assertEquals("Following 0 · Fans 2", text(view, R.id.pc_counts));
    ListView list = (ListView)view.findViewById(R.id.pc_list);
    assertEquals(4, list.getAdapter().getCount());
    View shared = row(list, 2);
    assertEquals("bob", text(shared, R.id.dynamic_item_title_tv));
    assertEquals("Bought this shirt", text(shared, R.id.dynamic_item_subtitle_tv));
    assertEquals("9.50", text(shared, R.id.dynamic_item_price_tv));
    assertFalse(shared.findViewById(R.id.dynamic_item_name_tv).getVisibility() == View.VISIBLE);
  }

  @Test
  public void aHomePageGridRowShowsItsPicturesAndOpensItsItem() throws Exception
  {
    WeShopPersonalCenterView view = homePage();
    ListView list = (ListView)view.findViewById(R.id.pc_list);
    View grid = row(list, 1);
    assertEquals("8 pictures", text(grid, R.id.dynamic_item_price_tv));
    assertEquals(8, ((ViewGroup)grid.findViewById(R.id.dynamic_item_feedgrid_livlt)).getChildCount());
    assertTrue(grid.findViewById(R.id.dynamic_item_feedgrid_recommend_iv).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, row(list, 3).findViewById(R.id.dynamic_item_feedgrid_livlt).getVisibility());
    click(grid.findViewById(R.id.dynamic_item_feedgrid_container_layout));
    assertEquals(12001, startedItem().type);
  }

  @Test
  public void aSharedItemOpensAndTheHomePageLoadsAgainOnReturn() throws Exception
  {
    WeShopPersonalCenterView view = homePage();
    click(row((ListView)view.findViewById(R.id.pc_list), 2).findViewById(R.id.dynamic_item_thumbnail_iv));
    assertEquals(7000, startedItem().type);
    assertEquals(1, requests("/weshop/user/WsHomePage"));
    ((BaseActivity)view.getContext()).onResume();
    waitFor(() -> requests("/weshop/user/WsHomePage") == 2);
  }

  @Test
  public void theProductsTabShowsTwoProductsARow() throws Exception
  {
    WeShopPersonalCenterView view = homePage();
    click(view.findViewById(R.id.pc_tab_products));
    ListView list = (ListView)view.findViewById(R.id.pc_list);
    assertEquals(2, list.getAdapter().getCount());
    View first = row(list, 0);
    assertEquals("Linen shirt", text(first, R.id.pair_grid_item_title_left_tv));
    assertEquals("¥9.50", text(first, R.id.pair_grid_item_title_right_tv));
    assertEquals("¥9.50", text(first, R.id.pair_grid_item_subtitle_right_tv));
    assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.pair_grid_item_right_layout).getVisibility());
    click(first.findViewById(R.id.pair_grid_item_right_layout));
    assertEquals(7000, startedItem().type);
    click(first.findViewById(R.id.pair_grid_item_left_layout));
    assertEquals(1, startedItem().id);
    int half = ((BaseActivity)view.getContext()).screenWidth / 2;
    waitFor(() -> (int)view.findViewById(R.id.pc_indicator).getTranslationX() == half);
  }

  // Friends' feed (WeShopFriendDynamicView) and its rows

  private WeShopFriendDynamicView feed() throws Exception
  {
    login();
    WeShopFriendDynamicView view = content(homeItem(241));
    waitFor(() -> {
      later(100);
      return WeShopFriendDynamicView.getAdapter(view).getCount() > 0;
    });
    return view;
  }

  private static View feedRow(WeShopFriendDynamicView view, int position)
  {
    return row(WeShopFriendDynamicView.getListView(view), position + 1);
  }

  @Test
  public void theFriendsFeedShowsItsFirstPageAndRefreshes() throws Exception
  {
    WeShopFriendDynamicView view = feed();
    assertEquals(20, WeShopFriendDynamicView.getAdapter(view).getCount());
    assertFalse(WeShopFriendDynamicView.getListView(view).lastPage);
    assertEquals("A shop I like", text(feedRow(view, 0), R.id.fd_content));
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
    list.setSelection(20);
    shadowOf(android.os.Looper.getMainLooper()).idle();
    drag(list, 500, 100);
    waitFor(() -> {
      later(100);
      return WeShopFriendDynamicView.getAdapter(view).getCount() > 20;
    });
    assertEquals(25, WeShopFriendDynamicView.getAdapter(view).getCount());
    assertTrue(list.lastPage);
  }

  @Test
  public void aFailedFeedLoadEndsTheRefresh() throws Exception
  {
    WeShopFriendDynamicView view = content(homeItem(241));
    waitFor(() -> requests("/weshop/user/WsFriendDynamic") == 1);
    login();
    drag(WeShopFriendDynamicView.getListView(view), 100, 500);
    waitFor(() -> {
      later(100);
      return WeShopFriendDynamicView.getAdapter(view).getCount() == 20;
    });
  }

  @Test
  public void aFeedRowOpensItsAuthorsHomePage() throws Exception
  {
    View row = feedRow(feed(), 0);
    for (int id : new int[] {R.id.fd_avatar, R.id.fd_name, R.id.fd_reply})
    {
      click(row.findViewById(id));
      ActionItem home = startedItem();
      assertEquals(200009, home.type);
      assertEquals("&hpUid=2", home.params);
    }
  }

  @Test
  public void aShopCardOpensTheShopAndItsPictures() throws Exception
  {
    View row = feedRow(feed(), 0);
    click(row.findViewById(R.id.fd_share));
    assertEquals(200010, startedItem().type);
    String[] pages = {"front", "back", "side"};
    int[] pictures = {R.id.fd_share_icon, R.id.fd_share_cover, R.id.fd_share_badge};
    for (int i = 0; i < 3; i++)
    {
      click(row.findViewById(pictures[i]));
      assertEquals("http://www.shop.example/m/" + pages[i] + ".html", started().getData().toString());
    }
  }

  @Test
  public void attachmentsOpenTheirItems() throws Exception
  {
    View row = feedRow(feed(), 1);
    int[] slots = {R.id.fd_image1, R.id.fd_image2, R.id.fd_image3};
    int[] types = {7000, 7001, 222};
    for (int i = 0; i < 3; i++)
    {
      click(row.findViewById(slots[i]));
      assertEquals(types[i], startedItem().type);
    }
    assertEquals(View.GONE, row.findViewById(R.id.fd_image4).getVisibility());
  }

  @Test
  public void theFooterAndMoreLinksOpenTheirPages() throws Exception
  {
    WeShopFriendDynamicView view = feed();
    click(feedRow(view, 2).findViewById(R.id.fd_text));
    assertEquals("http://www.shop.example/m/tea.html", started().getData().toString());
    click(feedRow(view, 3).findViewById(R.id.fd_single));
    assertEquals("http://www.shop.example/m/tea.html", started().getData().toString());
  }

  @Test
  public void picturesSixAndSevenOfAStripOpenBig() throws Exception
  {
    ViewGroup strip = (ViewGroup)feedRow(feed(), 3).findViewById(R.id.fd_single_image);
    click(strip.getChildAt(6));
    Intent intent = started();
    assertEquals(ImageViewDialogActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("http://img.shop.example/pic/cup_7", intent.getStringExtra("SourceID"));
    click(strip.getChildAt(7));
    assertEquals("http://img.shop.example/pic/cup_8", started().getStringExtra("SourceID"));
  }

  // A person's profile (PersonDetailPageView)

  private static PersonDetailPageView profile(ActionItem item)
  {
    PersonDetailPageView view = content(item);
    waitFor(() -> text(view, R.id.person_name).length() > 0);
    return view;
  }

  private static ActionItem item(int type, int id, String params)
  {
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
    assertEquals("0", text(view, R.id.person_row2_value));
    assertEquals("Following", text(view, R.id.person_row2_label));
    assertEquals("2", text(view, R.id.person_row1_value));
    assertEquals("Fans", text(view, R.id.person_row1_label));
    assertEquals("Posts", text(view, R.id.person_row3_label));
    assertEquals("Follow", text(view, R.id.person_tag));
    assertEquals(view.getResources().getColor(R.color.gray), ((TextView)view.findViewById(R.id.person_tag)).getCurrentTextColor());
    assertTrue(view.findViewById(R.id.person_id_tag).isEnabled());
    assertEquals(1, PersonDetailPageView.getListView(view).getAdapter().getCount());
  }

  @Test
  public void aProfilesRowsTagsAndMoreLinkOpenTheirPages() throws Exception
  {
    PersonDetailPageView view = profile(homeItem(262));
    for (int id : new int[] {R.id.person_row1, R.id.person_row2, R.id.person_row3, R.id.person_id_tag, R.id.person_more})
    {
      click(view.findViewById(id));
      assertEquals("&hpUid=2", startedItem().params);
    }
    click(view.findViewById(R.id.person_tag));
    ActionItem follow = startedItem();
    assertEquals(4001, follow.type);
    assertEquals("&Kind=follow&UID=2", follow.params);
  }

  @Test
  public void aProfilesTopicsOpenThePostAndTheirPictures() throws Exception
  {
    ListView topics = PersonDetailPageView.getListView(profile(homeItem(262)));
    View topic = row(topics, 0);
    click(topic.findViewById(R.id.img_badge));
    assertEquals("http://img.shop.example/pic/tea_300x300", started().getStringExtra("SourceID"));
    click(topic);
    assertEquals(12001, startedItem().type);
    View summary = row(PersonDetailPageView.getListView(profile(item(262, 0, "&UID=3"))), 0);
    assertEquals(View.GONE, summary.findViewById(R.id.img_badge).getVisibility());
    assertEquals("Replies: 0", text(summary, R.id.txt_count));
    assertEquals("Updated: 2026-12-02 10:00", text(summary, R.id.txt_time));
    click(summary.findViewById(R.id.img_icon));
    assertEquals("http://img.shop.example/pic/tea_300x300", started().getStringExtra("SourceID"));
  }

  /** Opens the form page that item asks for, fills in its field, presses its button and waits for toast. */
  private static void submit(ActionItem item, String input, String toast)
  {
    BaseActivity form = (BaseActivity)launch(item);
    waitFor(() -> (form.contentContainer.getChildCount() > 0) && (ActionView.getContainer((ActionView)form.contentContainer.getChildAt(0)).getChildCount() > 1));
    ViewGroup entries = ActionView.getContainer((ActionView)form.contentContainer.getChildAt(0));
    if (input != null)
      ((EditItemView)entries.getChildAt(0)).input.setText(input);
    click(((ViewGroup)entries.getChildAt(entries.getChildCount() - 1)).getChildAt(0));
    waitFor(() -> toast.equals(toast()));
  }

  @Test
  public void aFollowShowsInTheProfileWhenItLoadsAgain() throws Exception
  {
    login();
    PersonDetailPageView view = profile(item(262, 0, "&UID=3"));
    assertEquals("0", text(view, R.id.person_row1_value));
    click(view.findViewById(R.id.person_tag));
    submit(startedItem(), null, "Following");
    shadowOf((BaseActivity)view.getContext()).clickMenuItem(1);
    waitFor(() -> "1".equals(text(view, R.id.person_row1_value)));
    assertEquals("Following", text(view, R.id.person_tag));
    assertEquals(0xffffffff, ((TextView)view.findViewById(R.id.person_tag)).getCurrentTextColor());
  }

  @Test
  public void aRefusedProfileOffersItsChoicesAndRetries() throws Exception
  {
    PersonDetailPageView view = content(item(262, 0, ""));
    waitFor(() -> items(alert()) != null);
    assertEquals("Notice:Please log in", shadowOf(alert()).getTitle().toString());
    assertArrayEquals(new CharSequence[] {"Log in", "Retry", "Close"}, items(alert()));
    shadowOf(alert()).clickOnItem(0);
    assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    login();
    shadowOf(alert()).clickOnItem(1);
    waitFor(() -> "alice".equals(text(view, R.id.person_name)));
  }

  @Test
  public void aProfileThatFailsToLoadOffersRetryAndClose() throws Exception
  {
    JSONObject bob = this.server.data.getJSONArray("socialPeople").getJSONObject(1);
    Object avatar = bob.remove("Avatar");
    PersonDetailPageView view = content(homeItem(262));
    waitFor(() -> (alert() != null) && alert().isShowing() && (alert().getButton(AlertDialog.BUTTON_POSITIVE) != null));
    assertTrue(shadowOf(alert()).getMessage().toString().startsWith("HTTP 500"));
    bob.put("Avatar", avatar);
    press(AlertDialog.BUTTON_POSITIVE);
    waitFor(() -> "bob".equals(text(view, R.id.person_name)));
    bob.remove("Avatar");
    shadowOf((BaseActivity)view.getContext()).clickMenuItem(1);
    waitFor(() -> requests("/content/ContentShow") == 3);
    waitFor(() -> (alert() != null) && alert().isShowing() && (alert().getButton(AlertDialog.BUTTON_NEGATIVE) != null));
    press(AlertDialog.BUTTON_NEGATIVE);
    assertTrue(((BaseActivity)view.getContext()).isFinishing());
  }

  @Test
  public void aProfileShownAgainTitlesTheScreen() throws Exception
  {
    PersonDetailPageView view = profile(homeItem(262));
    BaseActivity activity = (BaseActivity)view.getContext();
    activity.setHeader("", null);
    activity.onResume();
    assertEquals("bob", ((TextView)activity.findViewById(R.id.header_title)).getText().toString());
  }

  // A post (WeiboDetailPageView)

  private static WeiboDetailPageView post(ActionItem item)
  {
    WeiboDetailPageView view = content(item);
    waitFor(() -> text(view, R.id.weibo_name).length() > 0);
    return view;
  }

  private static String text(WeiboDetailPageView view, int id, int row)
  {
    View shown = row(WeiboDetailPageView.getCommentList(view), row);
    return ((TextView)((shown instanceof TextView) ? shown : ((ViewGroup)shown).getChildAt(1))).getText().toString();
  }

  @Test
  public void aPostShowsItsAuthorTextPictureAndCounts() throws Exception
  {
    WeiboDetailPageView view = post(homeItem(12001));
    assertEquals("bob", text(view, R.id.weibo_name));
    assertEquals("Tea with @carol - see http://www.shop.example/m/tea.html and #autumn#", text(view, R.id.weibo_text));
    assertTrue(view.findViewById(R.id.weibo_image).isShown());
    assertFalse(view.findViewById(R.id.weibo_retweet).isShown());
    assertEquals("Tea time", text(view, R.id.weibo_tag));
    assertEquals("Shares:4", text(view, R.id.weibo_share_tab));
    assertEquals("Comments:4", text(view, R.id.weibo_comment_tab));
    assertEquals(4, WeiboDetailPageView.getCommentList(view).getAdapter().getCount());
    assertEquals("Shared 4", text(view, 0, 0));
    click(view.findViewById(R.id.comment_avatar));
    assertEquals("&UID=2", startedItem().params);
    click(view.findViewById(R.id.weibo_name));
    assertEquals(262, startedItem().type);
    click(view.findViewById(R.id.weibo_image));
    assertEquals("http://img.shop.example/pic/tea_300x300", started().getStringExtra("SourceID"));
  }

  @Test
  public void aPassedOnPostShowsTheFirstPost() throws Exception
  {
    WeiboDetailPageView view = post(item(12001, 2, ""));
    assertTrue(view.findViewById(R.id.weibo_retweet).isShown());
    assertFalse(view.findViewById(R.id.weibo_image).isShown());
    assertEquals("bob", text(view, R.id.weibo_retweet_name));
    assertEquals("Shares4", text(view, R.id.weibo_share_count));
    assertEquals("Comments4", text(view, R.id.weibo_comment_count));
    click(view.findViewById(R.id.weibo_retweet_name));
    assertEquals("&UID=2", startedItem().params);
    click(view.findViewById(R.id.weibo_retweet_image));
    assertEquals("http://img.shop.example/pic/tea_300x300", started().getStringExtra("SourceID"));
  }

  @Test
  public void theTabsSwitchBetweenSharesAndCommentsAndPageOn() throws Exception
  {
    WeiboDetailPageView view = post(homeItem(12001));
    ListView list = WeiboDetailPageView.getCommentList(view);
    click(row(list, 3));
    waitFor(() -> list.getAdapter().getCount() == 4 && "Shared 1".equals(text(view, 0, 3)));
    click(view.findViewById(R.id.weibo_comment_tab));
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
    assertEquals("A post by bob", intent.getStringExtra("Title"));
    assertEquals("http://img.shop.example/pic/tea_300x300", intent.getStringExtra("ImageURL"));
    assertEquals(text(view, R.id.weibo_text), intent.getStringExtra("Description"));
  }

  @Test
  public void aReplyIsPostedAndListed() throws Exception
  {
    login();
    WeiboDetailPageView view = post(homeItem(12001));
    click(view.findViewById(R.id.weibo_reply));
    submit(startedItem(), "Lovely cups", "Replied");
    shadowOf((BaseActivity)view.getContext()).clickMenuItem(1);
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
    assertEquals(2, this.server.data.getJSONArray("posts").getJSONObject(0).getJSONArray("Likes").length());
  }

  @Test
  public void linksInAPostsTextOpenTheirPages() throws Exception
  {
    WeiboDetailPageView view = post(homeItem(12001));
    TextView text = (TextView)view.findViewById(R.id.weibo_text);
    android.text.Spanned spanned = (android.text.Spanned)text.getText();
    android.text.style.ClickableSpan[] links = spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class);
    assertEquals(3, links.length);
    assertEquals("http://www.shop.example/m/tea.html", ((android.text.style.URLSpan)links[1]).getURL());
    links[0].onClick(text);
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
    waitFor(() -> items(alert()) != null);
    assertEquals("Notice:No such post", shadowOf(alert()).getTitle().toString());
    assertArrayEquals(new CharSequence[] {"Friends' activity", "Retry", "Close"}, items(alert()));
    shadowOf(alert()).clickOnItem(0);
    assertEquals(241, startedItem().type);
    shadowOf(alert()).clickOnItem(1);
    waitFor(() -> requests("/content/ContentShow") == 2);
  }

  @Test
  public void aPostThatFailsToLoadOffersRetryAndExit() throws Exception
  {
    JSONObject first = this.server.data.getJSONArray("posts").getJSONObject(0);
    Object tag = first.remove("Tag");
    WeiboDetailPageView view = content(homeItem(12001));
    waitFor(() -> (alert() != null) && alert().isShowing() && (alert().getButton(AlertDialog.BUTTON_POSITIVE) != null));
    first.put("Tag", tag);
    press(AlertDialog.BUTTON_POSITIVE);
    waitFor(() -> "bob".equals(text(view, R.id.weibo_name)));
    first.remove("Tag");
    shadowOf((BaseActivity)view.getContext()).clickMenuItem(1);
    waitFor(() -> requests("/content/ContentShow") == 3);
    waitFor(() -> (alert() != null) && alert().isShowing() && (alert().getButton(AlertDialog.BUTTON_NEGATIVE) != null));
    press(AlertDialog.BUTTON_NEGATIVE);
    assertTrue(((BaseActivity)view.getContext()).isFinishing());
  }

  @Test
  public void aPostShownAgainTitlesTheScreen() throws Exception
  {
    WeiboDetailPageView view = post(homeItem(12001));
    BaseActivity activity = (BaseActivity)view.getContext();
    activity.setHeader("", null);
    activity.onResume();
    assertEquals(text(view, R.id.weibo_text), ((TextView)activity.findViewById(R.id.header_title)).getText().toString());
  }
}
