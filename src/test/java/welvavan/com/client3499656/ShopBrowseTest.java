/*
 * Robolectric tests that drive the shop screens (the shop home, item detail, goods detail and
 * comment list views) and check what each screen shows, which screen or intent it starts, and what
 * it writes to the test server. Each test launches an activity with an ActionItem and waits for
 * the screen's view to appear in contentContainer. It then acts through clicks, synthetic drags
 * and editor actions, and asserts on views, started intents, alerts, toasts and the server's JSON
 * data. Many tests edit server.data before or during the test to shape a response or force a
 * failure. Most row checks build rows from the adapter rather than reading on-screen children.
 */
package welvavan.com.client3499656;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CommentItem;
import welvavan.com.client3499656.component.LayoutImageView;
import welvavan.com.client3499656.component.XListView;
import welvavan.com.client3499656.view.CommodityDetailPageView;
import welvavan.com.client3499656.view.WeShopCommentListView;
import welvavan.com.client3499656.view.WeShopDetailPageView;
import welvavan.com.client3499656.view.WeShopShopHomeView;

public class ShopBrowseTest extends Harness
{
  /**
   * Launches the item and waits until the activity's contentContainer has at least one child, then
   * returns child 0. The cast to T is unchecked and erased, so a wrong view type fails with
   * ClassCastException at the caller's assignment, not here.
   */
  @SuppressWarnings("unchecked")
  private static <T> T content(ActionItem item)
  {
    BaseActivity activity = (BaseActivity)launch(item);
    waitFor(() -> activity.contentContainer.getChildCount() > 0);
    return (T)activity.contentContainer.getChildAt(0);
  }

  /**
   * Builds the item with homeItem for the given type and returns the screen view that content
   * waits for.
   */
  private <T> T open(int type) throws Exception
  {
    return content(homeItem(type));
  }

  /**
   * Reads the "ActionItem" extra from the last started intent. If started() returns null, as it
   * can in the final test, this throws NullPointerException.
   */
  private static ActionItem startedItem()
  {
    return (ActionItem)started().getSerializableExtra("ActionItem");
  }

  /**
   * Robolectric's most recently built AlertDialog. It is null before any dialog has been shown, so
   * callers test for null first.
   */
  private static AlertDialog alert()
  {
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  /** Waits until an alert shows message. */
  private static void alerted(String message)
  {
    // alert() is fetched again on every poll because a newer dialog can replace the one seen
    // earlier. String.valueOf turns the CharSequence message into a String so that equals compares
    // text; a null message becomes "null" and never matches.
    waitFor(() -> (alert() != null) && alert().isShowing() && message.equals(String.valueOf(shadowOf(alert()).getMessage())));
  }

  /**
   * Sends one synthetic gesture at x = 100: DOWN at fromY, five MOVE events 10 ms apart, then UP
   * at 60 ms. For 500 to 100 the moves land at 420, 340, 260, 180 and 100. That is a pull up, and
   * a larger toY pulls down. Equal values make a touch in place. Idling the main looper afterwards
   * runs any work the gesture posted before the caller asserts.
   */
  private static void drag(View view, float fromY, float toY)
  {
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
    for (int i = 1; i <= 5; i++)
      view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 5, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, toY, 0));
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  /** Waits for condition while time goes by (for animations). */
  private static void settle(java.util.function.BooleanSupplier condition)
  {
    waitFor(() -> {
      later(20);
      return condition.getAsBoolean();
    });
  }

  /**
   * Passing null as convertView makes the adapter inflate a fresh row, so any position works, even
   * one not on screen. The returned view is not attached to the list.
   */
  private static View row(AdapterView list, int position)
  {
    return list.getAdapter().getView(position, null, list);
  }

  private static String text(View row, int id)
  {
    return ((TextView)row.findViewById(id)).getText().toString();
  }

  /**
   * Returns -1 when no adapter is set yet, so an assertion can tell "not loaded" apart from an
   * empty list.
   */
  private static int count(AdapterView list)
  {
    return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
  }

  /**
   * The live comment array in the server's data. Tests add entries to it before loading and read
   * it back afterwards to check what a screen posted or deleted.
   */
  private JSONArray comments() throws Exception
  {
    return this.server.data.getJSONArray("shopComments");
  }

  // Shop home (WeShopShopHomeView)

  private WeShopShopHomeView shopHome() throws Exception
  {
    // The shop in the test data lists five items, so waiting for five titles means the first page
    // has arrived and been bound.
    WeShopShopHomeView view = open(200010);
    waitFor(() -> titles(view).size() == 5);
    return view;
  }

  private static ViewGroup shopRow(WeShopShopHomeView view, int position)
  {
    // Each adapter row is a ViewGroup of item cells. Its children are what the click and title
    // helpers index into.
    return (ViewGroup)WeShopShopHomeView.getItemAdapter(view).getView(position, null, WeShopShopHomeView.getListView(view));
  }

  /** The titles the shop home lists, in order. */
  private static ArrayList titles(WeShopShopHomeView view)
  {
    // Flattens cells in row order, then in cell order within each row, so the list matches reading
    // order on screen. The title is the TextView at child index 1 of each cell. A null adapter
    // yields an empty list, which keeps waitFor polling instead of throwing.
    ArrayList titles = new ArrayList();
    BaseAdapter adapter = WeShopShopHomeView.getItemAdapter(view);
    for (int i = 0; (adapter != null) && (i < adapter.getCount()); i++)
    {
      ViewGroup row = shopRow(view, i);
      for (int j = 0; j < row.getChildCount(); j++)
        titles.add(((TextView)((ViewGroup)row.getChildAt(j)).getChildAt(1)).getText().toString());
    }
    return titles;
  }

  @Test
  public void shopHomeListsItsItemsTwoToARowAndOpensOne() throws Exception
  {
    WeShopShopHomeView view = shopHome();
    assertEquals("Linen shirt", titles(view).get(0));
    assertEquals(5, titles(view).size());
    // Child 1 of row 0 is the second cell. It opens type 7000, the detail type that detail() uses,
    // with item id 2.
    click(shopRow(view, 0).getChildAt(1));
    ActionItem item = startedItem();
    assertEquals(7000, item.type);
    assertEquals(2, item.id);
  }

  @Test
  public void searchFindsTheShopsItemsAndResetsTheBox() throws Exception
  {
    WeShopShopHomeView view = shopHome();
    EditText box = WeShopShopHomeView.getSearchEdit(view);
    click(box);
    // Makes the box the activity's current focus before the search action, so the screen sees the
    // same focus state as after a real tap.
    shadowOf(WeShopShopHomeView.getActivity(view)).setCurrentFocus(box);
    box.setText("linen");
    // Fires the search as the keyboard's search key would. The test then expects three matching
    // titles, an emptied box collapsed back to WRAP_CONTENT, and a request logged with the
    // keywords parameter.
    box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    waitFor(() -> titles(view).size() == 3);
    assertEquals("[Linen shirt, Linen trousers, Linen scarf]", titles(view).toString());
    assertEquals("", box.getText().toString());
    assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, box.getLayoutParams().width);
    assertTrue(this.server.log.stream().anyMatch(line -> line.contains("keywords=linen")));
  }

  @Test
  public void searchLoadsTheNextPageWhenPulledUpAtItsEnd() throws Exception
  {
    // Adds 20 items, each a copy of item 4 with IDs 50 to 69 and titles "Hat 0" to "Hat 19", for
    // 25 items in all. Copying through toString gives each entry its own object, so the put calls
    // leave item 4 unchanged.
    JSONArray items = this.server.data.getJSONArray("shopItems");
    for (int i = 0; i < 20; i++)
      items.put(new JSONObject(items.getJSONObject(4).toString()).put("ID", 50 + i).put("Title", "Hat " + i));
    WeShopShopHomeView view = open(200010);
    XListView list = WeShopShopHomeView.getListView(view);
    // The first page holds 20 of the 25 items and lastPage stays false. Scrolling to position 10
    // and pausing lets the list reach its end before the upward pull asks for page two. That page
    // adds 5 rows and sets lastPage.
    waitFor(() -> titles(view).size() == 20);
    assertFalse(list.lastPage);
    list.setSelection(10);
    later(100);
    drag(list, 500, 100);
    waitFor(() -> titles(view).size() == 25);
    assertTrue(list.lastPage);
    assertEquals("Hat 19", titles(view).get(24));
  }

  @Test
  public void searchBoxOpensWithTheKeyboardAndClosesWhenTouchedElsewhereEmpty() throws Exception
  {
    WeShopShopHomeView view = shopHome();
    EditText box = WeShopShopHomeView.getSearchEdit(view);
    InputMethodManager keyboard = (InputMethodManager)RuntimeEnvironment.getApplication().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
    click(box);
    // One click widens the box to MATCH_PARENT and focuses it.
    assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, box.getLayoutParams().width);
    assertTrue(box.isFocused());
    shadowOf(WeShopShopHomeView.getActivity(view)).setCurrentFocus(box);
    waitFor(() -> shadowOf(keyboard).isSoftInputVisible());
    // Whitespace-only text. The touch elsewhere must still collapse the box, which shows the text
    // counts as empty here.
    box.setText("  ");
    // A drag with equal start and end points acts as a tap on touchLayout. The box returns to
    // WRAP_CONTENT, loses focusability and the keyboard hides.
    drag(WeShopShopHomeView.getActivity(view).touchLayout, 300, 300);
    assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, box.getLayoutParams().width);
    assertFalse(box.isFocusable());
    assertFalse(shadowOf(keyboard).isSoftInputVisible());
  }

  @Test
  public void shopHomeLoadsAgainWhenPulledDown() throws Exception
  {
    WeShopShopHomeView view = shopHome();
    // Renames the first item on the server, then pulls down to reload. The count staying at 5
    // shows the refreshed page replaces the rows and does not append them.
    this.server.data.getJSONArray("shopItems").getJSONObject(0).put("Title", "Blue linen shirt");
    drag(WeShopShopHomeView.getListView(view), 100, 500);
    waitFor(() -> titles(view).contains("Blue linen shirt"));
    assertEquals(5, titles(view).size());
  }

  @Test
  public void unknownShopShowsTheServersMessage() throws Exception
  {
    ActionItem item = homeItem(200010);
    // ShopId=9 names no shop in the test data, so the load fails. The server's message is shown in
    // an alert, and the positive button dismisses it.
    item.params = "ShopId=9";
    launch(item);
    alerted("No such shop");
    press(AlertDialog.BUTTON_POSITIVE);
    assertFalse(alert().isShowing());
  }

  // Item detail (WeShopDetailPageView)

  private WeShopDetailPageView detail(int id) throws Exception
  {
    // Type 7000 with an item id opens the item detail. A non-null getDetail means the item's data
    // has loaded.
    ActionItem item = homeItem(7000);
    item.id = id;
    WeShopDetailPageView view = content(item);
    waitFor(() -> WeShopDetailPageView.getDetail(view) != null);
    return view;
  }

  @Test
  public void detailGallerySlidesOnByItselfUntilThePageCloses() throws Exception
  {
    WeShopDetailPageView view = detail(1);
    AdapterView gallery = WeShopDetailPageView.getGallery(view);
    // Item 1 has three gallery pictures. The selection moves from 0 to 1 without any input.
    assertEquals(3, count(gallery));
    assertEquals(0, gallery.getSelectedItemPosition());
    waitFor(() -> gallery.getSelectedItemPosition() == 1);
    destroyActivities();
    // After the activities are destroyed, the test waits until no live thread has an AutoSlideTask
    // frame on its stack, meaning the sliding work ends with the page.
    waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> java.util.Arrays.stream(t.getStackTrace()).anyMatch(f -> f.getClassName().equals(unnamed.AutoSlideTask.class.getName()))));
  }

  @Test
  public void picturesOpenInThePictureViewer() throws Exception
  {
    WeShopDetailPageView view = detail(1);
    click(button(view, R.string.item_tab_pictures));
    click(button(view, R.string.item_pictures));
    BaseActivity viewer = (BaseActivity)startedActivity();
    // The viewer opens as type 200002. Its LayoutImageView sits at child 0 of the content's first
    // child and holds item 1's two pictures.
    assertEquals(200002, viewer.action.type);
    LayoutImageView pictures = (LayoutImageView)((ViewGroup)viewer.contentContainer.getChildAt(0)).getChildAt(0);
    assertEquals(2, pictures.getChildCount());
  }

  /**
   * findViewsWithText matches views whose text contains the string, ignoring case, and this takes
   * the first match in traversal order. It throws IndexOutOfBoundsException when nothing matches.
   */
  private static View button(View view, int text)
  {
    ArrayList<View> found = new ArrayList<>();
    view.findViewsWithText(found, view.getContext().getString(text), View.FIND_VIEWS_WITH_TEXT);
    return found.get(0);
  }

  @Test
  public void detailPanelFoldsOutAndBackIn() throws Exception
  {
    WeShopDetailPageView view = detail(1);
    View panel = WeShopDetailPageView.getExpandPanel(view);
    click(WeShopDetailPageView.getArrowView(view));
    // The panel is made visible as soon as the fold-out starts, before the animation ends.
    assertEquals(View.VISIBLE, panel.getVisibility());
    waitFor(() -> !WeShopDetailPageView.isAnimating(view));
    assertEquals(180f, WeShopDetailPageView.getArrowView(view).getRotation(), 0);
    assertEquals(View.VISIBLE, panel.getVisibility());
    click(WeShopDetailPageView.getArrowView(view));
    // On folding back in, the panel ends INVISIBLE, not GONE, once the animation has finished.
    waitFor(() -> !WeShopDetailPageView.isAnimating(view) && panel.getVisibility() == View.INVISIBLE);
  }

  @Test
  public void quantityChangesTheTotalPrice() throws Exception
  {
    WeShopDetailPageView view = detail(1);
    TextView total = WeShopDetailPageView.getTotalPriceText(view);
    // For quantity 1 the total is the unit price. Child 2 of the picker raises the quantity by one
    // per click, so two clicks give 3 × 9.50 = 28.50.
    assertEquals("¥9.50", total.getText().toString());
    ViewGroup picker = WeShopDetailPageView.getCountPicker(view);
    click(picker.getChildAt(2));
    click(picker.getChildAt(2));
    assertEquals("¥28.50", total.getText().toString());
  }

  @Test
  public void buyOpensTheOrderForUsersAndLoginForGuests() throws Exception
  {
    WeShopDetailPageView view = detail(1);
    click(button(view, R.string.item_buy));
    // A guest's buy opens the login screen. After login() the same button starts the order screen,
    // type 8001, with ItemId=1 in its params.
    assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    login();
    click(button(view, R.string.item_buy));
    ActionItem order = startedItem();
    assertEquals(8001, order.type);
    assertEquals("&ItemId=1", order.params);
  }

  @Test
  public void favouriteIsAddedThenRemoved() throws Exception
  {
    login();
    WeShopDetailPageView view = detail(3);
    // Item 3 starts with no favourites, so its favourites section is hidden.
    assertEquals(View.GONE, WeShopDetailPageView.getFavoriteSection(view).getVisibility());
    click(WeShopDetailPageView.getFavoriteIcon(view));
    waitFor(() -> WeShopDetailPageView.getDetail(view).item.favorited);
    assertEquals(View.VISIBLE, WeShopDetailPageView.getFavoriteSection(view).getVisibility());
    // After favouriting, the grid holds one entry, the logged-in user.
    assertEquals(1, count(WeShopDetailPageView.getFavoriteGrid(view)));
    // Reopening item 3 with detail(3) reloads it from the server, which shows the favourite was
    // stored there and not only flagged in this view.
    assertTrue(WeShopDetailPageView.getDetail(detail(3)).item.favorited);
    click(WeShopDetailPageView.getFavoriteIcon(view));
    waitFor(() -> !WeShopDetailPageView.getDetail(view).item.favorited);
    assertEquals(View.GONE, WeShopDetailPageView.getFavoriteSection(view).getVisibility());
    assertEquals(0, WeShopDetailPageView.getDetail(detail(3)).item.favoriteCount);
  }

  @Test
  public void favouriteFailureShowsTheServersMessage() throws Exception
  {
    login();
    WeShopDetailPageView view = detail(2);
    // Writes the favourite straight into server data after the page has loaded, so the page still
    // shows the item as not favourited. The add request is refused with the server's message and
    // the local flag stays false.
    this.server.data.getJSONArray("shopFavorites").put(new JSONObject().put("ItemID", 2).put("UID", 1));
    click(WeShopDetailPageView.getFavoriteIcon(view));
    alerted("Already in your favourites");
    assertFalse(WeShopDetailPageView.getDetail(view).item.favorited);
  }

  @Test
  public void favouritersOpenTheirProfiles() throws Exception
  {
    WeShopDetailPageView view = detail(1);
    AdapterView grid = WeShopDetailPageView.getFavoriteGrid(view);
    // Item 1 has six favouriters and the "more" button is shown. Tapping the first opens profile
    // type 200009 with that user's hpUid.
    assertEquals(6, count(grid));
    assertEquals(View.VISIBLE, WeShopDetailPageView.getMoreFavoritesButton(view).getVisibility());
    click(row(grid, 0));
    ActionItem profile = startedItem();
    assertEquals(200009, profile.type);
    assertEquals("&hpUid=37", profile.params);
  }

  /**
   * The short comment list inside the detail page, as opposed to the full WeShopCommentListView
   * screen.
   */
  private static ListView shortComments(WeShopDetailPageView view)
  {
    return WeShopDetailPageView.getCommentListView(view);
  }

  @Test
  public void detailPostsACommentAndAReply() throws Exception
  {
    login();
    WeShopDetailPageView view = detail(1);
    ListView list = shortComments(view);
    assertEquals(3, count(list));
    // Reply on row 1 prefills the input with "@" plus that commenter's name and a colon. The text
    // the test appends follows that prefix.
    click(row(list, 1).findViewById(R.id.comment_reply));
    EditText input = WeShopDetailPageView.getCommentInput(view);
    assertEquals("@Cai:", input.getText().toString());
    input.append("iron it damp");
    click(button(view, R.string.comment_send));
    // The new comment appears at position 0 while the count stays 3, so this short list shows a
    // fixed number of the newest comments. The posted entry carries ReplyTo 2, ToUID 32 and the
    // logged-in user's UID 1.
    waitFor(() -> ((CommentItem)list.getAdapter().getItem(0)).content.equals("@Cai:iron it damp"));
    assertEquals(3, count(list));
    JSONObject posted = comments().getJSONObject(comments().length() - 1);
    assertEquals(2, posted.getInt("ReplyTo"));
    assertEquals(32, posted.getInt("ToUID"));
    assertEquals(1, posted.getInt("UID"));
  }

  @Test
  public void detailDeletesOnesOwnComment() throws Exception
  {
    login();
    WeShopDetailPageView view = detail(1);
    ListView list = shortComments(view);
    // Gives the list time to lay out before rows are read.
    later(100);
    View own = row(list, 0);
    // Delete is shown only on the logged-in user's own comment: row 0 shows it and row 1 hides it.
    assertEquals(View.VISIBLE, own.findViewById(R.id.comment_delete).getVisibility());
    assertEquals(View.GONE, row(list, 1).findViewById(R.id.comment_delete).getVisibility());
    click(own.findViewById(R.id.comment_delete));
    // settle lets the removal animation run. The next comment moves up to position 0, and the
    // server's array shrinks to 4.
    settle(() -> count(list) == 2);
    assertEquals("Soft, but it creases", ((CommentItem)list.getAdapter().getItem(0)).content);
    assertEquals(4, comments().length());
  }

  @Test
  public void moreCommentsOpensTheCommentList() throws Exception
  {
    WeShopDetailPageView view = detail(1);
    click(button(view, R.string.item_more_comments));
    ActionItem more = startedItem();
    // Opens the full comment list, type 222, with the item and shop ids in its URL.
    assertEquals(222, more.type);
    assertEquals("/weshop/item/WsCommentList.json?Type=222&ItemId=1&ShopId=1", more.url);
  }

  @Test
  public void detailLinksOpenTheirEntries() throws Exception
  {
    WeShopDetailPageView view = detail(1);
    ViewGroup panel = WeShopDetailPageView.getExpandPanel(view);
    // Panel children 0 and 1 open web pages as intent data, and child 2 opens the goods page, type
    // 7001. Item 2 has no first link, so that entry is GONE.
    click(panel.getChildAt(0));
    assertEquals("http://www.shop.example/m/sizes.html", started().getDataString());
    click(panel.getChildAt(1));
    assertEquals("http://www.shop.example/m/care.html", started().getDataString());
    click(panel.getChildAt(2));
    assertEquals(7001, startedItem().type);
    assertEquals(View.GONE, WeShopDetailPageView.getExpandPanel(detail(2)).getChildAt(0).getVisibility());
  }

  @Test
  public void detailShareOpensTheShareScreen() throws Exception
  {
    WeShopDetailPageView view = detail(1);
    click(button(view, R.string.item_share));
    // The share intent carries the item's title, the URL of its first picture, and its own
    // ActionItem, type 7000.
    Intent intent = started();
    assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("Linen shirt", intent.getStringExtra("Title"));
    assertEquals("http://img.shop.example/pic/shirt_front", intent.getStringExtra("ImageURL"));
    assertEquals(7000, ((ActionItem)intent.getSerializableExtra("ActionItem")).type);
  }

  // Goods detail (CommodityDetailPageView)

  private CommodityDetailPageView goods() throws Exception
  {
    // Type 7001 opens the goods page. Non-null pictures mean its content has loaded.
    CommodityDetailPageView view = open(7001);
    waitFor(() -> CommodityDetailPageView.getPictures(view) != null);
    return view;
  }

  @Test
  public void goodsPageShowsTheGoods() throws Exception
  {
    CommodityDetailPageView view = goods();
    assertEquals("Gift box", CommodityDetailPageView.getTitleView(view).getText().toString());
    assertEquals("Shirt, scarf and socks", CommodityDetailPageView.getSubtitleView(view).getText().toString());
    // The test data gives a struck-through price and no label, so the label view stays GONE. The
    // progress dialog must be closed once loading ends.
    assertEquals(View.VISIBLE, CommodityDetailPageView.getStruckTextView(view).getVisibility());
    assertEquals(View.GONE, CommodityDetailPageView.getLabelTextView(view).getVisibility());
    assertEquals("Buy", CommodityDetailPageView.getGoodsButtonText(view).getText().toString());
    assertEquals("Three pieces", CommodityDetailPageView.getTextEntrySubtitleView(view).getText().toString());
    assertFalse(CommodityDetailPageView.getProgressDialog(view).isShowing());
  }

  @Test
  public void goodsPageWithoutGoodsShowsItsEntries() throws Exception
  {
    // Removes the Goods block from the first page of content "7". The page must still load, show
    // its text entry and close the progress dialog.
    this.server.data.getJSONObject("contents").getJSONObject("7").getJSONArray("Pages").getJSONObject(0).remove("Goods");
    CommodityDetailPageView view = goods();
    waitFor(() -> CommodityDetailPageView.getTextEntryLayout(view).getVisibility() == View.VISIBLE);
    assertFalse(CommodityDetailPageView.getProgressDialog(view).isShowing());
  }

  @Test
  public void goodsPictureOpensTheAlbum() throws Exception
  {
    CommodityDetailPageView view = goods();
    click(CommodityDetailPageView.getPictureView(view));
    Intent intent = started();
    assertEquals(AlbumActivity.class.getName(), intent.getComponent().getClassName());
    // The album gets isExtends = true and the goods' two picture URLs.
    assertTrue(intent.getBooleanExtra("isExtends", false));
    assertEquals(2, intent.getStringArrayExtra("piclist").length);
  }

  @Test
  public void goodsButtonsAndEntriesRunTheirActions() throws Exception
  {
    CommodityDetailPageView view = goods();
    // Each control starts a different screen: the goods button opens an order (8001), the text
    // entry a web page, the entry button a shop home (200010), and the icon entry the comment list
    // (222).
    click(CommodityDetailPageView.getGoodsButton(view));
    assertEquals(8001, startedItem().type);
    click(CommodityDetailPageView.getTextEntryLayout(view));
    assertEquals("http://www.shop.example/m/giftbox.html", started().getDataString());
    click(CommodityDetailPageView.getEntryButton(view));
    assertEquals(200010, startedItem().type);
    click(CommodityDetailPageView.getIconEntryLayout(view));
    assertEquals(222, startedItem().type);
  }

  @Test
  public void goodsPictureListOpensAPicture() throws Exception
  {
    // Blanks the second image's URL and text to check how rows handle empty fields.
    this.server.data.getJSONObject("contents").getJSONObject("7").getJSONArray("Pages").getJSONObject(0).getJSONArray("Images").getJSONObject(1).put("ImageUrl", "").put("Text", "");
    CommodityDetailPageView view = goods();
    ListView list = CommodityDetailPageView.getImagesListView(view);
    assertEquals(2, count(list));
    View first = row(list, 0);
    assertEquals("The shirt", text(first, R.id.goods_image_row_text));
    // Passes row 0 as convertView so the adapter reuses it. Its text must be cleared and its image
    // hidden, which shows recycled rows don't keep the first row's values.
    View second = list.getAdapter().getView(1, row(list, 0), list);
    assertEquals("", text(second, R.id.goods_image_row_text));
    assertEquals(View.GONE, second.findViewById(R.id.goods_image_row_image).getVisibility());
    click(first);
    Intent intent = started();
    assertEquals(ImageViewDialogActivity.class.getName(), intent.getComponent().getClassName());
    // The picture viewer receives the tapped image's URL as SourceID.
    assertEquals("http://img.shop.example/pic/box_shirt", intent.getStringExtra("SourceID"));
  }

  @Test
  public void goodsShareOpensTheShareScreen() throws Exception
  {
    CommodityDetailPageView view = goods();
    click(CommodityDetailPageView.getShareButton(view));
    Intent intent = started();
    assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
    // The goods share carries the goods' title and main picture URL.
    assertEquals("Gift box", intent.getStringExtra("Title"));
    assertEquals("http://img.shop.example/pic/box", intent.getStringExtra("ImageURL"));
  }

  @Test
  public void goodsFailureOffersItsActionsAndARetryThatLoads() throws Exception
  {
    ActionItem item = homeItem(7001);
    // Item 8 has no content in the test data, so loading fails and a list dialog offers two
    // choices.
    item.id = 8;
    BaseActivity activity = (BaseActivity)launch(item);
    waitFor(() -> (alert() != null) && alert().isShowing() && (alert().getListView() != null));
    assertEquals(2, alert().getListView().getCount());
    // Content "8" is filled before choosing, so the retry at index 1 finds data and loads the page
    // into the same activity.
    this.server.data.getJSONObject("contents").put("8", this.server.data.getJSONObject("contents").get("7"));
    shadowOf(alert()).clickOnItem(1);
    CommodityDetailPageView view = (CommodityDetailPageView)activity.contentContainer.getChildAt(0);
    waitFor(() -> CommodityDetailPageView.getPictures(view) != null);
  }

  @Test
  public void goodsTitleComesBackOnResume() throws Exception
  {
    CommodityDetailPageView view = goods();
    BaseActivity activity = CommodityDetailPageView.getActivity(view);
    // Overwrites the header, then calls onResume directly. The goods title must be set again.
    activity.setHeader("other", null);
    new android.app.Instrumentation().callActivityOnResume(activity);
    assertEquals("Gift box", ((TextView)activity.findViewById(R.id.header_title)).getText().toString());
  }

  // Comment list (WeShopCommentListView)

  private WeShopCommentListView commentList(int type) throws Exception
  {
    WeShopCommentListView view = open(type);
    // Waiting for a non-empty model list means the first page has arrived.
    waitFor(() -> WeShopCommentListView.getCommentList(view).size() > 0);
    return view;
  }

  private static View commentRow(WeShopCommentListView view, int position)
  {
    // A fresh row from the adapter with a null convertView, so positions off screen work too.
    return WeShopCommentListView.getCommentAdapter(view).getView(position, null, WeShopCommentListView.getListView(view));
  }

  /**
   * Reads the adapter's model list rather than views, so the text is current even before rows are
   * redrawn.
   */
  private static String content(WeShopCommentListView view, int position)
  {
    return ((CommentItem)WeShopCommentListView.getCommentList(view).get(position)).content;
  }

  @Test
  public void commentListSwitchesBetweenAllAndMine() throws Exception
  {
    login();
    WeShopCommentListView view = commentList(222);
    assertEquals(3, WeShopCommentListView.getCommentList(view).size());
    // The state icon switches between all comments and the logged-in user's own.
    WeShopCommentListView.getStateIcon(view).performClick();
    // Until the main thread runs, the list keeps the rows it shows.
    for (int i = 0; i < 200; i++, Thread.sleep(10))
      assertEquals(3, WeShopCommentListView.getCommentList(view).size());
    waitFor(() -> WeShopCommentListView.getCommentList(view).size() == 1);
    // The user has one comment. Clicking again restores all three.
    assertEquals("Does it come in blue?", content(view, 0));
    click(WeShopCommentListView.getStateIcon(view));
    waitFor(() -> WeShopCommentListView.getCommentList(view).size() == 3);
  }

  @Test
  public void guestsOwnCommentsAreNoneAndSaySo() throws Exception
  {
    WeShopCommentListView view = commentList(222);
    click(WeShopCommentListView.getStateIcon(view));
    // A guest has no comments of their own. The screen shows a toast, closes its loading dialog
    // and keeps the three rows it had instead of emptying the list.
    waitFor(() -> "No comments found".equals(toast()));
    assertFalse(WeShopCommentListView.getLoadingDialog(view).isShowing());
    assertEquals(3, WeShopCommentListView.getCommentList(view).size());
  }

  @Test
  public void commentListLoadsTheNextPageWhenPulledUp() throws Exception
  {
    // Twenty more comments for item 1 on top of the three in the test data make 23. Page one shows
    // 20, and pulling up at the end loads the last 3 and sets lastPage.
    for (int i = 0; i < 20; i++)
      comments().put(new JSONObject().put("ID", 100 + i).put("ItemID", 1).put("UID", 31).put("Content", "more " + i).put("Approvals", new JSONArray()));
    WeShopCommentListView view = commentList(222);
    XListView list = WeShopCommentListView.getListView(view);
    assertEquals(20, WeShopCommentListView.getCommentList(view).size());
    assertFalse(list.lastPage);
    list.setSelection(20);
    later(100);
    drag(list, 500, 100);
    waitFor(() -> WeShopCommentListView.getCommentList(view).size() == 23);
    assertTrue(list.lastPage);
  }

  @Test
  public void commentListLoadsAFailedPageAgain() throws Exception
  {
    // Thirty-eight more comments make 41, so two full pages hold 40.
    for (int i = 0; i < 38; i++)
      comments().put(new JSONObject().put("ID", 100 + i).put("ItemID", 1).put("UID", 31).put("Content", "more " + i).put("Approvals", new JSONArray()));
    WeShopCommentListView view = commentList(222);
    XListView list = WeShopCommentListView.getListView(view);
    // Removing item 1 from the server makes the second-page request fail with "No such item".
    Object shirt = this.server.data.getJSONArray("shopItems").remove(0);
    list.setSelection(20);
    later(100);
    drag(list, 500, 100);
    alerted("No such item");
    press(AlertDialog.BUTTON_POSITIVE);
    // Putting the item back appends it at the end of the array, not at index 0. The next pull up
    // must ask for the same failed page, reaching 40, so the page was not skipped.
    this.server.data.getJSONArray("shopItems").put(shirt);
    drag(list, 500, 100);
    waitFor(() -> WeShopCommentListView.getCommentList(view).size() == 40);
  }

  @Test
  public void commentListFailuresShowTheServersMessage() throws Exception
  {
    login();
    WeShopCommentListView view = commentList(222);
    // With the item gone, both the switch to own comments and a pull-down refresh fail with the
    // server's message. The loading dialog closes and the three loaded comments stay.
    this.server.data.getJSONArray("shopItems").remove(0);
    click(WeShopCommentListView.getStateIcon(view));
    alerted("No such item");
    assertFalse(WeShopCommentListView.getLoadingDialog(view).isShowing());
    press(AlertDialog.BUTTON_POSITIVE);
    drag(WeShopCommentListView.getListView(view), 100, 500);
    alerted("No such item");
    assertEquals(3, WeShopCommentListView.getCommentList(view).size());
  }

  @Test
  public void commentListLoadsAgainWhenPulledDown() throws Exception
  {
    WeShopCommentListView view = commentList(222);
    comments().getJSONObject(0).put("Content", "Fits very well");
    drag(WeShopCommentListView.getListView(view), 100, 500);
    // The list is emptied when the page arrives, then filled again.
    waitFor(() -> (WeShopCommentListView.getCommentList(view).size() == 3) && content(view, 2).equals("Fits very well"));
  }

  @Test
  public void commentListPostsACommentAndAReply() throws Exception
  {
    login();
    // Type 7002 opens a topic list for item 101.
    WeShopCommentListView view = commentList(7002);
    click(commentRow(view, 1).findViewById(R.id.comment_reply));
    EditText input = WeShopCommentListView.getInputEdit(view);
    assertEquals("@Dana:", input.getText().toString());
    input.append("steam it");
    // The send button is child 2 of the input's parent.
    Button send = (Button)((ViewGroup)input.getParent()).getChildAt(2);
    click(send);
    // The reply posts ReplyTo 4 and ToUID 33, and the input is cleared afterwards.
    waitFor(() -> (WeShopCommentListView.getCommentList(view).size() > 0) && content(view, 0).equals("@Dana:steam it"));
    assertEquals("", input.getText().toString());
    JSONObject posted = comments().getJSONObject(comments().length() - 1);
    assertEquals(101, posted.getInt("ItemID"));
    assertEquals(4, posted.getInt("ReplyTo"));
    assertEquals(33, posted.getInt("ToUID"));
    // Replacing the text without the prefix and sending posts ReplyTo 0, so the earlier reply
    // target is not reused.
    input.setText("thanks");
    click(send);
    waitFor(() -> (WeShopCommentListView.getCommentList(view).size() > 0) && content(view, 0).equals("thanks"));
    assertEquals(0, comments().getJSONObject(comments().length() - 1).getInt("ReplyTo"));
  }

  @Test
  public void guestsCommentInTheListShowsTheServersMessage() throws Exception
  {
    WeShopCommentListView view = commentList(7002);
    WeShopCommentListView.getInputEdit(view).setText("hi");
    click(((ViewGroup)WeShopCommentListView.getInputEdit(view).getParent()).getChildAt(2));
    // A guest's comment is refused with the server's message.
    alerted("Please log in");
  }

  @Test
  public void commentListDeletesOnesOwnComment() throws Exception
  {
    login();
    WeShopCommentListView view = commentList(222);
    ListView list = WeShopCommentListView.getListView(view);
    // Attached children exist only after layout, so the test waits before using getChildAt.
    later(100);
    click(list.getChildAt(1).findViewById(R.id.comment_delete));
    // Deleting the logged-in user's comment leaves 2 in the list and 4 on the server.
    settle(() -> WeShopCommentListView.getCommentList(view).size() == 2);
    assertEquals(4, comments().length());
  }

  @Test
  public void commentListDeletesACommentScrolledOutOfView() throws Exception
  {
    login();
    // Ten extra comments make 13. Row 10 is built off screen, and deleting from it must still
    // remove its comment, leaving 12.
    for (int i = 0; i < 10; i++)
      comments().put(new JSONObject().put("ID", 100 + i).put("ItemID", 1).put("UID", 31).put("Content", "more " + i).put("Approvals", new JSONArray()));
    WeShopCommentListView view = commentList(222);
    later(100);
    click(commentRow(view, 10).findViewById(R.id.comment_delete));
    settle(() -> WeShopCommentListView.getCommentList(view).size() == 12);
  }

  @Test
  public void approvingACommentCountsOnce() throws Exception
  {
    login();
    WeShopCommentListView view = commentList(222);
    ListView list = WeShopCommentListView.getListView(view);
    later(100);
    View last = list.getChildAt(3);
    // This row hides its reply control and shows two likes.
    assertEquals(View.GONE, last.findViewById(R.id.comment_reply).getVisibility());
    assertEquals("Likes 2", text(last, R.id.comment_approval_count));
    click(last.findViewById(R.id.comment_approval));
    waitFor(() -> "Thanks for the like".equals(toast()));
    // The first like updates the count on the same row view to 3.
    assertEquals("Likes 3", text(last, R.id.comment_approval_count));
    click(last.findViewById(R.id.comment_approval));
    // A second like is refused with a toast, and the server's ApprovalCount stays 3.
    waitFor(() -> "You liked this already".equals(toast()));
    assertEquals(3, comments().getJSONObject(0).getInt("ApprovalCount"));
    assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());
    // Clears the active network. The next like must not leave a progress dialog showing.
    shadowOf((android.net.ConnectivityManager)RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    click(last.findViewById(R.id.comment_approval));
    assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());
  }

  @Test
  public void commentersOpenTheirProfilesInTopicListsOnly() throws Exception
  {
    // In the topic list a commenter's avatar opens their profile (200009) with their hpUid. In
    // list type 222 the avatar starts nothing, so started() returns null.
    click(commentRow(commentList(7002), 1).findViewById(R.id.comment_avatar));
    ActionItem profile = startedItem();
    assertEquals(200009, profile.type);
    assertEquals("&hpUid=33", profile.params);
    click(commentRow(commentList(222), 1).findViewById(R.id.comment_avatar));
    assertNull(started());
  }
}
