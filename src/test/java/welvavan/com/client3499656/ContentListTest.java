/*
 * Robolectric tests for the content list screens opened from home items of types 5000 to 5005 and
 * 261, run against the in-process server that Harness supplies as this.server (its data JSON and
 * request log). Each test opens a screen through open, then takes the first child of the
 * activity's content container from content. It then reads rows by asking the adapter for fresh
 * views and waits on adapter counts, since loading finishes after the call that started it.
 * Several tests change this.server.data before or during a run, and later requests see those
 * changes. Dialogs are read back through Robolectric's latest-dialog shadows, so each check
 * applies to the most recently created dialog.
 */
package welvavan.com.client3499656;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionItem;
import unnamed.BannerAdapter;
import unnamed.FeedGridAdapter;
import unnamed.FeedItem;
import unnamed.GalleryAdapter;
import unnamed.GalleryListAdapter;
import unnamed.ItemInfo;
import unnamed.LoadingDialog;
import welvavan.com.client3499656.component.LayoutRelative;
import welvavan.com.client3499656.component.MyScrollViewTo;
import welvavan.com.client3499656.component.XListView;
import welvavan.com.client3499656.view.CListFullView;
import welvavan.com.client3499656.view.CListGalleryView;
import welvavan.com.client3499656.view.CListGridImgTxtView;
import welvavan.com.client3499656.view.CListView;
import welvavan.com.client3499656.view.MListView;

public class ContentListTest extends Harness
{
  /**
   * The tests expect this request to fail with "No such list". failureDialogOffersActionThenRetry
   * later stores a "none" list in contentLists so that a retry succeeds.
   */
  private static final String NONE = "/content/List.json?Key=none";
  /**
   * Requests for this path are counted in the server log. Every screen that loads it is expected
   * to show an error dialog with retry and exit buttons.
   */
  private static final String BROKEN = "/content/Broken.json";

  /**
   * A null url keeps whatever url homeItem gave the item; any other value replaces it before the
   * launch.
   */
  private BaseActivity open(int type, String url) throws Exception
  {
    ActionItem item = homeItem(type);
    if (url != null)
      item.url = url;
    return (BaseActivity)launch(item);
  }

  @SuppressWarnings("unchecked")
  private static <T> T content(BaseActivity activity)
  {
    waitFor(() -> activity.contentContainer.getChildCount() > 0);
    return (T)activity.contentContainer.getChildAt(0);
  }

  /**
   * Builds a new row with no convertView instead of reading an on-screen child, so the result does
   * not depend on layout; clicks on it still run the listeners the adapter attached.
   */
  private static View row(AdapterView list, int position)
  {
    return list.getAdapter().getView(position, null, list);
  }

  private static String text(View row, int id)
  {
    return ((TextView)row.findViewById(id)).getText().toString();
  }

  private static int count(AdapterView list)
  {
    // Returns -1 while no adapter is set, so a wait for a positive count keeps waiting until an
    // adapter is attached.
    return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
  }

  private static String title(Activity activity)
  {
    // Reads the header title from the window's decor view, because the header lies outside the
    // content view.
    return text(activity.getWindow().getDecorView(), R.id.header_title);
  }

  private JSONObject list(String key) throws Exception
  {
    // Returns the live object inside the server data, so entries added through it appear in later
    // responses.
    return this.server.data.getJSONObject("contentLists").getJSONObject(key);
  }

  /** Adds n entries to a list's Items or Feeds on the server. */
  private void add(JSONArray entries, int n) throws Exception
  {
    // IDs run from 100 to 99+n; with n=60 that is 100..159. Each entry gets one image entry
    // holding an empty string.
    for (int i = 0; i < n; i++)
      entries.put(new JSONObject().put("ID", 100 + i).put("Title", "more " + i).put("Content", "more " + i).put("Images", new JSONArray().put("")));
  }

  private static String startedUrl()
  {
    // String.valueOf turns a missing data URI into "null", so a comparison with a URL fails
    // instead of throwing.
    return String.valueOf(started().getData());
  }

  private static AlertDialog alert()
  {
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  private static AlertDialog newDialog(AlertDialog old)
  {
    // Passing null accepts any showing dialog. Passing the previous dialog waits until a different
    // one is created and shown.
    waitFor(() -> (alert() != null) && (alert() != old) && alert().isShowing());
    return alert();
  }

  private static void choose(int index)
  {
    shadowOf(alert()).clickOnItem(index);
    // Idles the main looper so that work posted by the item click runs before the caller asserts.
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  private static void pressAlert(int button)
  {
    click(alert().getButton(button));
  }

  /** Picks the failure dialog's action, reloads into a second failure, mends the list and retries. */
  private void failureDialogOffersActionThenRetry(BaseActivity activity, AdapterView list, int entries) throws Exception
  {
    // The first failure dialog lists entries items. Index 0 is the action that opens the help
    // page, and index 1 retries the load.
    AlertDialog first = newDialog(null);
    assertEquals(entries, first.getListView().getCount());
    choose(0);
    assertEquals("http://www.shop.example/m/help.html", startedUrl());
    // Reloading from the header while the list is still missing produces a second, separate
    // dialog, which is why newDialog waits for one other than first.
    click(activity.reloadView);
    newDialog(first);
    // Copies the three-entry photos list under "none" so that the retry picked next finds a list;
    // the wait for three rows confirms it.
    this.server.data.getJSONObject("contentLists").put("none", list("photos"));
    choose(1);
    waitFor(() -> count(list) == 3);
  }

  private static void drag(View view, float fromY, float toY)
  {
    long t = SystemClock.uptimeMillis();
    // DOWN at fromY, then five evenly spaced MOVEs, then UP at toY, all at x=100 and 10 ms apart.
    // For 100 to 500 the moves land at 180, 260, 340, 420 and 500.
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
    for (int i = 1; i <= 5; i++)
      view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 5, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, toY, 0));
    // Idles the main looper so that any work the release posts has run before the caller checks.
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  // CListView

  @Test
  public void listShowsTheFirstPageWithItsTabs() throws Exception
  {
    BaseActivity activity = open(5000, null);
    CListView view = content(activity);
    ListView list = CListView.getListWidget(view);
    waitFor(() -> count(list) == 3);
    assertEquals("Welcome to the shop", text(row(list, 0), R.id.item_title));
    assertEquals("Posts", title(activity));
    // The view's first child is the tab list, and it holds the two tabs of the posts list.
    assertEquals(2, count((ListView)view.getChildAt(0)));
  }

  @Test
  public void listLoadsTheNextPageAtItsEndAndDropsTheTipRow() throws Exception
  {
    add(list("posts").getJSONArray("Feeds"), 60);
    CListView view = content(open(5000, null));
    ListView list = CListView.getListWidget(view);
    // With 63 posts, the first page shows 50 posts plus a tip row (51 rows). Selecting row 50
    // loads the rest, which gives 63 posts and no tip row, and the page becomes 2.
    waitFor(() -> count(list) == 51);
    list.setSelection(50);
    waitFor(() -> count(list) == 63);
    assertEquals(2, CListView.getPage(view));
  }

  @Test
  public void listNarrowsToTheTappedPostsTopic() throws Exception
  {
    ListView list = CListView.getListWidget(content(open(5000, null)));
    waitFor(() -> count(list) == 3);
    row(list, 0).performClick();
    // Tapping the first post replaces the list with one entry, the feed with ID 4.
    waitFor(() -> (count(list) == 1) && (((FeedItem)list.getAdapter().getItem(0)).id == 4));
  }

  @Test
  public void tipRowLoadsTheNextPage() throws Exception
  {
    add(list("posts").getJSONArray("Feeds"), 60);
    ListView list = CListView.getListWidget(content(open(5000, null)));
    waitFor(() -> count(list) == 51);
    // The 51st row is the tip row. Clicking it loads the next page just as scrolling to the end
    // does.
    assertEquals("Tap for more", text(row(list, 50), R.id.item_title));
    click(row(list, 50));
    waitFor(() -> count(list) == 63);
  }

  @Test
  public void recycledRowsShowOnlyTheirOwnPostOrTip() throws Exception
  {
    add(list("posts").getJSONArray("Feeds"), 60);
    CListView view = content(open(5000, null));
    ListView list = CListView.getListWidget(view);
    waitFor(() -> count(list) == 51);
    // A row without actions, recycled for a post with one, shows its button.
    assertEquals(View.VISIBLE, list.getAdapter().getView(0, row(list, 3), list).findViewById(R.id.item_button).getVisibility());
    View tip = list.getAdapter().getView(50, row(list, 0), list);
    assertEquals(View.GONE, tip.findViewById(R.id.item_button).getVisibility());
    tip.performClick();
    // Polls for up to 1000 × 5 ms (5 s) until the load has started, so the next getView runs while
    // the page is still loading.
    for (int i = 0; (i < 1000) && !CListView.isLoading(view); i++)
      Thread.sleep(5);
    // While the next page loads, a post row recycled for the tip keeps nothing of the post.
    tip = list.getAdapter().getView(50, row(list, 0), list);
    assertEquals(View.GONE, tip.findViewById(R.id.item_title).getVisibility());
    assertFalse(tip.hasOnClickListeners());
    waitFor(() -> count(list) == 63);
  }

  @Test
  public void postRunsItsOneActionAndDropsAClubPost() throws Exception
  {
    ListView list = CListView.getListWidget(content(open(5000, null)));
    waitFor(() -> count(list) == 3);
    // The first post has a single action, which opens its page and leaves the list at three rows.
    click(row(list, 0).findViewById(R.id.item_button));
    assertEquals("http://www.shop.example/m/welcome.html", startedUrl());
    assertEquals(3, count(list));
    // The second post's action opens the club page and also removes that post, which leaves two
    // rows.
    click(row(list, 1).findViewById(R.id.item_button));
    assertEquals("http://www.shop.example/m/club.html", startedUrl());
    assertEquals(2, count(list));
  }

  @Test
  public void postOffersItsActionsToChooseFrom() throws Exception
  {
    ListView list = CListView.getListWidget(content(open(5000, null)));
    waitFor(() -> count(list) == 3);
    // A post with several actions labels its button ">>" and opens a chooser; item 1 is the share
    // page.
    assertEquals(">>", text(row(list, 2), R.id.item_button));
    click(row(list, 2).findViewById(R.id.item_button));
    choose(1);
    assertEquals("http://www.shop.example/m/share.html", startedUrl());
  }

  @Test
  public void listSwitchesToTheTappedTab() throws Exception
  {
    CListView view = content(open(5000, null));
    ListView tabs = (ListView)view.getChildAt(0);
    waitFor(() -> count(tabs) == 2);
    click(row(tabs, 1).findViewById(R.id.option_title));
    ListView list = CListView.getListWidget(view);
    // The second tab loads a gallery-style list, seen as a GalleryListAdapter with three rows, and
    // becomes the selected index.
    waitFor(() -> (list.getAdapter() instanceof GalleryListAdapter) && (count(list) == 3));
    assertEquals(1, CListView.getSelectedIndex(view));
  }

  @Test
  public void usersListReloadsAfterTheScreenItOpenedReturns() throws Exception
  {
    // The users list (type 261) needs a logged-in user. It starts with one entry.
    login();
    BaseActivity activity = open(261, null);
    ListView list = CListView.getListWidget(content(activity));
    waitFor(() -> count(list) == 1);
    this.server.data.getJSONArray("userItems").put(new JSONObject().put("UID", 1).put("Title", "Second"));
    Intent intent = new Intent("pick");
    // Starts a result-returning activity with this request code and delivers RESULT_OK for it. The
    // list then reloads and picks up the entry added on the server.
    activity.startActivityForResult(intent, 60234);
    shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
    waitFor(() -> count(list) == 2);
  }

  @Test
  public void homeButtonGoesBackToTheHome() throws Exception
  {
    BaseActivity activity = open(5000, null);
    content(activity);
    // The header's right area holds the home button as its first child.
    click(((ViewGroup)activity.findViewById(R.id.header_right)).getChildAt(0));
    Intent intent = started();
    assertEquals(main.class.getName(), intent.getComponent().getClassName());
    // The flags must match exactly, so any additional flag fails the test.
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
  }

  @Test
  public void listFailureShowsItsMessageAndOffersActionsAndRetry() throws Exception
  {
    BaseActivity activity = open(5000, NONE);
    ListView list = CListView.getListWidget(content(activity));
    // A failed load leaves one message row that carries the server's message, and the failure
    // dialog offers two entries.
    waitFor(() -> count(list) == 1);
    assertEquals("No such list", text(row(list, 0), R.id.message_text));
    failureDialogOffersActionThenRetry(activity, list, 2);
  }

  @Test
  public void listErrorDialogRetriesOrExits() throws Exception
  {
    BaseActivity activity = open(5000, BROKEN);
    content(activity);
    AlertDialog first = newDialog(null);
    // The positive button retries, which gives a second Broken request and a new dialog. The
    // negative button finishes the activity.
    pressAlert(AlertDialog.BUTTON_POSITIVE);
    newDialog(first);
    assertEquals(2, this.server.log.stream().filter(line -> line.startsWith("/content/Broken")).count());
    pressAlert(AlertDialog.BUTTON_NEGATIVE);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void galleryRowOfAListOpensItsDefaultAction() throws Exception
  {
    // Loading the photos list into a CListView shows gallery rows, and a row click runs the
    // entry's default action.
    ListView list = CListView.getListWidget(content(open(5000, "/content/List.json?Key=photos")));
    waitFor(() -> count(list) == 3);
    click(row(list, 0));
    assertEquals("http://www.shop.example/m/buy-shoes.html", startedUrl());
  }

  @Test
  public void listsShowTheirDataAgainOnResume() throws Exception
  {
    // Covers types 5000 to 5003. Each screen must put its loaded title back on resume after the
    // header was overwritten.
    for (int type = 5000; type <= 5003; type++)
    {
      BaseActivity activity = open(type, null);
      content(activity);
      waitFor(() -> title(activity).equals("Posts") || title(activity).equals("Photos"));
      String loaded = title(activity);
      activity.setHeader("other", null);
      // Calls onResume directly through Instrumentation instead of taking the activity through a
      // pause and resume.
      new android.app.Instrumentation().callActivityOnResume(activity);
      assertEquals(loaded, title(activity));
    }
  }

  // CListGalleryView

  @Test
  public void galleryShowsTheFirstPage() throws Exception
  {
    BaseActivity activity = open(5001, null);
    CListGalleryView view = content(activity);
    // The progress dialog is taken before the load ends; once three entries show, it must have
    // been dismissed.
    LoadingDialog progress = CListGalleryView.getProgressDialog(view);
    waitFor(() -> count(CListGalleryView.getGallery(view)) == 3);
    assertTrue(shadowOf(progress).hasBeenDismissed());
    assertEquals("Photos", title(activity));
  }

  @Test
  public void galleryLoadsTheNextPageWhenItsLastEntryIsReached() throws Exception
  {
    add(list("photos").getJSONArray("Items"), 15);
    CListGalleryView view = content(open(5001, null));
    AdapterView gallery = CListGalleryView.getGallery(view);
    // Photos has 3 + 15 = 18 items and the gallery pages ten at a time. Selecting the tenth (index
    // 9) loads the remaining eight, with no tip row counted.
    waitFor(() -> count(gallery) == 10);
    gallery.setSelection(9);
    waitFor(() -> count(gallery) == 18);
  }

  @Test
  public void galleryEntryOpensItsDefaultAction() throws Exception
  {
    AdapterView gallery = CListGalleryView.getGallery(content(open(5001, null)));
    waitFor(() -> count(gallery) == 3);
    // Gallery clicks pass no view, with the id equal to the position; item 1 is the hat and item 0
    // the shoes.
    gallery.performItemClick(null, 1, 1);
    assertEquals("http://www.shop.example/m/hat.html", startedUrl());
    gallery.performItemClick(null, 0, 0);
    assertEquals("http://www.shop.example/m/buy-shoes.html", startedUrl());
  }

  @Test
  public void galleryNarrowsToTheTappedPicture() throws Exception
  {
    AdapterView gallery = CListGalleryView.getGallery(content(open(5001, "/content/List.json?Key=topics")));
    // The topics list starts as a GalleryAdapter of two pictures. Tapping the first switches the
    // same widget to a BannerAdapter holding only its Sneakers entry.
    waitFor(() -> (gallery.getAdapter() instanceof GalleryAdapter) && (count(gallery) == 2));
    click(row(gallery, 0));
    waitFor(() -> (gallery.getAdapter() instanceof BannerAdapter) && (count(gallery) == 1));
    assertEquals("Sneakers", text(row(gallery, 0), R.id.gallery_title));
  }

  @Test
  public void gallerySwitchesToTheTappedTab() throws Exception
  {
    CListGalleryView view = content(open(5001, null));
    ListView tabs = (ListView)view.getChildAt(0);
    waitFor(() -> count(tabs) == 2);
    click(row(tabs, 1).findViewById(R.id.option_title));
    AdapterView gallery = CListGalleryView.getGallery(view);
    // The second gallery tab shows a GalleryAdapter with two entries and becomes selected index 1.
    waitFor(() -> (gallery.getAdapter() instanceof GalleryAdapter) && (count(gallery) == 2));
    assertEquals(1, CListGalleryView.getSelectedIndex(view));
  }

  @Test
  public void galleryFailureOffersActionsAndRetry() throws Exception
  {
    BaseActivity activity = open(5001, NONE);
    // The gallery's failure dialog lists three entries; CListView's lists two.
    failureDialogOffersActionThenRetry(activity, CListGalleryView.getGallery(content(activity)), 3);
  }

  @Test
  public void galleryShowsGoodsRows() throws Exception
  {
    AdapterView gallery = CListGalleryView.getGallery(content(open(5001, null)));
    waitFor(() -> count(gallery) == 3);
    View shoes = row(gallery, 0);
    // Goods rows put the price in item_date and draw the old price with a strike-through.
    assertEquals("¥59.90", text(shoes, R.id.item_date));
    TextView oldPrice = (TextView)shoes.findViewById(R.id.item_old_price);
    assertEquals("¥79", oldPrice.getText().toString());
    assertTrue((oldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    View hat = row(gallery, 1);
    // The hat has neither an image nor an old price, so both views are hidden.
    assertEquals(View.GONE, hat.findViewById(R.id.gallery_image).getVisibility());
    assertEquals(View.GONE, hat.findViewById(R.id.item_old_price).getVisibility());
    assertEquals("Lookbook", text(row(gallery, 2), R.id.gallery_subtitle));
  }

  @Test
  public void errorDialogsOfGalleryFullAndGridRetryOrLeave() throws Exception
  {
    // Types 5001 to 5003 are checked in turn. The log is cleared at each pass, so a size of 2
    // counts only this screen's first request and its retry.
    for (int type = 5001; type <= 5003; type++)
    {
      this.server.log.clear();
      BaseActivity activity = open(type, BROKEN);
      content(activity);
      AlertDialog first = newDialog(null);
      pressAlert(AlertDialog.BUTTON_POSITIVE);
      newDialog(first);
      assertEquals(2, this.server.log.size());
      pressAlert(AlertDialog.BUTTON_NEGATIVE);
      assertTrue(activity.isFinishing());
    }
  }

  // CListFullView

  @Test
  public void fullListShowsTheFirstPageInItsLayout() throws Exception
  {
    ListView list = CListFullView.getListView(content(open(5002, null)));
    waitFor(() -> count(list) == 3);
    // Full-list rows are vertical LinearLayouts, and clicking one runs its default action.
    assertEquals(LinearLayout.VERTICAL, ((LinearLayout)row(list, 0)).getOrientation());
    click(row(list, 0));
    assertEquals("http://www.shop.example/m/buy-shoes.html", startedUrl());
  }

  @Test
  public void fullListTellsAFailedResult() throws Exception
  {
    ListView list = CListFullView.getListView(content(open(5002, NONE)));
    waitFor(() -> count(list) == 1);
    assertEquals("No such list", text(row(list, 0), R.id.message_text));
    // The failure message appears both in the list's message row and in the dialog.
    assertEquals("No such list", shadowOf(newDialog(null)).getMessage().toString());
  }

  @Test
  public void fullListLoadsTheNextPageAtItsEnd() throws Exception
  {
    add(list("photos").getJSONArray("Items"), 15);
    CListFullView view = content(open(5002, null));
    ListView list = CListFullView.getListView(view);
    // Full lists page ten at a time like the gallery: 10 rows, then 18 after the last row is
    // selected. The footer is hidden once everything is loaded.
    waitFor(() -> count(list) == 10);
    list.setSelection(9);
    waitFor(() -> count(list) == 18);
    assertEquals(View.GONE, CListFullView.getFooter(view).getVisibility());
  }

  @Test
  public void fullListReloadsFromTheHeaderAndTheMenu() throws Exception
  {
    BaseActivity activity = open(5002, null);
    ListView list = CListFullView.getListView(content(activity));
    waitFor(() -> count(list) == 3);
    add(list("photos").getJSONArray("Items"), 1);
    // The header's reload button and menu item 1 each fetch the list again; one item is added
    // before each, so the count goes 3, 4, 5.
    click(activity.reloadView);
    waitFor(() -> count(list) == 4);
    add(list("photos").getJSONArray("Items"), 1);
    shadowOf(activity).clickMenuItem(1);
    waitFor(() -> count(list) == 5);
  }

  // CListGridImgTxtView, CListGridView

  @Test
  public void gridShowsTheFirstPage() throws Exception
  {
    CListGridImgTxtView view = content(open(5003, null));
    GridView grid = CListGridImgTxtView.getGridView(view);
    // Also waits for the progress dialog to close, so the click below happens after loading has
    // finished.
    waitFor(() -> (count(grid) == 3) && !CListGridImgTxtView.getProgressDialog(view).isShowing());
    click(row(grid, 0));
    assertEquals("http://www.shop.example/m/buy-shoes.html", startedUrl());
  }

  @Test
  public void gridLoadsTheNextPageAtItsEnd() throws Exception
  {
    add(list("photos").getJSONArray("Items"), 15);
    GridView grid = CListGridImgTxtView.getGridView(content(open(5003, null)));
    waitFor(() -> count(grid) == 10);
    grid.setSelection(9);
    // Grids page ten at a time: 10 cells, then 18 after selecting index 9.
    waitFor(() -> count(grid) == 18);
  }

  @Test
  public void gridFailureOffersActionsAndRetry() throws Exception
  {
    BaseActivity activity = open(5003, NONE);
    failureDialogOffersActionThenRetry(activity, CListGridImgTxtView.getGridView(content(activity)), 3);
  }

  @Test
  public void gridCellIsHighlightedWhilePressedOrFocused() throws Exception
  {
    GridView grid = CListGridImgTxtView.getGridView(content(open(5003, null)));
    waitFor(() -> count(grid) == 3);
    View cell = row(grid, 0);
    // The pressed or focused colour is item_selected; after release the background returns to
    // item_focus.
    int selected = cell.getResources().getColor(R.color.item_selected);
    int normal = cell.getResources().getColor(R.color.item_focus);
    long t = SystemClock.uptimeMillis();
    cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    assertEquals(selected, ((ColorDrawable)cell.getBackground()).getColor());
    cell.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
    assertEquals(normal, ((ColorDrawable)cell.getBackground()).getColor());
    // Calls the focus listener directly, because a detached cell cannot take real focus.
    cell.getOnFocusChangeListener().onFocusChange(cell, true);
    assertEquals(selected, ((ColorDrawable)cell.getBackground()).getColor());
  }

  @Test
  public void gridSwitchesToTheTappedTab() throws Exception
  {
    // Type 5004 puts its tabs in a GridView. The second tab loads a FeedGridAdapter with two
    // entries.
    CListGridImgTxtView view = content(open(5004, null));
    GridView tabs = (GridView)view.getChildAt(0);
    waitFor(() -> count(tabs) == 2);
    click(row(tabs, 1));
    GridView grid = CListGridImgTxtView.getGridView(view);
    waitFor(() -> (grid.getAdapter() instanceof FeedGridAdapter) && (count(grid) == 2));
  }

  // MListView

  private MListView mlist() throws Exception
  {
    MListView view = content(open(5005, null));
    // Waits for the adapter as well as the view, because MListView sets its adapter only after the
    // first load.
    waitFor(() -> MListView.getAdapter(view) != null);
    return view;
  }

  @Test
  public void pagedListShowsItsFirstPage() throws Exception
  {
    MListView view = mlist();
    XListView list = MListView.getListView(view);
    assertEquals("Notices", title(MListView.getActivity(view)));
    // The server's list 7 fits in one page, so the list is already marked as on its last page.
    assertTrue(list.lastPage);
    View first = MListView.getAdapter(view).getView(0, null, list);
    assertEquals("2024-05-01 10:30", text(first, R.id.item_date));
    // The second row has no image, so its image view is gone.
    assertEquals(View.GONE, MListView.getAdapter(view).getView(1, null, list).findViewById(R.id.item_image).getVisibility());
  }

  @Test
  public void pagedListRefreshesWhenPulledDown() throws Exception
  {
    MListView view = mlist();
    this.server.data.getJSONObject("itemLists").getJSONObject("7").getJSONArray("Items").getJSONObject(0).put("Title", "Closed today");
    // A downward drag from y 100 to 500 triggers a refresh, which picks up the title changed on
    // the server.
    drag(MListView.getListView(view), 100, 500);
    waitFor(() -> ((ItemInfo)MListView.getItems(view).get(0)).title.equals("Closed today"));
    later(2000);
    // After the refresh settles, the list's first child, taken to be its header text, shows a time
    // in hh:mm:ss form with optional spaces around it.
    assertTrue(((TextView)MListView.getListView(view).getChildAt(0)).getText().toString().matches(" *\\d\\d:\\d\\d:\\d\\d *"));
  }

  @Test
  public void pagedListToastsAFailedRefresh() throws Exception
  {
    MListView view = mlist();
    // Removing list 7 makes the refresh fail, and the failure is reported as a toast with the
    // server's message.
    this.server.data.getJSONObject("itemLists").remove("7");
    drag(MListView.getListView(view), 100, 500);
    waitFor(() -> "No such list".equals(toast()));
  }

  @Test
  public void pagedListLoadsMoreWhenPulledUp() throws Exception
  {
    add(this.server.data.getJSONObject("itemLists").getJSONObject("7").getJSONArray("Items"), 25);
    MListView view = mlist();
    // List 7 holds 2 + 25 = 27 items and the first page shows 20.
    assertEquals(20, MListView.getItems(view).size());
    MListView.getListView(view).setSelection(20);
    later(100);
    // The upward drag at the end fetches the last 7 items and marks the list as on its last page.
    drag(MListView.getListView(view), 500, 100);
    waitFor(() -> MListView.getItems(view).size() == 27);
    assertTrue(MListView.getListView(view).lastPage);
  }

  @Test
  public void pagedListRowOpensItsAction() throws Exception
  {
    MListView view = mlist();
    click(MListView.getAdapter(view).getView(0, null, MListView.getListView(view)));
    assertEquals("http://www.shop.example/m/hours.html", startedUrl());
  }

  // Components

  @Test
  public void loadingDialogIsCancelableAndAnimated() throws Exception
  {
    LoadingDialog dialog = CListGalleryView.getProgressDialog(content(open(5001, null)));
    // The loading dialog can be cancelled, and gaining window focus starts its frame animation.
    assertTrue(shadowOf(dialog).isCancelable());
    dialog.onWindowFocusChanged(true);
    assertTrue(((AnimationDrawable)dialog.findViewById(R.id.loading_img).getBackground()).isRunning());
  }

  @Test
  public void scrollViewGlidesBackToItsTopUntilTouched()
  {
    // A 2000 px child inside a 100 × 500 viewport leaves room to scroll.
    MyScrollViewTo view = new MyScrollViewTo(RuntimeEnvironment.getApplication(), null);
    View child = new View(view.getContext());
    child.setMinimumHeight(2000);
    view.addView(child);
    view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 100, 500);
    // After scrollBack(100, 30) and 50 ms, the view is back at the top and its speed is 0.
    view.scrollBack(100, 30);
    later(50);
    assertEquals(0, view.getScrollY());
    assertEquals(0, MyScrollViewTo.getSpeed(view));
    view.scrollBack(100, 30);
    long t = SystemClock.uptimeMillis();
    // A touch down during a second glide stops it, so 20 ms later the view is still at 100.
    view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    later(20);
    assertEquals(100, view.getScrollY());
  }

  @Test
  public void layoutTakesARightSwipe()
  {
    LayoutRelative layout = new LayoutRelative(RuntimeEnvironment.getApplication(), null);
    int[] slides = new int[1];
    layout.setSlideListener(v -> slides[0]++);
    long t = SystemClock.uptimeMillis();
    // A down event is not intercepted but starts tracking a slide.
    assertFalse(layout.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    assertTrue(LayoutRelative.isSliding(layout));
    // A move of dx -5 and dy 30 is mostly vertical and is not taken.
    assertFalse(layout.onInterceptTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 5, 40, 0)));
    // A move of dx 70 and dy 2 from the start point is taken, and the slide listener fires once.
    assertTrue(layout.onInterceptTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 80, 12, 0)));
    assertEquals(1, slides[0]);
  }
}
