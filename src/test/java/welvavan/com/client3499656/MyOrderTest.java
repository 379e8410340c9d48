/*
 * Robolectric tests for the order screens: the my-orders list (item 232), order detail (11001),
 * parcel tracking (11002), finish page (11003) and evaluation (11004). They run against a stub
 * shop server whose JSON data the tests read and edit through order(...). Helpers log in, launch
 * an ActionItem, find the screen's content view, wait for a list to fill and capture the intent an
 * activity starts for a result. Many tests edit server data between capturing such an intent and
 * feeding its result back, so the screen's reload shows the change. The waits matter because the
 * screens load their data asynchronously.
 */
package welvavan.com.client3499656;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.ShopServer;
import unnamed.ActionItem;
import unnamed.AlbumInfo;
import unnamed.SelectedPic;
import welvavan.com.client3499656.view.WeShopEvaluationView;
import welvavan.com.client3499656.view.WeShopLogisticView;
import welvavan.com.client3499656.view.WeShopMyOrderView;

/**
 * The server field and helpers such as launch, click, press, waitFor, later, toast, dialog and
 * started come from Harness; order(...) reads the server's live data.
 */
public class MyOrderTest extends Harness
{
  /** Opens item as the app does, logged in as alice. */
  private static BaseActivity screen(ActionItem item)
  {
    // Logs in before launching so the screen's requests run as a logged-in user;
    // theScreensShowWhatWentWrong launches without it to get the log-in error.
    login();
    return (BaseActivity)launch(item);
  }

  private static <T extends View> T content(BaseActivity activity)
  {
    // The screen's own view is the first child of contentContainer; the cast is unchecked, so a
    // wrong expected type only fails where the caller uses the result.
    return (T)activity.contentContainer.getChildAt(0);
  }

  /** The list of activity's screen, once it has rows. */
  private static ListView list(BaseActivity activity)
  {
    // The order list view exposes its ListView through a static getter; for other screens the
    // first ListView in the content is searched out.
    ListView list = (ListView)((content(activity) instanceof WeShopMyOrderView) ? WeShopMyOrderView.getListView(content(activity)) : findList(content(activity)));
    // Returns only once the adapter has at least one row, so callers can read rows right away.
    waitFor(() -> (list.getAdapter() != null) && (list.getAdapter().getCount() > 0));
    return list;
  }

  /**
   * Depth-first search in child order; returns the view itself if it is a ListView, the first
   * match among descendants otherwise, and null when there is none.
   */
  private static View findList(View view)
  {
    if (view instanceof ListView)
      return view;
    for (int i = 0; (view instanceof ViewGroup) && (i < ((ViewGroup)view).getChildCount()); i++)
      if (findList(((ViewGroup)view).getChildAt(i)) != null)
        return findList(((ViewGroup)view).getChildAt(i));
    return null;
  }

  private static View row(ListView list, int position)
  {
    // Asks the adapter for a fresh row with no view to reuse, so its texts and click listeners
    // come straight from getView for that position.
    return list.getAdapter().getView(position, null, list);
  }

  private static String text(View in, int id)
  {
    // A missing id gives a null view and a NullPointerException; a view that is no TextView gives
    // a ClassCastException.
    return ((TextView)in.findViewById(id)).getText().toString();
  }

  /**
   * Finds an order by its TID in the server's live "orders" array, so a put on the result changes
   * what the server sends next; null if no order has that TID.
   */
  private JSONObject order(int tid)
  {
    JSONArray orders = this.server.data.optJSONArray("orders");
    for (int i = 0; i < orders.length(); i++)
      if (orders.optJSONObject(i).optInt("TID") == tid)
        return orders.optJSONObject(i);
    return null;
  }

  /** What opener asks to start for a result once view is clicked. */
  private static ShadowActivity.IntentForResult asked(Activity opener, View view)
  {
    while (shadowOf(opener).getNextStartedActivityForResult() != null);
    // A null view stands for confirming the showing dialog, used where the action runs only after
    // a yes.
    if (view != null)
      click(view);
    else
      press(AlertDialog.BUTTON_POSITIVE);
    // Peeks until the start shows up without taking it, then takes it in the next line.
    waitFor(() -> shadowOf(opener).peekNextStartedActivityForResult() != null);
    return shadowOf(opener).getNextStartedActivityForResult();
  }

  private static ActionItem item(Intent intent)
  {
    // The app hands each screen its ActionItem as a serializable extra under "ActionItem".
    return (ActionItem)intent.getSerializableExtra("ActionItem");
  }

  /** The latest alert's message; "" while a loading dialog is the latest. */
  private static String message()
  {
    android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    // getLatestDialog can be null, which also gives "".
    return (latest instanceof AlertDialog) ? shadowOf((AlertDialog)latest).getMessage().toString() : "";
  }

  /** The order detail's action buttons. */
  private static ViewGroup actions(BaseActivity activity)
  {
    ViewGroup bar = (ViewGroup)activity.findViewById(R.id.order_detail_actions);
    // The detail fills its action bar only after the order has loaded.
    waitFor(() -> bar.getChildCount() > 0);
    return bar;
  }

  // 1
  @Test
  public void loadsMyOrdersNewestFirst() throws Exception
  {
    // Alice has four orders in the stub data; row 3 is order 4001, row 2 order 4002, as the later
    // tests use them.
    ListView list = list(screen(homeItem(232)));
    assertEquals(4, list.getAdapter().getCount());
    View shipped = row(list, 3);
    assertEquals("Green Tea House", text(shipped, R.id.order_shop_name));
    assertEquals("Shipped", text(shipped, R.id.order_status));
    assertEquals("Longjing tea", text(shipped, R.id.order_item_title));
    // In a list row item_price holds the order's total, the same ¥99.50 the detail's summary shows
    // for order 4001.
    assertEquals("¥99.50", text(shipped, R.id.item_price));
    assertEquals("2 items", text(shipped, R.id.order_goods_detail));
    assertEquals("Track the parcels", text(shipped, R.id.order_first_action));
    assertEquals("Confirm the receipt", text(shipped, R.id.order_second_action));
    // Buttons an order doesn't have are hidden: order 4002 has no second action and row 1 no
    // first.
    assertEquals(View.GONE, row(list, 2).findViewById(R.id.order_second_action).getVisibility());
    assertEquals(View.GONE, row(list, 1).findViewById(R.id.order_first_action).getVisibility());
  }

  @Test
  public void anOrderWithoutGoodsTakesAnEmptyRow() throws Exception
  {
    // The toString round trip copies order 4003 so the original stays unchanged; the copy gets TID
    // 6000 and no goods.
    this.server.data.getJSONArray("orders").put(new JSONObject(order(4003).toString()).put("TID", 6000).put("OrderItems", new JSONArray()));
    ListView list = list(screen(homeItem(232)));
    later(20);
    // Position 0 is given row 1's filled view to reuse; getting back a view without
    // order_shop_name shows an order with no goods gets its own empty layout rather than the
    // reused row.
    assertNull(list.getAdapter().getView(0, row(list, 1), list).findViewById(R.id.order_shop_name));
  }

  // 2
  @Test
  public void loadsTheNextPageAtTheEnd() throws Exception
  {
    // Twenty copies of order 4003 with TIDs 3000 to 3019 make 24 orders, more than one page of 20.
    for (int i = 0; i < 20; i++)
      this.server.data.getJSONArray("orders").put(new JSONObject(order(4003).toString()).put("TID", 3000 + i));
    BaseActivity activity = screen(homeItem(232));
    ListView list = list(activity);
    assertEquals(20, list.getAdapter().getCount());
    // Selecting the last row makes the list ask for the next page; each check of the wait calls
    // later(20) again while that load runs.
    list.setSelection(19);
    // 24 rows are the 20 of page 1 plus the 4 left for page 2.
    waitFor(() -> { later(20); return list.getAdapter().getCount() == 24; });
    assertEquals(2, WeShopMyOrderView.getPage(content(activity)));
    // The server log records each request's query, so the page and page size sent can be checked.
    assertTrue(this.server.log.toString().contains("CurrentPage=2&PageSize=20"));
  }

  // 3
  @Test
  public void reloadsWhenAnOrderWasFinished() throws Exception
  {
    BaseActivity activity = screen(homeItem(232));
    // Row 2's first action is order 4002's evaluation, a screen of type 11004 started for a
    // result.
    ShadowActivity.IntentForResult evaluation = asked(activity, row(list(activity), 2).findViewById(R.id.order_first_action));
    assertEquals(11004, item(evaluation.intent).type);
    // The server marks the order finished before the result arrives, so the reload the result
    // causes shows status 6 as "Finished".
    order(4002).put("Status", 6);
    // 60235 is the result code the evaluation screen sets after a successful submit, as
    // finishesTheOrderWithTheEvaluation checks.
    shadowOf(activity).receiveResult(evaluation.intent, 60235, null);
    waitFor(() -> "Finished".equals(text(row(list(activity), 2), R.id.order_status)));
  }

  // 4
  @Test
  public void runsAnOrdersFirstActionWithTheOrdersIds() throws Exception
  {
    BaseActivity activity = screen(homeItem(232));
    ActionItem parcels = item(asked(activity, row(list(activity), 3).findViewById(R.id.order_first_action)).intent);
    assertEquals(11002, parcels.type);
    // The tracking action's url carries item 201, order 4001 and user 11 from order 4001's data.
    assertEquals("&itemid=201&OID=4001&toUID=11", parcels.url);
  }

  // 5
  @Test
  public void runsAnOrdersSecondActionOnceConfirmed() throws Exception
  {
    BaseActivity activity = screen(homeItem(232));
    View shipped = row(list(activity), 3);
    click(shipped.findViewById(R.id.order_second_action));
    // The first click only asks; the expected message is R.string.ok's text followed by the
    // question.
    assertEquals(activity.getString(R.string.ok) + "Confirm the receipt?", message());
    // Cancelling closes the dialog and sends nothing; the second click is then confirmed through
    // asked(activity, null).
    press(AlertDialog.BUTTON_NEGATIVE);
    assertFalse(dialog().isShowing());
    click(shipped.findViewById(R.id.order_second_action));
    ActionItem done = item(asked(activity, null).intent);
    assertEquals(11003, done.type);
    // The finished screen gets 11, the same value the receive request sends as toUID.
    assertEquals(11, done.id);
    // The receive request sets the order's status to 5 on the server.
    assertEquals(5, order(4001).getInt("Status"));
    assertEquals("Thank you for confirming the receipt", toast());
    // The log shows the receive request's path and parameters, including the list's filter 0.
    assertTrue(this.server.log.toString().contains("WsOrderReceive?OID=4001&itemid=201&toUID=11&FilterType=0&AppID="));
  }

  // 6
  @Test
  public void opensAnOrdersDetailWithTheListsFilter() throws Exception
  {
    BaseActivity activity = screen(homeItem(232));
    // Clicking a row itself, not one of its buttons, opens the detail of that order with the
    // list's filter in its url.
    ActionItem detail = item(asked(activity, row(list(activity), 3)).intent);
    assertEquals(11001, detail.type);
    assertEquals(4001, detail.id);
    assertEquals("&FilterType=0", detail.url);
  }

  // 7, 20
  @Test
  public void goesHomeFromTheListAndTheFinishPage() throws Exception
  {
    BaseActivity activity = screen(homeItem(232));
    // The home button is the first child of the header's right side.
    click(((ViewGroup)activity.findViewById(R.id.header_right)).getChildAt(0));
    Intent home = started();
    assertEquals(main.class.getName(), home.getComponent().getClassName());
    // Clear-top with single-top brings the main activity that is already running to the front
    // instead of stacking a new one.
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
    // The finish page's home button must start main with exactly the same flags.
    click(screen(homeItem(11003)).findViewById(R.id.finish_home));
    assertEquals(home.getFlags(), started().getFlags());
  }

  // 8, 15, 17
  @Test
  public void theScreensShowWhatWentWrong() throws Exception
  {
    // Not logged in, the list request is refused, the alert shows the server's message and the
    // view's loading flag is cleared.
    Activity orders = launch(homeItem(232));
    waitFor(() -> "Please log in first".equals(message()));
    assertFalse(WeShopMyOrderView.isLoading(content((BaseActivity)orders)));
    press(AlertDialog.BUTTON_POSITIVE);
    assertFalse(dialog().isShowing());
    ActionItem detail = homeItem(11001);
    // No order has TID 4999, so the detail reports it.
    detail.id = 4999;
    screen(detail);
    waitFor(() -> "No such order".equals(message()));
    press(AlertDialog.BUTTON_POSITIVE);
    assertFalse(dialog().isShowing());
    ActionItem parcels = homeItem(11002);
    // Order 4003 has no parcel in the stub data, so tracking has nothing to show.
    parcels.params = "OID=4003";
    screen(parcels);
    waitFor(() -> "Nothing of this order is sent yet".equals(message()));
    press(AlertDialog.BUTTON_POSITIVE);
    assertFalse(dialog().isShowing());
  }

  // 9
  @Test
  public void showsAnOrdersGoodsReceiverAndTotal() throws Exception
  {
    BaseActivity activity = screen(homeItem(11001));
    ListView list = list(activity);
    // Two goods rows and, last, the summary row with receiver and total.
    assertEquals(3, list.getAdapter().getCount());
    View tea = row(list, 0);
    assertEquals("Longjing tea", text(tea, R.id.order_item_title));
    // Goods rows show each item's own price and quantity, unlike the order total of a list row.
    assertEquals("250 g", text(tea, R.id.order_goods_subtitle));
    assertEquals("¥45.00", text(tea, R.id.item_price));
    assertEquals("Qty: 2", text(tea, R.id.order_goods_detail));
    assertEquals("Buy again", text(tea, R.id.order_first_action));
    assertEquals(View.GONE, tea.findViewById(R.id.order_goods_tag).getVisibility());
    assertEquals(View.GONE, tea.findViewById(R.id.order_second_action).getVisibility());
    View summary = row(list, 2);
    assertEquals("Alice Wang", text(summary, R.id.summary_name));
    assertEquals("8 West Lake Road", text(summary, R.id.summary_address));
    assertEquals("Paid", text(summary, R.id.summary_total_label));
    assertEquals("¥99.50", text(summary, R.id.summary_total_value));
    // The detail's action bar offers the same second action as order 4001's list row.
    assertEquals("Confirm the receipt", ((TextView)actions(activity).getChildAt(1)).getText());
  }

  // 10
  @Test
  public void theDetailLoadsAgainWhenItsOrderWasFinished() throws Exception
  {
    BaseActivity activity = screen(homeItem(11001));
    // The first action of the detail's bar starts parcel tracking for a result.
    ShadowActivity.IntentForResult parcels = asked(activity, actions(activity).getChildAt(0));
    order(4001).put("Status", 5);
    // A cancelled result and then 60235 are both delivered; the wait checks that the detail ends
    // up reloaded with order 4001 at status 5.
    shadowOf(activity).receiveResult(parcels.intent, Activity.RESULT_CANCELED, null);
    shadowOf(activity).receiveResult(parcels.intent, 60235, null);
    // At status 5 the first action becomes "Evaluate".
    waitFor(() -> "Evaluate".equals(((TextView)actions(activity).getChildAt(0)).getText()));
  }

  // 11
  @Test
  public void runsAGoodsRowsActions() throws Exception
  {
    BaseActivity activity = screen(homeItem(11001));
    ActionItem again = item(asked(activity, row(list(activity), 0).findViewById(R.id.order_first_action)).intent);
    assertEquals(8002, again.type);
    // Buy again sends item 201 with a count of 1, although the order holds 2.
    assertEquals("ItemID=201&Count=1", again.params);
    ActionItem finished = homeItem(11001);
    // Order 4003 has a goods row that is already evaluated: it shows the tag, and its second
    // action opens an evaluation as a comment.
    finished.id = 4003;
    BaseActivity other = screen(finished);
    View cup = row(list(other), 0);
    assertEquals("Evaluated", text(cup, R.id.order_goods_tag));
    ActionItem comment = item(asked(other, cup.findViewById(R.id.order_second_action)).intent);
    assertEquals(11004, comment.type);
    assertTrue(comment.isComment);
  }

  // 12
  @Test
  public void opensAGoodsRowsProduct() throws Exception
  {
    BaseActivity activity = screen(homeItem(11001));
    // Clicking the goods row itself opens item 202's product page as an ACTION_VIEW intent.
    click(row(list(activity), 1));
    Intent product = started();
    assertEquals(Intent.ACTION_VIEW, product.getAction());
    assertEquals("http://www.shop.example/m/item/202.html", product.getDataString());
  }

  // 13, 14
  @Test
  public void runsTheOrdersActionsFromTheDetail() throws Exception
  {
    BaseActivity activity = screen(homeItem(11001));
    // From the detail the tracking item gets the order in params, while the list's tracking action
    // puts it in url.
    assertEquals("OID=4001", item(asked(activity, actions(activity).getChildAt(0)).intent).params);
    click(actions(activity).getChildAt(1));
    // Unlike the list's, the detail's confirm message has no R.string.ok prefix.
    assertEquals("Confirm the receipt?", message());
    press(AlertDialog.BUTTON_POSITIVE);
    waitFor(() -> order(4001).optInt("Status") == 5);
  }

  /**
   * One entry per row: the field's text when it is VISIBLE, "" when it is hidden or gone.
   */
  private static String[] texts(ListView list, int id)
  {
    String[] texts = new String[list.getAdapter().getCount()];
    for (int i = 0; i < texts.length; i++)
    {
      TextView view = (TextView)row(list, i).findViewById(id);
      texts[i] = view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }
    return texts;
  }

  // 16
  @Test
  public void showsThePickedParcelsTraces() throws Exception
  {
    BaseActivity activity = screen(homeItem(11002));
    ListView list = list(activity);
    ViewGroup parcels = (ViewGroup)WeShopLogisticView.getCompanyLayout(content(activity));
    // Each parcel button shows its carrier and number; the first parcel is picked when the screen
    // opens.
    assertEquals("Swift Express SF1001", ((TextView)parcels.getChildAt(0)).getText());
    assertTrue(parcels.getChildAt(0).isSelected());
    assertArrayEquals(new String[] {"08:30", "09:45", "02:10", "16:00"}, texts(list, R.id.trace_time));
    // A date field that is hidden gives "", as for the third trace.
    assertArrayEquals(new String[] {"11-22", "11-21", "", "11-20"}, texts(list, R.id.comment_time));
    assertEquals("Out for delivery", text(row(list, 0), R.id.item_note));
    // The elapsed time depends on the current clock, so only its form is checked.
    assertTrue(WeShopLogisticView.getElapsedText(content(activity)).getText().toString().matches("Under way for \\d+ days \\d+ hours"));
    // Picking the second parcel loads its two traces and moves the selection to its button.
    click(parcels.getChildAt(1));
    waitFor(() -> list.getAdapter().getCount() == 2);
    assertTrue(parcels.getChildAt(1).isSelected());
    assertFalse(parcels.getChildAt(0).isSelected());
    assertEquals("Arrived in Hangzhou West", text(row(list, 0), R.id.item_note));
  }

  @Test
  public void tracesOfYesterdayAndOfTheSameWeekdayGetTheirDate() throws Exception
  {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
    long day = 86400000L;
    // Traces at now, yesterday noon, 7 and 8 days ago at noon, and two fixed dates; the test reads
    // the date fields back in the same order.
    JSONArray traces = new JSONArray().put(new JSONObject().put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())))
      .put(new JSONObject().put("Time", format.format(new Date(System.currentTimeMillis() - day)) + "12:00:00"))
      .put(new JSONObject().put("Time", format.format(new Date(System.currentTimeMillis() - 7 * day)) + "12:00:00"))
      .put(new JSONObject().put("Time", format.format(new Date(System.currentTimeMillis() - 8 * day)) + "12:00:00"))
      .put(new JSONObject().put("Time", "2026-11-10 10:00:00")).put(new JSONObject().put("Time", "2026-11-03 10:00:00"));
    // Parcel entry 2 in the stub data is the one tracking shows for OID=4002.
    this.server.data.getJSONArray("parcels").getJSONObject(2).put("Traces", traces);
    ActionItem parcels = homeItem(11002);
    parcels.params = "OID=4002";
    String[] dates = texts(list(screen(parcels)), R.id.comment_time);
    assertEquals("Yesterday", dates[1]);
    // A trace seven days back falls on today's weekday and must show its MM-dd date.
    assertEquals(new SimpleDateFormat("MM-dd").format(new Date(System.currentTimeMillis() - 7 * day)), dates[2]);
    assertNotEquals("", dates[3]);
    // Index 4 is not checked; 2026-11-03 shows as "11-03".
    assertEquals("11-03", dates[5]);
  }

  // 18, 19
  @Test
  public void theFinishPageOpensMyOrdersAndTheSeller() throws Exception
  {
    BaseActivity activity = screen(homeItem(11003));
    // The finish page's orders button opens the my-orders list, which loads alice's four orders.
    ActionItem orders = item(asked(activity, activity.findViewById(R.id.finish_orders)).intent);
    assertEquals(232, orders.type);
    assertEquals(4, list(open(orders)).getAdapter().getCount());
    ActionItem seller = item(asked(activity, activity.findViewById(R.id.finish_seller)).intent);
    assertEquals(240, seller.type);
    // The seller button passes user 11 in its params.
    assertEquals("&toUID=11", seller.params);
  }

  // 21
  @Test
  public void leavingTheFinishPageTellsItsOpener() throws Exception
  {
    BaseActivity activity = screen(homeItem(11003));
    click(activity.findViewById(R.id.header_back));
    // The header's back button leaves with result code 1.
    assertEquals(1, shadowOf(activity).getResultCode());
    BaseActivity other = screen(homeItem(11003));
    // A key other than Back leaves the result unchanged at RESULT_CANCELED; Back then sets 1.
    other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals(1, shadowOf(other).getResultCode());
  }

  // 22
  @Test
  public void countsTheCharactersLeft() throws Exception
  {
    BaseActivity activity = screen(homeItem(11004));
    WeShopEvaluationView view = content(activity);
    assertEquals("140 characters left", WeShopEvaluationView.getCountView(view).getText().toString());
    // Replacing 150 '\0' characters gives 150 a's; the counter shows 140 minus the length, 140 -
    // 150 = -10, going negative past the limit.
    WeShopEvaluationView.getContentEdit(view).setText(new String(new char[150]).replace('\0', 'a'));
    assertEquals("-10 characters left", WeShopEvaluationView.getCountView(view).getText().toString());
  }

  /** A 40 x 30 picture in the device's album bucket; its MediaStore id. */
  private static String photo(String bucket) throws Exception
  {
    // The file name uses nanoTime so several pictures in one bucket don't collide; a null bucket
    // puts the file under a "null" folder and gives the row a null bucket name.
    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), bucket + "/" + System.nanoTime() + ".png");
    file.getParentFile().mkdirs();
    FileOutputStream out = new FileOutputStream(file);
    out.write(ShopServer.png(40, 30, file.getName()));
    out.close();
    ContentValues values = new ContentValues();
    values.put("_data", file.getPath());
    values.put("bucket_display_name", bucket);
    values.put("mime_type", "image/png");
    // Inserting the row with path, bucket and mime type returns its uri; parseId takes the new id
    // from it.
    return "" + ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
  }

  /** The evaluation screen of item, on a device with pictures. */
  private static BaseActivity evaluation(ActionItem item) throws Exception
  {
    // Registers the album test's media provider under the authority "media", so the MediaStore
    // inserts and the app's album queries go to it.
    Robolectric.buildContentProvider(AlbumTest.Media.class).create("media");
    // Two buckets exist, so the picker's choice of the Camera album is made against an
    // alternative.
    photo("Aaa");
    photo("Camera");
    return screen(item);
  }

  /** Hands the picker's answer, the pictures ids and the "add" slot, to the evaluation screen. */
  private static WeShopEvaluationView pick(BaseActivity activity, String... ids)
  {
    // The picker's intent carries the screen's current selection, whose first entry is the "add"
    // slot.
    ShadowActivity.IntentForResult picker = asked(activity, activity.findViewById(R.id.evaluation_single_pic));
    ArrayList<SelectedPic> pics = new ArrayList<>();
    for (String id : ids)
    {
      SelectedPic pic = new SelectedPic();
      pic.id = id;
      // Picked pictures get type 1; the add slot, type 3, is put last, after them.
      pic.type = 1;
      pics.add(pic);
    }
    pics.add((SelectedPic)picker.intent.getParcelableArrayListExtra("SelectedPics").get(0));
    // 50000 is the result code under which the screen takes the picker's answer.
    shadowOf(activity).receiveResult(picker.intent, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", pics));
    return content(activity);
  }

  private static boolean uploaded(WeShopEvaluationView view, int count)
  {
    // Counts the uploads that have finished with a result.
    return WeShopEvaluationView.getUploadResults(view).size() == count;
  }

  // 23, 30
  @Test
  public void opensThePickerOnTheCameraAlbum() throws Exception
  {
    BaseActivity bare = screen(homeItem(11004));
    click(bare.findViewById(R.id.evaluation_single_pic));
    // With no pictures on the device the screen shows hint_pic_count_min instead of opening the
    // picker.
    assertEquals(bare.getString(R.string.hint_pic_count_min), message());
    press(AlertDialog.BUTTON_POSITIVE);
    assertFalse(dialog().isShowing());
    BaseActivity activity = evaluation(homeItem(11004));
    ShadowActivity.IntentForResult picker = asked(activity, activity.findViewById(R.id.evaluation_single_pic));
    // The picker is started with request code 60234 as an item of type 200007.
    assertEquals(60234, picker.requestCode);
    assertEquals(200007, item(picker.intent).type);
    // Camera is chosen as the cover album although Aaa exists too.
    assertEquals("Camera", ((AlbumInfo)picker.intent.getSerializableExtra("CoverInfo")).name);
    assertEquals(3, ((SelectedPic)picker.intent.getParcelableArrayListExtra("SelectedPics").get(0)).type);
    // Opening the picker intent as a screen shows the album's name as its title.
    BaseActivity album = keep(Robolectric.buildActivity(BaseActivity.class, picker.intent)).setup().get();
    assertEquals("Camera", ((TextView)album.findViewById(R.id.header_title)).getText());
  }

  @Test
  public void opensThePickerOnAnAlbumWithAName() throws Exception
  {
    Robolectric.buildContentProvider(AlbumTest.Media.class).create("media");
    // A picture without a bucket name and one in Aaa: the cover is the album that has a name.
    photo(null);
    photo("Aaa");
    BaseActivity activity = screen(homeItem(11004));
    ShadowActivity.IntentForResult picker = asked(activity, activity.findViewById(R.id.evaluation_single_pic));
    assertEquals("Aaa", ((AlbumInfo)picker.intent.getSerializableExtra("CoverInfo")).name);
  }

  // 24, 25, 29
  @Test
  public void uploadsEachPickedPicture() throws Exception
  {
    BaseActivity activity = evaluation(homeItem(11004));
    String first = photo("Camera");
    WeShopEvaluationView view = pick(activity, first, photo("Camera"));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.evaluation_pics).getVisibility());
    // Once pictures are picked the grid replaces the single add button.
    assertEquals(View.GONE, activity.findViewById(R.id.evaluation_single_pic).getVisibility());
    waitFor(() -> uploaded(view, 2));
    AdapterView grid = (AdapterView)activity.findViewById(R.id.evaluation_pics);
    // Two pictures plus the add slot.
    assertEquals(3, grid.getAdapter().getCount());
    // A finished upload has progress 100 and hides its percentage.
    assertEquals(100, ((SelectedPic)grid.getAdapter().getItem(0)).progress);
    assertEquals(View.GONE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.evaluation_percent).getVisibility());
    // The thumbnail's image url tag holds the MediaStore id of the picture.
    assertEquals(first, grid.getAdapter().getView(0, null, grid).findViewById(R.id.comment_avatar).getTag(R.id.image_url));
    JSONArray stored = this.server.data.getJSONArray("uploadedPics");
    assertEquals(2, stored.length());
    // The stub server records each upload with its size.
    assertTrue(stored.getJSONObject(0).getInt("Size") > 0);
    // Back on the screen, the grid is drawn again.
    boolean[] drawn = {false};
    grid.getAdapter().registerDataSetObserver(new DataSetObserver()
    {
      public void onChanged()
      {
        drawn[0] = true;
      }
    });
    // Resuming the activity must notify the grid's adapter.
    new android.app.Instrumentation().callActivityOnResume(activity);
    assertTrue(drawn[0]);
  }

  // 26
  @Test
  public void triesAFailedUploadAgain() throws Exception
  {
    BaseActivity activity = evaluation(homeItem(11004));
    // The server can't be reached for the first upload.
    String port = System.getProperty("http.proxyPort");
    // The old port is kept and restored before the retry, so only the first upload fails.
    System.setProperty("http.proxyPort", "1");
    WeShopEvaluationView view = pick(activity, photo("Camera"));
    AdapterView grid = (AdapterView)activity.findViewById(R.id.evaluation_pics);
    // A failed upload is flagged with 1, shows the retry button and resets progress to 0.
    waitFor(() -> ((SelectedPic)grid.getAdapter().getItem(0)).failed == 1);
    View retry = grid.getAdapter().getView(0, null, grid).findViewById(R.id.evaluation_retry);
    assertEquals(View.VISIBLE, retry.getVisibility());
    assertEquals(0, ((SelectedPic)grid.getAdapter().getItem(0)).progress);
    assertTrue(uploaded(view, 0));
    // Submitting while a picked picture isn't uploaded only shows hint_not_enough_to_commit.
    click(activity.findViewById(R.id.evaluation_submit));
    assertEquals(activity.getString(R.string.hint_not_enough_to_commit), toast());
    System.setProperty("http.proxyPort", port);
    click(retry);
    // A retry that succeeds adds the result and clears the failed flag.
    waitFor(() -> uploaded(view, 1));
    assertEquals(0, ((SelectedPic)grid.getAdapter().getItem(0)).failed);
  }

  // 27
  @Test
  public void finishesTheOrderWithTheEvaluation() throws Exception
  {
    BaseActivity activity = evaluation(homeItem(11004));
    WeShopEvaluationView view = pick(activity, photo("Camera"));
    waitFor(() -> uploaded(view, 1));
    ((EditText)activity.findViewById(R.id.evaluation_text)).setText("Lovely set");
    click(activity.findViewById(R.id.evaluation_submit));
    waitFor(activity::isFinishing);
    // The order is finished on the server with status 6, the text and the id of the uploaded
    // picture, 1.
    assertEquals(60235, shadowOf(activity).getResultCode());
    assertEquals(activity.getString(R.string.wx_sent), toast());
    assertEquals(6, order(4002).getInt("Status"));
    assertEquals("Lovely set", order(4002).getJSONObject("Evaluation").getString("Text"));
    assertEquals(1, order(4002).getJSONObject("Evaluation").getJSONArray("PicIds").getInt(0));
    // The server's refusal shows.
    BaseActivity again = evaluation(homeItem(11004));
    ((EditText)again.findViewById(R.id.evaluation_text)).setText("Twice");
    // This second evaluation of order 4002 has no picture; the server refuses it since the order
    // already has status 6.
    click(again.findViewById(R.id.evaluation_submit));
    waitFor(() -> (dialog() != null) && "Order 4002 is finished".equals(message()));
  }

  // 28
  @Test
  public void postsTheEvaluationAsAComment() throws Exception
  {
    ActionItem item = homeItem(11004);
    // As a comment, the evaluation goes to the item's comments instead of finishing order 4003.
    item.isComment = true;
    item.params = "OID=4003&itemid=202";
    BaseActivity activity = evaluation(item);
    ((EditText)activity.findViewById(R.id.evaluation_text)).setText("Still fine after a month");
    click(activity.findViewById(R.id.evaluation_submit));
    waitFor(activity::isFinishing);
    // A comment ends the screen with result code 222 and hint_eva_succ, not 60235 and wx_sent.
    assertEquals(222, shadowOf(activity).getResultCode());
    assertEquals(activity.getString(R.string.hint_eva_succ), toast());
    JSONArray comments = this.server.data.getJSONArray("shopComments");
    JSONObject comment = comments.getJSONObject(comments.length() - 1);
    assertEquals("Still fine after a month", comment.getString("Content"));
    assertEquals(202, comment.getInt("ItemID"));
  }
}
