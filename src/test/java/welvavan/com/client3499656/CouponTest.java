/*
 * Robolectric tests of the My coupons screen (home item 9000) for a logged-in user, run against
 * the server's orderCoupons and couponCodes data. They check how rows look in each state, paging
 * and pull-to-refresh, accepting and rejecting offers, drawing a coupon by code, and how an
 * accepted coupon reaches the order form. The coupon list has a header and a footer, so the
 * helpers shift positions by one and subtract two from the count. Server state is read back after
 * each action, both through coupon lookups and through the request log via asked.
 */
package welvavan.com.client3499656;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;
import welvavan.com.client3499656.component.XListView;

public class CouponTest extends Harness
{
  /** Opens My coupons from the home as alice and waits for its rows. */
  private MyCouponActivity coupons() throws Exception
  {
    login();
    MyCouponActivity activity = (MyCouponActivity)launch(homeItem(9000));
    waitFor(() -> rows(activity) > 0);
    return activity;
  }

  /** The coupon rows shown (the list has a header and a footer). */
  private static int rows(MyCouponActivity activity)
  {
    ListView list = MyCouponActivity.getCouponListView(activity);
    // An adapter with only its header and footer gives 0, and so does a missing adapter.
    return (list.getAdapter() == null) ? 0 : list.getAdapter().getCount() - 2;
  }

  private static View row(MyCouponActivity activity, int position)
  {
    ListView list = MyCouponActivity.getCouponListView(activity);
    // Adds one to skip the header row, so row 0 is the first coupon.
    return list.getAdapter().getView(position + 1, null, list);
  }

  private static String text(View view, int id)
  {
    return ((TextView)view.findViewById(id)).getText().toString();
  }

  private static int icon(View row)
  {
    // Returns the drawable resource id that Robolectric recorded for the icon image, so it can be
    // compared with R.drawable ids.
    return shadowOf(((ImageView)row.findViewById(R.id.coupon_icon)).getDrawable()).getCreatedFromResId();
  }

  private boolean asked(String request)
  {
    synchronized (this.server)
    {
      // The whole log is searched as one string, so request may be any fragment of a request, such
      // as a query part. The read holds the server's monitor.
      return this.server.log.toString().contains(request);
    }
  }

  private JSONObject coupon(int id)
  {
    JSONArray all = this.server.data.optJSONArray("orderCoupons");
    // Linear search by CouponID; gives null when no coupon has that id.
    for (int i = 0; i < all.length(); i++)
      if (all.optJSONObject(i).optInt("CouponID") == id)
        return all.optJSONObject(i);
    return null;
  }

  /** Gives alice n more accepted coupons. */
  private void addCoupons(int n) throws Exception
  {
    // The added coupons get IDs 100 to 99+n and all belong to UID 1 and seller 12, with Type 3 and
    // Amount "1".
    for (int i = 0; i < n; i++)
      this.server.data.getJSONArray("orderCoupons").put(new JSONObject().put("CouponID", 100 + i).put("UID", 1).put("SellerUid", 12).put("Type", 3).put("Amount", "1"));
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

  /** Types code into the draw dialog of the header's button and sends it. */
  private static void draw(MyCouponActivity activity, String code)
  {
    // The code dialog must close on submit even for an empty code; the assert checks this in every
    // call.
    click(activity.findViewById(R.id.coupon_draw));
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText)dialog.findViewById(R.id.coupon_code)).setText(code);
    click(dialog.findViewById(R.id.coupon_code_submit));
    assertFalse(dialog.isShowing());
  }

  /** Draws code, and waits for the dialog of the drawn coupon. */
  private static Dialog drawn(MyCouponActivity activity, String code)
  {
    draw(activity, code);
    // Waits until the newest dialog is the result dialog that has the drawn row. By then the
    // progress dialog must be gone.
    waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.coupon_drawn_row) != null);
    assertFalse(MyCouponActivity.getProgressDialog(activity).isShowing());
    return ShadowDialog.getLatestDialog();
  }

  // G2, G3
  @Test
  public void showsTheAcceptedCouponsThenTheOfferedOnesEachByItsState() throws Exception
  {
    MyCouponActivity activity = coupons();
    // The three accepted coupons come first, then the two offers.
    assertEquals(5, rows(activity));
    View coupon = row(activity, 0);
    assertEquals("Green Tea House coupon", text(coupon, R.id.item_title));
    assertEquals("¥10.00", text(coupon, R.id.item_price));
    assertEquals("Condition: Over 50", text(coupon, R.id.item_note));
    assertEquals("Valid: no time limit", text(coupon, R.id.coupon_validity));
    assertEquals(R.drawable.icon_coupon, icon(coupon));
    assertEquals(View.GONE, row(activity, 1).findViewById(R.id.item_note).getVisibility());
    assertEquals(R.drawable.icon_voucher, icon(row(activity, 1)));
    View gift = row(activity, 2);
    assertEquals("Valid: 2026.03.01-2026.06.30", text(gift, R.id.coupon_validity));
    // The gift row uses a layout with no price view at all, so findViewById returns null.
    assertNull(gift.findViewById(R.id.item_price));
    assertEquals(R.drawable.icon_gift, icon(gift));
    View offer = row(activity, 3);
    assertEquals("Offered by Green Tea House", text(offer, R.id.coupon_status));
    assertEquals("Used 0 of 3 times", text(offer, R.id.item_note));
    assertEquals("Condition: Over 150", text(offer, R.id.coupon_text));
    assertEquals("¥20.00", text(offer, R.id.item_price));
    View giftOffer = row(activity, 4);
    assertEquals(View.GONE, giftOffer.findViewById(R.id.item_price).getVisibility());
    assertEquals(View.GONE, giftOffer.findViewById(R.id.coupon_text).getVisibility());
    // The gift offer hides its price and condition but keeps its accept button clickable.
    assertTrue(giftOffer.findViewById(R.id.coupon_accept).hasOnClickListeners());
  }

  @Test
  public void aCouponWithoutAPriceShowsNoneInARecycledRow() throws Exception
  {
    // Adds two coupons with no Amount: 51 without a State and 52 offered. There are now four
    // accepted coupons and three offers.
    this.server.data.getJSONArray("orderCoupons").put(new JSONObject().put("CouponID", 51).put("UID", 1).put("Type", 3))
      .put(new JSONObject().put("CouponID", 52).put("UID", 1).put("Type", 3).put("State", "offered"));
    MyCouponActivity activity = coupons();
    ListView list = MyCouponActivity.getCouponListView(activity);
    // Adapter position 4 is coupon 51, built from the recycled ¥10.00 row. Position 7 is coupon
    // 52, built from the gift-offer row. Both must show an empty price.
    assertEquals("", text(list.getAdapter().getView(4, row(activity, 0), list), R.id.item_price));
    assertEquals("", text(list.getAdapter().getView(7, row(activity, 4), list), R.id.item_price));
  }

  @Test
  public void noCouponsShowTheNotice() throws Exception
  {
    this.server.data.put("orderCoupons", new JSONArray());
    login();
    Activity activity = launch(homeItem(9000));
    // An empty coupon array shows the notice and hides the list.
    waitFor(() -> shown(activity, R.id.coupon_empty));
    assertFalse(shown(activity, R.id.coupon_list));
  }

  // G2
  @Test
  public void loadsTheNextPageWhenPulledUpAtTheEnd() throws Exception
  {
    addCoupons(20);
    MyCouponActivity activity = coupons();
    XListView list = MyCouponActivity.getCouponListView(activity);
    // There are now 23 accepted coupons. The first page holds 20 of them followed by the 2 offers
    // (see row 20 below), 22 rows in all.
    assertEquals(22, rows(activity));
    assertFalse(list.lastPage);
    list.setSelection(22);
    later(100);
    // Pulling up fetches page 2 with a page size of 20. That adds the last three accepted coupons
    // for 25 rows and marks the list as on its last page.
    drag(list, 500, 100);
    waitFor(() -> rows(activity) == 25);
    assertTrue(list.lastPage);
    assertTrue(asked("CurrentPage=2&PageSize=20"));
    assertEquals("Porcelain Corner coupon", text(row(activity, 24), R.id.item_title));
  }

  // G1, G5
  @Test
  public void anAcceptedOfferLoadsAllTheCouponsAgain() throws Exception
  {
    addCoupons(20);
    MyCouponActivity activity = coupons();
    assertEquals("Offered by Green Tea House", text(row(activity, 20), R.id.coupon_status));
    // Accepting the offer at row 20 reloads every coupon through the ft=-2 request and stores
    // coupon 41 as accepted on the server.
    click(row(activity, 20).findViewById(R.id.coupon_accept));
    waitFor(() -> rows(activity) == 25);
    assertTrue(asked("wsusercouponlist?ft=-2"));
    assertEquals("accepted", coupon(41).getString("State"));
    // The accepted offer now shows at row 2 without an accept button.
    assertEquals("Tea festival coupon", text(row(activity, 2), R.id.item_title));
    assertNull(row(activity, 2).findViewById(R.id.coupon_accept));
    assertTrue(MyCouponActivity.getCouponListView(activity).lastPage);
  }

  // G5: the order form offers an accepted coupon
  @Test
  public void theOrderFormOffersAnAcceptedCouponOnly() throws Exception
  {
    // The order form offers three coupons before the offer is accepted and four after it.
    assertEquals(3, orderFormCoupons());
    click(row(coupons(), 3).findViewById(R.id.coupon_accept));
    waitFor(() -> "accepted".equals(coupon(41).optString("State")));
    assertEquals(4, orderFormCoupons());
  }

  /** How many coupons the order form offers its first seller. */
  private int orderFormCoupons() throws Exception
  {
    login();
    Activity form = launch(homeItem(8001));
    ListView list = (ListView)form.findViewById(R.id.order_list);
    waitFor(() -> (list.getAdapter() != null) && (list.getAdapter().getCount() > 2));
    // Opens the coupon panel of adapter row 2. The chooser dialog's content view holds the list of
    // choices as its first child.
    click(list.getAdapter().getView(2, null, list).findViewById(R.id.order_coupon_panel));
    ListView choices = (ListView)((ViewGroup)ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    return choices.getAdapter().getCount();
  }

  // G6
  @Test
  public void aRejectedOfferLeavesTheList() throws Exception
  {
    MyCouponActivity activity = coupons();
    // Rejecting offer 41 deletes it on the server and removes its row, so Gift wrap moves up to
    // row 3.
    click(row(activity, 3).findViewById(R.id.coupon_reject));
    waitFor(() -> rows(activity) == 4);
    assertNull(coupon(41));
    assertEquals("Gift wrap", text(row(activity, 3), R.id.item_title));
  }

  // G4
  @Test
  public void aCouponOpensItsAction() throws Exception
  {
    MyCouponActivity activity = coupons();
    ListView list = MyCouponActivity.getCouponListView(activity);
    // The position passed counts the header: position 1 is coupon row 0, which opens an ActionItem
    // of type 8001. Position 3, the gift, starts nothing.
    list.performItemClick(row(activity, 0), 1, 1);
    Intent intent = started();
    assertEquals(8001, ((ActionItem)intent.getSerializableExtra("ActionItem")).type);
    list.performItemClick(row(activity, 2), 3, 3);
    assertNull(started());
  }

  // G7
  @Test
  public void anEmptyCodeIsNotSent() throws Exception
  {
    MyCouponActivity activity = coupons();
    draw(activity, "");
    // An empty code sends no WsDrawCoupon request and never shows the progress dialog.
    assertFalse(asked("WsDrawCoupon"));
    assertFalse(MyCouponActivity.getProgressDialog(activity).isShowing());
  }

  // G7
  @Test
  public void anUnknownCodeShowsTheServersMessageAFailedDrawAnError() throws Exception
  {
    MyCouponActivity activity = coupons();
    draw(activity, "AUTUMN9");
    waitFor(() -> "There is no coupon with this code".equals(toast()));
    assertFalse(MyCouponActivity.getProgressDialog(activity).isShowing());
    // Removing couponCodes makes the next draw fail. The toast then shows the app's neterror
    // string instead of a server message.
    this.server.data.remove("couponCodes");
    draw(activity, "SPRING5");
    waitFor(() -> activity.getString(R.string.neterror).equals(toast()));
    assertFalse(MyCouponActivity.getProgressDialog(activity).isShowing());
  }

  // G7
  @Test
  public void aGoodCodeAddsItsCouponOnce() throws Exception
  {
    MyCouponActivity activity = coupons();
    Dialog dialog = drawn(activity, "SPRING5");
    View row = ((ViewGroup)dialog.findViewById(R.id.coupon_drawn_row)).getChildAt(0);
    assertEquals("Spring voucher", text(row, R.id.item_title));
    assertEquals("¥5.00", text(row, R.id.item_price));
    // The drawn coupon is stored on the server as ID 44 with seller 12.
    assertEquals(12, coupon(44).getInt("SellerUid"));
    click(dialog.findViewById(R.id.coupon_drawn_close));
    // Drawing the same code again is refused with the server's "used" message.
    draw(activity, "SPRING5");
    waitFor(() -> "This code has been used".equals(toast()));
  }

  // G8
  @Test
  public void theDrawnDialogClosesWithOrWithoutLoadingTheList() throws Exception
  {
    MyCouponActivity activity = coupons();
    Dialog dialog = drawn(activity, "SPRING5");
    click(dialog.findViewById(R.id.coupon_drawn_close));
    assertFalse(dialog.isShowing());
    // Waits 300 ms to show that closing did not send the ft=-2 reload, so the list stays at five
    // rows.
    Thread.sleep(300);
    assertFalse(asked("ft=-2"));
    assertEquals(5, rows(activity));
    this.server.data.getJSONArray("couponCodes").put(new JSONObject().put("Code", "TEA2").put("Coupon", new JSONObject().put("SellerUid", 11).put("Type", 3).put("Amount", "2")));
    dialog = drawn(activity, "TEA2");
    // The show button closes the dialog and reloads. The list then holds 5 + SPRING5 + TEA2 = 7
    // rows.
    click(dialog.findViewById(R.id.coupon_drawn_show));
    assertFalse(dialog.isShowing());
    waitFor(() -> rows(activity) == 7);
  }

  // G9
  @Test
  public void pullingDownLoadsTheFirstPageAgain() throws Exception
  {
    MyCouponActivity activity = coupons();
    coupon(31).put("Name", "Spring tea coupon");
    // Coupon 31 is row 0. Pulling down reloads the first page with its new name and keeps five
    // rows.
    drag(MyCouponActivity.getCouponListView(activity), 100, 500);
    waitFor(() -> text(row(activity, 0), R.id.item_title).equals("Spring tea coupon"));
    assertEquals(5, rows(activity));
  }
}
