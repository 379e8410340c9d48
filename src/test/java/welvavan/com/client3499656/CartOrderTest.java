/*
 * Exercises the shop app's cart, cart order form, single-item order form, address list and form,
 * city picker and payment list through Robolectric, checking both what each screen shows and what
 * the fake server's data holds afterwards. Each test opens a screen by its home entry type through
 * screen, which logs in and then launches it. Helpers read list rows by building them from the
 * adapter, read text by id, and look records up in server.data by an integer field. Screens that
 * ask for a result are driven by ask, start and answer, and that is how chained screens such as
 * the picker levels are stepped through.
 */
package welvavan.com.client3499656;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;
import unnamed.ApiConfig;
import unnamed.CityItem;
import unnamed.PayHelper;
import unnamed.PayPluginActivity;
import unnamed.PayUtils;
import unnamed.ReceiverInfo;
import unnamed.ReceiverInfoBundle;
import welvavan.com.client3499656.component.MyRange;

/**
 * Extends Harness, which supplies the server whose data and log the tests inspect, plus login,
 * launch, waitFor, click, toast and the other helpers used here.
 */
public class CartOrderTest extends Harness
{
  /** Opens the home entry of type as the app does, logged in as alice. */
  private Activity screen(int type) throws Exception
  {
    // login must come before launch so the screen loads as a logged-in user; tests that want a
    // failed load clear ApiConfig.loginString and call launch without login.
    login();
    return launch(homeItem(type));
  }

  /**
   * Returns only once an adapter is set and holds at least one row, so callers can index rows at
   * once; an empty adapter never meets the condition, which is why the empty-cart test checks
   * cart_empty instead.
   */
  private static ListView list(Activity activity, int id)
  {
    ListView list = (ListView)activity.findViewById(id);
    waitFor(() -> (list.getAdapter() != null) && (list.getAdapter().getCount() > 0));
    return list;
  }

  private static View row(ListView list, int position)
  {
    // A null convert view makes the adapter build a new row on each call, so a row fetched after a
    // click reflects the updated state; the recycling check in loadsTheCartBySeller passes an old
    // row instead.
    return list.getAdapter().getView(position, null, list);
  }

  /** The text of view id in a view or an activity. */
  private static String text(Object in, int id)
  {
    // Looks the id up on the activity or on the view depending on the runtime type; anything that
    // is not an Activity is cast to View, and the found view must be a TextView or the cast
    // throws.
    return ((TextView)((in instanceof Activity) ? ((Activity)in).findViewById(id) : ((View)in).findViewById(id))).getText().toString();
  }

  /**
   * Linear scan of the array under key in the fake server's data, returning the first object whose
   * int field equals value, or null; tests use the null to prove a record was removed, and getInt
   * throws JSONException if a record lacks the field.
   */
  private JSONObject find(String key, String field, int value) throws Exception
  {
    JSONArray array = this.server.data.getJSONArray(key);
    for (int i = 0; i < array.length(); i++)
      if (array.getJSONObject(i).getInt(field) == value)
        return array.getJSONObject(i);
    return null;
  }

  private boolean asked(String path)
  {
    // Reading the log under the server's lock keeps it from being read while code holding the same
    // lock writes it; contains is a substring match, so the query string must match in exact
    // parameter order.
    synchronized (this.server)
    {
      return this.server.log.toString().contains(path);
    }
  }

  /** Clicks view of activity and returns what it then asks to start for a result. */
  private static Intent ask(Activity activity, View view)
  {
    while (shadowOf(activity).getNextStartedActivityForResult() != null);
    // The empty loop just before this line pops every pending request, so the intent returned
    // below can only be one that this click caused.
    click(view);
    // peek waits without consuming the request; the get on the next line takes it.
    waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
    return shadowOf(activity).getNextStartedActivityForResult().intent;
  }

  private static Activity start(Intent intent)
  {
    // Always builds BaseActivity with the given intent, whatever component the intent names, and
    // runs Robolectric's setup (create, start, resume, visible) before returning it.
    return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
  }

  /** Hands the result of started, that opener asked for with request, back to opener. */
  private static void answer(Activity opener, Intent request, Activity started)
  {
    // request must be the very intent opener started, so opener matches the result to its pending
    // request; started must already have set its result code and intent.
    shadowOf(opener).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
  }

  // A1, A2
  @Test
  public void loadsTheCartBySeller() throws Exception
  {
    Activity activity = screen(8000);
    ListView list = list(activity, R.id.cart_list);
    // Five rows for two sellers: headers at 0 and 3, items at 1, 2 and 4, which the later tests
    // index by.
    assertEquals(5, list.getAdapter().getCount());
    assertEquals("Green Tea House", text(row(list, 0), R.id.cart_group_name));
    assertEquals("2", text(row(list, 1), R.id.cart_count));
    assertEquals("¥9.50", text(row(list, 2), R.id.item_price));
    // A freshly built row 2 hides its spec, while row 2's view reused for position 1 shows it, so
    // the adapter must reset visibility when it recycles a view.
    assertEquals(View.GONE, row(list, 2).findViewById(R.id.item_spec).getVisibility());
    assertEquals(View.VISIBLE, list.getAdapter().getView(1, row(list, 2), list).findViewById(R.id.item_spec).getVisibility());
    // Nothing is checked on load, so the total starts at zero.
    assertEquals("0.00", text(activity, R.id.cart_total));
  }

  /** The message of the alert showing, or null. */
  private static String alert()
  {
    Dialog latest = ShadowDialog.getLatestDialog();
    // Yields a message only for an AlertDialog that is still showing; any other dialog or a
    // dismissed one gives null, and callers compare with the literal first so null stays safe.
    return ((latest instanceof AlertDialog) && latest.isShowing()) ? shadowOf((AlertDialog)latest).getMessage().toString() : null;
  }

  @Test
  public void anEmptyCartShowsItsNoticeAndAFailedLoadItsMessage() throws Exception
  {
    // An empty carts array makes the load return no rows, so the empty notice shows and the total
    // bar stays hidden.
    this.server.data.put("carts", new JSONArray());
    Activity activity = screen(8000);
    waitFor(() -> shown(activity, R.id.cart_empty));
    assertFalse(shown(activity, R.id.cart_total_bar));
    // Clearing the login string and launching without login makes the cart load fail with the
    // server's message.
    ApiConfig.loginString = "";
    launch(homeItem(8000));
    waitFor(() -> "Please log in first".equals(alert()));
  }

  // A5, A6, A9
  @Test
  public void checksItemsSellersAndAllAndTotalsThem() throws Exception
  {
    Activity activity = screen(8000);
    ListView list = list(activity, R.id.cart_list);
    // Checking item row 1 (count 2 at 45.00) gives 90.00; adding row 2 at 9.50 gives 99.50, and
    // with both items checked the seller header shows check_on.
    click(row(list, 1).findViewById(R.id.cart_check_layout));
    assertEquals("90.00", text(activity, R.id.cart_total));
    click(row(list, 2).findViewById(R.id.cart_check_layout));
    assertEquals("99.50", text(activity, R.id.cart_total));
    assertEquals(R.drawable.check_on, shadowOf(((ImageView)row(list, 0).findViewById(R.id.cart_group_check)).getDrawable()).getCreatedFromResId());
    // Clicking a checked header unchecks all its items, back to 0.00; seller 2's header then
    // checks its goods for 128.00, and check-all gives 99.50 + 128.00 = 227.50.
    click(row(list, 0).findViewById(R.id.cart_group_check));
    assertEquals("0.00", text(activity, R.id.cart_total));
    click(row(list, 3).findViewById(R.id.cart_group_check));
    assertEquals("128.00", text(activity, R.id.cart_total));
    click(activity.findViewById(R.id.cart_check_all));
    assertEquals("227.50", text(activity, R.id.cart_total));
    click(activity.findViewById(R.id.cart_check_all));
    assertEquals("0.00", text(activity, R.id.cart_total));
  }

  /** Opens the quantity dialog of the cart's row position. */
  private static MyRange quantity(ListView list, int position)
  {
    View count = row(list, position).findViewById(R.id.cart_count);
    // A touch-down is dispatched before the click so the count view gets a tap's event order; the
    // click must open the dialog, since MyRange is taken from the latest dialog.
    count.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    click(count);
    return (MyRange)ShadowDialog.getLatestDialog().findViewById(R.id.quantity_range);
  }

  // A3, A4
  @Test
  public void changesAQuantityWithTheStepperOrTypedWithinTheStock() throws Exception
  {
    Activity activity = screen(8000);
    ListView list = list(activity, R.id.cart_list);
    click(row(list, 1).findViewById(R.id.cart_check_layout));
    MyRange range = quantity(list, 1);
    // The dialog shows stock 20, and child 2 of the range steps the value up from the row's count
    // 2 to 3.
    assertEquals("20", ((TextView)ShadowDialog.getLatestDialog().findViewById(R.id.quantity_stock)).getText().toString());
    click(((ViewGroup)range).getChildAt(2));
    assertEquals("3", MyRange.getInput(range).getText().toString());
    click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
    // Confirming sends the new count to the server, and the checked row totals 3 × 45.00 = 135.00.
    waitFor(() -> "135.00".equals(text(activity, R.id.cart_total)));
    assertEquals(3, find("carts", "CartItemID", 1).getInt("Count"));
    range = quantity(list, 2);
    // Typed values above the range's upper bound, including one too long for an int, are put back
    // to 3.
    MyRange.getInput(range).setText("99");
    assertEquals("3", MyRange.getInput(range).getText().toString());
    MyRange.getInput(range).setText("123456789012");
    assertEquals("3", MyRange.getInput(range).getText().toString());
    MyRange.getInput(range).setText("1");
    // With the value at 1, child 0 steps down no further, so 1 is the lower bound.
    click(((ViewGroup)range).getChildAt(0));
    assertEquals("1", MyRange.getInput(range).getText().toString());
    click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button));
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void anUnchangedQuantityConfirmsTheRowsOwnCount() throws Exception
  {
    ListView list = list(screen(8000), R.id.cart_list);
    // The 3 typed into row 2's dialog is cancelled; confirming row 1's dialog untouched must then
    // send that row's own count 2, not the leftover value.
    MyRange.getInput(quantity(list, 2)).setText("3");
    click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button));
    quantity(list, 1);
    click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
    waitFor(() -> asked("/weshop/cart/WsCartItemUpdate?CartItemID=1&Count=2"));
    assertEquals(2, find("carts", "CartItemID", 1).getInt("Count"));
  }

  @Test
  public void aQuantityBeyondTheStockOrRefusedKeepsTheCount() throws Exception
  {
    Activity activity = screen(8000);
    ListView list = list(activity, R.id.cart_list);
    MyRange range = quantity(list, 2);
    // A zero count is refused locally with a toast before any request.
    MyRange.getInput(range).setText("0");
    click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
    assertEquals("\u8d2d\u4e70\u6570\u91cf\u5fc5\u987b\u5927\u4e8e0", toast());
    // Dropping product 202's stock to 1 on the server makes it refuse a count of 2, and the row
    // keeps count 1.
    this.server.data.getJSONObject("products").getJSONObject("202").put("Stock", 1);
    range = quantity(list, 2);
    MyRange.getInput(range).setText("2");
    click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
    waitFor(() -> "Only 1 in stock".equals(toast()));
    assertEquals("1", text(row(list, 2), R.id.cart_count));
  }

  // A7
  @Test
  public void deletesAnItem() throws Exception
  {
    Activity activity = screen(8000);
    ListView list = list(activity, R.id.cart_list);
    // The delete button on item row 4 asks first; the negative button leaves the cart alone, the
    // positive one deletes cart item 3.
    click(row(list, 4).findViewById(R.id.entry_button));
    assertEquals("Delete Tea set from the cart?", alert());
    press(AlertDialog.BUTTON_NEGATIVE);
    click(row(list, 4).findViewById(R.id.entry_button));
    press(AlertDialog.BUTTON_POSITIVE);
    waitFor(() -> list.getAdapter().getCount() == 2);
    assertNull(find("carts", "CartItemID", 3));
    assertEquals("Longjing tea", text(row(list, 0), R.id.item_title));
  }

  // A8
  @Test
  public void opensAnItemsPage() throws Exception
  {
    Activity activity = screen(8000);
    // Clicking an item's area starts a view of that item's page, built from its id 201.
    click(row(list(activity, R.id.cart_list), 1).findViewById(R.id.item_layout));
    assertEquals("http://www.shop.example/m/item/201.html", started().getDataString());
  }

  // A10, and the cart's way to the order form
  @Test
  public void ordersTheCheckedItemsAndReloadsOnceOrdered() throws Exception
  {
    Activity activity = screen(8000);
    ListView list = list(activity, R.id.cart_list);
    // Checkout with nothing checked only toasts and starts nothing.
    click(activity.findViewById(R.id.cart_checkout));
    assertEquals(activity.getString(R.string.cart_choose_items), toast());
    click(row(list, 1).findViewById(R.id.cart_check_layout));
    click(row(list, 4).findViewById(R.id.cart_check_layout));
    click(activity.findViewById(R.id.cart_checkout));
    // Checking items 1 and 3 opens home entry 8001 with params listing their cart ids,
    // comma-joined in row order.
    Intent order = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(8001, ((ActionItem)order.getSerializableExtra("ActionItem")).type);
    assertEquals("cartId=1,3", ((ActionItem)order.getSerializableExtra("ActionItem")).params);
    // The order form's result code 10009 makes the cart reload from the server; with one cart
    // record removed it shows 4 rows.
    this.server.data.getJSONArray("carts").remove(0);
    shadowOf(activity).receiveResult(order, 10009, null);
    waitFor(() -> list.getAdapter().getCount() == 4);
  }

  /** The order form for the whole cart, once the default receiver's freight is in its total. */
  private Activity orderForm() throws Exception
  {
    Activity activity = screen(8001);
    // 239.50 is the cart's 227.50 plus the first seller's free freight and the second seller's
    // 12.00, so waiting for it means the default receiver's freight has arrived.
    waitFor(() -> text(activity, R.id.order_total).equals("¥239.50"));
    return activity;
  }

  // B1, B4
  @Test
  public void showsTheSellersGoodsAndTheDefaultReceiversFreight() throws Exception
  {
    Activity activity = orderForm();
    ListView list = list(activity, R.id.order_list);
    assertEquals(5, list.getAdapter().getCount());
    // Seller 1 totals 99.50, above its free-delivery offer of 99.00, so its freight is 0.00, while
    // seller 2 pays 12.00 and shows no coupon panel.
    assertEquals("¥99.50", text(row(list, 0), R.id.order_seller_total));
    assertEquals("¥45.00/piece  ", text(row(list, 1), R.id.order_goods_detail));
    assertEquals("New harvest", text(row(list, 1), R.id.order_goods_extra));
    assertEquals("¥0.00", text(row(list, 2), R.id.order_freight));
    assertEquals("Free delivery over ¥99.00  ", ((TextView)((ViewGroup)row(list, 2).findViewById(R.id.order_offers)).getChildAt(0)).getText().toString());
    assertEquals("¥12.00", text(row(list, 4), R.id.order_freight));
    assertEquals(View.GONE, row(list, 4).findViewById(R.id.order_coupon_panel).getVisibility());
    assertEquals("Deliver to Alice Wang  8 West Lake Road", text(activity, R.id.order_receiver));
    // The freight request names the default receiver 1 and its city 330100.
    assertTrue(asked("/weshop/order/WsOrderCartYunfeiCalculator?&cartId=&cityId=330100&receiverId=1"));
  }

  /** Chooses coupon position of the order form's first seller. */
  private static void coupon(ListView list, int position)
  {
    // The coupon panel sits on row 2, the first seller's last goods row; the coupon list is the
    // first child of the dialog's content view.
    click(row(list, 2).findViewById(R.id.order_coupon_panel));
    Dialog dialog = ShadowDialog.getLatestDialog();
    ListView coupons = (ListView)((ViewGroup)dialog.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals("Over 50: 10 off", text(row(coupons, 1), R.id.item_note));
    // performItemClick picks a coupon, which must dismiss the dialog.
    coupons.performItemClick(null, position, position);
    assertFalse(dialog.isShowing());
  }

  // B2
  @Test
  public void aCouponPerSellerTakesItsAmountOffTheTotal() throws Exception
  {
    Activity activity = orderForm();
    ListView list = list(activity, R.id.order_list);
    assertEquals(activity.getString(R.string.coupon_unused), text(row(list, 2), R.id.coupon_text));
    // Coupon 1 takes 10.00 off, giving 229.50; coupon 2 replaces it rather than stacking, so
    // 239.50 − 5.00 = 234.50; position 0 removes the coupon and restores 239.50.
    coupon(list, 1);
    assertEquals("¥229.50", text(activity, R.id.order_total));
    assertEquals("10 off with a coupon", text(row(list, 2), R.id.coupon_text));
    coupon(list, 2);
    assertEquals("¥234.50", text(activity, R.id.order_total));
    coupon(list, 0);
    assertEquals("¥239.50", text(activity, R.id.order_total));
  }

  /** Picks receiver position from the address list that the order form opened (type 210). */
  private static void pickReceiver(Activity form, View opener, int position)
  {
    // The request carries all 3 receivers; the started list's select button sets the result that
    // answer hands back to the form.
    Intent request = ask(form, opener);
    assertEquals(3, ((ReceiverInfoBundle)request.getSerializableExtra("ReceiverInfo")).receivers.size());
    Activity receivers = start(request);
    click(row(list(receivers, R.id.receiver_list), position).findViewById(R.id.receiver_select));
    answer(form, request, receivers);
  }

  // B3, B4 again
  @Test
  public void aPickedReceiverGetsTheFreightToItsPlace() throws Exception
  {
    Activity activity = orderForm();
    pickReceiver(activity, activity.findViewById(R.id.order_receiver_area), 1);
    assertEquals("Deliver to Alice Wang  3 Red Hill Road", text(activity, R.id.order_receiver));
    ListView list = list(activity, R.id.order_list);
    // The first seller does not deliver to the new receiver's region, so its freight line shows
    // that and adds nothing, leaving 239.50.
    waitFor(() -> text(row(list, 2), R.id.order_freight).equals("Not delivered to Xinjiang"));
    assertEquals("¥239.50", text(activity, R.id.order_total));
  }

  // B5, B6
  @Test
  public void submitsTheOrderThenOffersToPay() throws Exception
  {
    Activity activity = orderForm();
    ListView list = list(activity, R.id.order_list);
    coupon(list, 1);
    // The title row's view is reused for position 3, so the same code field carries TEA8 for
    // seller 1 and then POT1 for seller 2; the codes must be kept per seller, not per view.
    View title = row(list, 0);
    ((EditText)title.findViewById(R.id.order_seller_code)).setText("TEA8");
    list.getAdapter().getView(3, title, list);
    ((EditText)title.findViewById(R.id.order_seller_code)).setText("POT1");
    click(activity.findViewById(R.id.order_checkout));
    waitFor(() -> shown(activity, R.id.order_submit_action));
    // Order 5002 pays 99.50 − 10.00 coupon = 89.50 and order 5003 pays 128.00 + 12.00 freight =
    // 140.00; the used coupon 31 is removed and the cart emptied.
    assertEquals("Submitted: order 5002,5003", toast());
    assertEquals(0, this.server.data.getJSONArray("carts").length());
    JSONObject tea = find("orders", "TID", 5002);
    assertEquals("89.50", tea.getJSONObject("RealPay").getString("Amount"));
    assertEquals("TEA8", tea.getString("CouponCode"));
    assertEquals("140.00", find("orders", "TID", 5003).getJSONObject("RealPay").getString("Amount"));
    assertEquals("POT1", find("orders", "TID", 5003).getString("CouponCode"));
    assertNull(find("orderCoupons", "CouponID", 31));
    // 10009 is the code the cart reloads on.
    assertEquals(10009, shadowOf(activity).getResultCode());
    // The pay action opens PaylistActivity with the new order ids as its source.
    click(activity.findViewById(R.id.order_submit_action));
    Intent pay = started();
    assertEquals(PaylistActivity.class.getName(), pay.getComponent().getClassName());
    assertEquals("5002,5003", ((ActionItem)pay.getSerializableExtra("ActionItem")).sourceId);
  }

  @Test
  public void anOrderNeedsAReceiverThatTheSellersDeliverTo() throws Exception
  {
    Activity activity = orderForm();
    pickReceiver(activity, activity.findViewById(R.id.order_receiver_area), 1);
    click(activity.findViewById(R.id.order_checkout));
    // Checkout is refused with an alert naming the seller that does not deliver to the chosen
    // region.
    waitFor(() -> "Green Tea House does not deliver to Xinjiang".equals(alert()));
    // With no receivers on the server, checkout is refused locally with a toast; the list call
    // only waits for the form to load.
    this.server.data.put("receivers", new JSONArray());
    Activity none = screen(8001);
    list(none, R.id.order_list);
    click(none.findViewById(R.id.order_checkout));
    assertEquals("\u8bf7\u586b\u5199\u6536\u8d27\u5730\u5740\uff01", toast());
  }

  /** The order form for the product with params, as the app opens it. */
  private Activity orderItem(String params) throws Exception
  {
    // Home entry 8002 is opened with item params such as ItemID and Count, and the total is
    // non-empty once the item has loaded.
    ActionItem item = homeItem(8002);
    item.params = params;
    login();
    Activity activity = launch(item);
    waitFor(() -> text(activity, R.id.submit_total).length() > 0);
    return activity;
  }

  // C1, C2, C3
  @Test
  public void theChosenReceiverReloadsTheFreightAndItsRebate() throws Exception
  {
    Activity activity = orderItem("ItemID=201&Count=1");
    // Before a receiver is chosen the total is just the item, 45.00.
    assertEquals("¥45.00", text(activity, R.id.submit_total));
    pickReceiver(activity, activity.findViewById(R.id.submit_address_hint), 0);
    assertEquals("Zhejiang Hangzhou Xihu 8 West Lake Road", text(activity, R.id.submit_receiver_address));
    assertFalse(shown(activity, R.id.submit_address_hint));
    // The receiver's freight 8.00 less the rebate 3.00 adds 5.00, giving 50.00.
    waitFor(() -> text(activity, R.id.submit_total).equals("¥50.00"));
    assertEquals("¥8.00  -¥3.00", text(activity, R.id.submit_freight));
    // Once a receiver is shown the address hint is hidden, so the receiver layout opens the list;
    // a region the seller skips gives an alert.
    pickReceiver(activity, activity.findViewById(R.id.submit_receiver_layout), 1);
    waitFor(() -> "Not delivered to Xinjiang".equals(alert()));
  }

  @Test
  public void withoutALoginTheReceiverIsANewFirstOne() throws Exception
  {
    Activity activity = orderItem("ItemID=203&Count=1");
    // Logged out, the address hint opens entry 211 marked as the first receiver instead of the
    // list.
    MyApplication.loggedIn = false;
    Intent request = ask(activity, activity.findViewById(R.id.submit_address_hint));
    assertEquals(211, ((ActionItem)request.getSerializableExtra("ActionItem")).type);
    assertTrue(request.getBooleanExtra("IsFirst", false));
  }

  // C4
  @Test
  public void aNewQuantityRepricesWithTheFreight() throws Exception
  {
    Activity activity = orderItem("ItemID=201&Count=1");
    pickReceiver(activity, activity.findViewById(R.id.submit_address_hint), 0);
    waitFor(() -> text(activity, R.id.submit_total).equals("¥50.00"));
    click(activity.findViewById(R.id.submit_quantity));
    MyRange range = (MyRange)ShadowDialog.getLatestDialog().findViewById(R.id.quantity_range);
    // Stepping the quantity to 2 reprices with the same net freight: 2 × 45.00 + 5.00 = 95.00.
    click(((ViewGroup)range).getChildAt(2));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
    waitFor(() -> text(activity, R.id.submit_total).equals("¥95.00"));
    assertEquals("2", text(activity, R.id.submit_quantity));
  }

  // D1, D2
  @Test
  public void listsTheAddresses() throws Exception
  {
    Activity activity = screen(210);
    ListView list = list(activity, R.id.receiver_list);
    assertEquals("Alice Wang", text(row(list, 0), R.id.receiver_name));
    assertEquals("Zhejiang Hangzhou Xihu 8 West Lake Road", text(row(list, 0), R.id.receiver_address));
    // Only the first receiver shows the default marker.
    assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.receiver_default).getVisibility());
    assertEquals(View.GONE, row(list, 1).findViewById(R.id.receiver_default).getVisibility());
    // As with the cart, a cleared login string makes the list load fail with the login alert.
    ApiConfig.loginString = "";
    launch(homeItem(210));
    waitFor(() -> "Please log in first".equals(alert()));
  }

  /** Chooses province, city and district (rows of the city picker's levels) in the address form. */
  private static void place(Activity form, int... rows)
  {
    // Opens the picker from the form's city field; each row but the last opens the next level, and
    // the last row picks.
    Intent request = ask(form, form.findViewById(R.id.receiver_city));
    Activity level = start(request);
    for (int i = 0; i < rows.length - 1; i++)
      level = start(ask(level, row(list(level, R.id.city_list), rows[i])));
    click(row(list(level, R.id.city_list), rows[rows.length - 1]));
    // The deepest level's result goes straight to the form against the first request, skipping the
    // relay through middle levels that the picker tests check.
    answer(form, request, level);
  }

  // D3, D6, D8
  @Test
  public void addsAnAddressAndReloadsTheList() throws Exception
  {
    Activity activity = screen(210);
    ListView list = list(activity, R.id.receiver_list);
    Intent request = ask(activity, activity.findViewById(R.id.receiver_add));
    // A new address is asked for with IsModify false.
    assertFalse(request.getBooleanExtra("IsModify", true));
    Activity form = start(request);
    ((EditText)form.findViewById(R.id.receiver_name_input)).setText("Cai Li");
    ((EditText)form.findViewById(R.id.receiver_phone)).setText("13900000003");
    ((EditText)form.findViewById(R.id.receiver_street)).setText("9 Harbour Road");
    click(form.findViewById(R.id.receiver_save));
    // Saving before a place is chosen is refused with a toast.
    waitFor(() -> "Please choose the province, city and district".equals(toast()));
    // Rows 0, 2 and 2 pick Zhejiang, Ningbo and Haishu, stored as region 330203.
    place(form, 0, 2, 2);
    assertEquals("Haishu", text(form, R.id.receiver_district));
    click(form.findViewById(R.id.receiver_save));
    waitFor(() -> form.isFinishing());
    // The form finishes with 10003 and the new receiver; answering the list with it reloads it to
    // 4 rows.
    assertEquals(10003, shadowOf(form).getResultCode());
    assertEquals("Zhejiang Ningbo Haishu 9 Harbour Road", ((ReceiverInfo)shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo")).address);
    assertEquals(330203, find("receivers", "ReceiverID", 4).getInt("RegionID"));
    answer(activity, request, form);
    waitFor(() -> list.getAdapter().getCount() == 4);
  }

  // D4, D7
  @Test
  public void editsAnAddress() throws Exception
  {
    Activity activity = screen(210);
    click(row(list(activity, R.id.receiver_list), 2).findViewById(R.id.receiver_edit));
    // The edit button starts the form filled from receiver 3, including its district.
    Activity form = startedActivity();
    assertEquals("Xuhui", text(form, R.id.receiver_district));
    assertEquals("5 Long Street", text(form, R.id.receiver_street));
    ((EditText)form.findViewById(R.id.receiver_street)).setText("7 Long Street");
    click(form.findViewById(R.id.receiver_save));
    waitFor(() -> form.isFinishing());
    // Only the street changes; region 310104 is kept.
    assertEquals("7 Long Street", find("receivers", "ReceiverID", 3).getString("Street"));
    assertEquals(310104, find("receivers", "ReceiverID", 3).getInt("RegionID"));
  }

  // D5
  @Test
  public void usesAnAddressForTheOrder() throws Exception
  {
    Activity activity = screen(210);
    click(row(list(activity, R.id.receiver_list), 1).findViewById(R.id.receiver_select));
    // Selecting finishes the list with 10002 and the chosen receiver, which pickReceiver relies
    // on.
    assertTrue(activity.isFinishing());
    assertEquals(10002, shadowOf(activity).getResultCode());
    assertEquals(2, ((ReceiverInfo)shadowOf(activity).getResultIntent().getSerializableExtra("ReceiverInfo")).id);
  }

  private static String city(Activity level, int position)
  {
    // Each picker row is itself a TextView.
    return ((TextView)row(list(level, R.id.city_list), position)).getText().toString();
  }

  // E1, E2, E3
  @Test
  public void goesDownThePlacesAndGivesBackTheChosenPath() throws Exception
  {
    // Entry 200005 opens the picker at its first level, provinces.
    Activity provinces = screen(200005);
    assertEquals("Xinjiang", city(provinces, 2));
    Intent toCities = ask(provinces, row(list(provinces, R.id.city_list), 0));
    // Clicking province 0 asks for level 1.
    assertEquals(1, toCities.getIntExtra("level", 0));
    Activity cities = start(toCities);
    // Below the first level the list starts with the chosen path as header rows, so Hangzhou, a
    // city, is row 1 after Zhejiang.
    assertEquals("Zhejiang", city(cities, 0));
    assertEquals("Hangzhou", city(cities, 1));
    assertEquals(cities.getResources().getColor(R.color.city_row_back), ((ColorDrawable)row(list(cities, R.id.city_list), 0).getBackground()).getColor());
    Intent toDistricts = ask(cities, row(list(cities, R.id.city_list), 1));
    Activity districts = start(toDistricts);
    // At the district level row 1 is the city header; Xihu, a district, follows at row 3.
    assertEquals(0x7fe3f2fd, ((ColorDrawable)row(list(districts, R.id.city_list), 1).getBackground()).getColor());
    assertEquals("Xihu", city(districts, 3));
    click(row(list(districts, R.id.city_list), 3));
    // Picking a district finishes with 10000, and each level that receives 10000 finishes with the
    // same code.
    assertEquals(10000, shadowOf(districts).getResultCode());
    answer(cities, toDistricts, districts);
    assertTrue(cities.isFinishing());
    // The path from province to district is returned under preCity, with 3 items ending at 330106.
    ArrayList path = shadowOf(cities).getResultIntent().getParcelableArrayListExtra("preCity");
    assertEquals(3, path.size());
    assertEquals(330106, ((CityItem)path.get(2)).id);
    answer(provinces, toCities, cities);
    assertEquals(10000, shadowOf(provinces).getResultCode());
    assertTrue(provinces.isFinishing());
  }

  // E4
  @Test
  public void goesBackALevelOrToTheFirst() throws Exception
  {
    Activity provinces = screen(200005);
    Intent toCities = ask(provinces, row(list(provinces, R.id.city_list), 0));
    Activity cities = start(toCities);
    // At the city level, header row 0 finishes it, going back one level.
    click(row(list(cities, R.id.city_list), 0));
    assertTrue(cities.isFinishing());
    cities = start(toCities);
    Intent toDistricts = ask(cities, row(list(cities, R.id.city_list), 1));
    Activity districts = start(toDistricts);
    // At the district level the city header row 1 goes back one level; the city level stays open
    // on that result.
    click(row(list(districts, R.id.city_list), 1));
    assertTrue(districts.isFinishing());
    answer(cities, toDistricts, districts);
    assertFalse(cities.isFinishing());
    districts = start(toDistricts);
    // The province header row 0 returns 10001, which makes the city level finish too while
    // provinces stays open.
    click(row(list(districts, R.id.city_list), 0));
    assertEquals(10001, shadowOf(districts).getResultCode());
    answer(cities, toDistricts, districts);
    assertTrue(cities.isFinishing());
    assertFalse(provinces.isFinishing());
  }

  @Test
  public void aPlaceWithNothingBelowIsNotOpened() throws Exception
  {
    Activity provinces = screen(200005);
    // Row 2, Xinjiang, opens its cities; Karamay has no level below, so clicking it shows an alert
    // and starts nothing.
    Activity cities = start(ask(provinces, row(list(provinces, R.id.city_list), 2)));
    assertEquals("Karamay", city(cities, 2));
    click(row(list(cities, R.id.city_list), 2));
    waitFor(() -> cities.getString(R.string.not_allowed).equals(alert()));
    assertNull(shadowOf(cities).getNextStartedActivityForResult());
  }

  /** Pays order 5001 from its home entry, with the channel at position. */
  private PaylistActivity pay(int position) throws Exception
  {
    // Home entry 8003 lists the pay channels for order 5001; the click picks the channel at
    // position.
    PaylistActivity activity = (PaylistActivity)screen(8003);
    click(row(list(activity, R.id.pay_list), position));
    return activity;
  }

  // F1, and a payment refused
  @Test
  public void listsThePayChannels() throws Exception
  {
    PaylistActivity activity = (PaylistActivity)screen(8003);
    ListView list = list(activity, R.id.pay_list);
    // Two channels, the second showing the paylogo_2 drawable.
    assertEquals(2, list.getAdapter().getCount());
    assertEquals("Mobile wallet", text(row(list, 0), R.id.title));
    assertEquals(R.drawable.paylogo_2, shadowOf(((ImageView)row(list, 1).findViewById(R.id.payLogo)).getDrawable()).getCreatedFromResId());
    // Once the server marks the order paid, choosing a channel toasts pay_null and dismisses the
    // latest dialog; reopening the list alerts that it is paid.
    find("orders", "TID", 5001).put("IsPaid", true);
    click(row(list, 1));
    waitFor(() -> activity.getString(R.string.pay_null).equals(toast()));
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    screen(8003);
    waitFor(() -> "Order 5001 is paid already".equals(alert()));
  }

  // F2, F4
  @Test
  public void channelOneIsPaidOnlyWhenThePayServiceSaysSo() throws Exception
  {
    PaylistActivity activity = pay(0);
    // The first attempt fails with the 6001 alert, after a PayGet request for source 5001 with
    // PayType 1, and the order stays unpaid.
    waitFor(() -> activity.getString(R.string.alpay_error_6001).equals(alert()));
    assertFalse(activity.isFinishing());
    assertTrue(asked("/pay/PayGet?ActionID=1&SourceID=5001&ZID=0&PayType=1&UIControl=10010"));
    assertFalse(find("orders", "TID", 5001).getBoolean("IsPaid"));
    // After PayHelper is set to answer 9000 the same channel succeeds and finishes with 10010.
    PayHelper.answerNext("9000");
    click(row(list(activity, R.id.pay_list), 0));
    waitFor(() -> activity.isFinishing());
    assertEquals(10010, shadowOf(activity).getResultCode());
  }

  /** Pays by card (channel 2) and hands the answer of the plugin's screen back to activity. */
  private static void payByCard(Activity activity)
  {
    Intent request = ask(activity, row(list(activity, R.id.pay_list), 1));
    // The request is built into a PayPluginActivity whose result is then delivered back to
    // activity.
    answer(activity, request, keep(Robolectric.buildActivity(PayPluginActivity.class, request)).setup().get());
  }

  // F3
  @Test
  public void channelTwoIsPaidOnlyWhenTheCardPluginSaysSo() throws Exception
  {
    PaylistActivity activity = (PaylistActivity)screen(8003);
    payByCard(activity);
    // The first card payment fails with a toast, leaving one payments record and the list open.
    assertEquals(activity.getString(R.string.mt_unionpay_fail), toast());
    assertFalse(activity.isFinishing());
    assertEquals(1, this.server.data.getJSONArray("payments").length());
    // With the plugin set to answer success, an alert shows success, and its positive button
    // finishes the list with 10010.
    PayUtils.answerNext("success");
    payByCard(activity);
    assertEquals(activity.getString(R.string.mt_unionpay_success), alert());
    press(AlertDialog.BUTTON_POSITIVE);
    assertTrue(activity.isFinishing());
    assertEquals(10010, shadowOf(activity).getResultCode());
  }
}
