/*
 * Runs the order form for cart items. init reads cartId from the item's params, shows a loading
 * dialog, registers a CartActivityResultListener and wires the receiver, checkout and submit
 * clicks. It then loads an OrderConfirmInfo on a background thread and posts show to the main
 * thread. show builds four per-seller lists that share the seller's position as index, plus a flat
 * entries list: each seller's title row, then its goods. CartAdapter2 displays the flat list.
 * Coupons and freight change the discount and freight totals later through the static mutators.
 * showSubmitted swaps the checkout button for the server's next action.
 */
package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.CartActivityResultListener;
import unnamed.CartAdapter2;
import unnamed.CartAddressClickListener;
import unnamed.CartDismissListener;
import unnamed.CartEntry;
import unnamed.CartGroupItem;
import unnamed.CartItemClickListener;
import unnamed.CartSelection;
import unnamed.CartSellerItem;
import unnamed.CheckoutClickListener;
import unnamed.CouponAdapter;
import unnamed.CouponItem2;
import unnamed.LoadingDialog;
import unnamed.LogUtil;
import unnamed.OrderConfirmInfo;
import unnamed.OrderSubmitClickListener;
import unnamed.ReceiverInfo;
import unnamed.TextValue;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * The order form for products of the cart (type 8001, params "cartId=1,2"; the whole cart without
 * it): the goods by seller, a coupon and the freight for each seller, the receiver, the total and
 * the submit button; once submitted, the server's next action (paying).
 */
public class WeShopOrderCartView extends LinearLayout
{
  /** Per seller (by index): its freight header, then its offers. */
  public ArrayList groupHeaders = new ArrayList();
  /** Per seller: the coupons it takes. */
  public ArrayList groupCoupons = new ArrayList();
  /** Per seller: the coupon chosen. */
  public ArrayList selections = new ArrayList();
  /** Per seller: the coupon code typed on its title row. */
  public ArrayList coupons = new ArrayList();
  private BaseActivity activity;
  private OrderConfirmInfo order;
  private CartAdapter2 adapter;
  /**
   * Flat rows for the adapter. Each seller's title entry comes right before its goods.
   */
  private final ArrayList entries = new ArrayList();
  /**
   * Empty string when the params carry no cartId.
   */
  private String cartId;
  private int cityId;
  private long receiverId;
  /**
   * -1 until setSelectedCouponId stores a choice.
   */
  private int selectedCouponId = -1;
  /**
   * Sum of every seller's totalPrice, added up in show. discount and freight below start at 0 and
   * change only through their static mutators.
   */
  private double goodsTotal;
  private double discount;
  private double freight;
  private LoadingDialog loadingDialog;
  private CartActivityResultListener resultListener;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final TextView receiverView;
  private final TextView addressView;
  private final TextView emptyView;
  private final TextView totalView;

  public WeShopOrderCartView(Context context)
  {
    super(context);
    inflate(context, R.layout.weshop_order_cart, this);
    this.receiverView = (TextView)findViewById(R.id.order_receiver);
    this.addressView = (TextView)findViewById(R.id.order_address);
    this.emptyView = (TextView)findViewById(R.id.order_receiver_empty);
    this.totalView = (TextView)findViewById(R.id.order_total);
  }

  public final void init(final BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    // The leading "?" makes Uri.parse treat the params as a query. For example, "cartId=1,2"
    // yields "1,2". Params without cartId, or null params (which become "?null"), yield null here.
    String ids = Uri.parse("?" + item.params).getQueryParameter("cartId");
    this.cartId = (ids == null) ? "" : ids;
    // The loading dialog is shown before the load thread starts.
    this.loadingDialog = LoadingDialog.show(activity);
    // Kept in a field because show calls it directly to apply the default receiver.
    this.resultListener = new CartActivityResultListener(this);
    activity.setActivityResultListener(this.resultListener);
    findViewById(R.id.order_receiver_area).setOnClickListener(new CartAddressClickListener(this));
    findViewById(R.id.order_checkout).setOnClickListener(new CheckoutClickListener(this));
    findViewById(R.id.order_submit_action).setOnClickListener(new OrderSubmitClickListener(this));
    new Thread()
    {
      public void run()
      {
        try
        {
          // Runs off the UI thread. If it throws, the exception is only printed and show is never
          // called.
          final OrderConfirmInfo order = LogUtil.loadOrderConfirm(activity, cartId);
          // show touches views, so it is posted to the main looper.
          handler.post(new Runnable()
          {
            public void run()
            {
              show(order);
            }
          });
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }.start();
  }

  /** Lists the order's sellers and goods, and applies the default receiver. */
  private void show(OrderConfirmInfo order)
  {
    // The order is stored before the status check, so getOrder returns it even when the load
    // failed.
    this.order = order;
    if (!order.statusInfo.success)
    {
      // On failure only the alert is shown. No rows, adapter or total are built.
      showErrorMessage(this, this.activity, order.statusInfo.message);
      return;
    }
    // g is the seller's position. It indexes groupHeaders, groupCoupons, selections and coupons,
    // and it is written into the title's couponId and groupId and into each goods row's groupId.
    for (int g = 0; g < order.sellerItems.size(); g++)
    {
      CartSellerItem seller = (CartSellerItem)order.sellerItems.get(g);
      ArrayList headers = new ArrayList();
      // The first header is always a freight placeholder with the pending text. renderGroupItems
      // skips it and lists only the promotions that follow.
      headers.add(groupItem(seller.sellerUid, seller.sellerName, this.activity.getString(R.string.order_freight_pending)));
      for (int i = 0; i < seller.promotions.size(); i++)
        headers.add(groupItem(seller.sellerUid, ((TextValue)seller.promotions.get(i)).text, ((TextValue)seller.promotions.get(i)).amount));
      this.groupHeaders.add(headers);
      this.groupCoupons.add(seller.coupons);
      CartSelection selection = new CartSelection(this);
      // The selection keeps the seller's uid, not its position g.
      selection.groupId = seller.sellerUid;
      this.selections.add(selection);
      CouponItem2 code = new CouponItem2(this);
      // The coupon-code entry keeps the position g.
      code.couponId = g;
      this.coupons.add(code);
      CartEntry title = new CartEntry();
      title.title = seller.sellerName;
      title.totalPrice = seller.totalPrice;
      title.couponId = g;
      title.groupId = g;
      this.entries.add(title);
      for (int i = 0; i < seller.items.size(); i++)
      {
        CartEntry goods = (CartEntry)seller.items.get(i);
        goods.groupId = g;
        // Only the seller's last goods row is marked expanded. With three items, rows 0 and 1 get
        // false and row 2 gets true.
        goods.expanded = i == seller.items.size() - 1;
        this.entries.add(goods);
      }
      this.goodsTotal += seller.totalPrice;
    }
    // The adapter is built only after every seller's rows have been added.
    this.adapter = new CartAdapter2(this, this.entries, this.activity);
    ((ListView)findViewById(R.id.order_list)).setAdapter(this.adapter);
    // Shows only the goods total with two decimals, for example 12.5 becomes "12.50" after the
    // currency symbol.
    this.totalView.setText(getCurrencySymbol(this) + String.format("%.2f", this.goodsTotal));
    // Each receiver marked default is passed to the result listener as an activity result, with
    // request 60234, result 10002 and the "ReceiverInfo" extra. If several are marked default,
    // they are applied in list order.
    for (int i = 0; i < order.receivers.size(); i++)
      if (((ReceiverInfo)order.receivers.get(i)).isDefault)
        this.resultListener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", (ReceiverInfo)order.receivers.get(i)));
  }

  private CartGroupItem groupItem(int groupId, String title, String summary)
  {
    CartGroupItem item = new CartGroupItem(this);
    item.groupId = groupId;
    item.title = title;
    item.summary = summary;
    return item;
  }

  /** Lists a seller's offers (its headers after the first) in panel. */
  public void renderGroupItems(List headers, LinearLayout panel)
  {
    // The panel is cleared first, so rendering again does not repeat lines.
    panel.removeAllViews();
    // Starts at 1 to skip the freight header. Three headers give two lines, each showing the
    // title, two spaces, then the summary.
    for (int i = 1; i < headers.size(); i++)
    {
      TextView line = new TextView(getContext());
      line.setText(((CartGroupItem)headers.get(i)).title + "  " + ((CartGroupItem)headers.get(i)).summary);
      panel.addView(line);
    }
  }

  /** The coupons of seller groupId to choose from. */
  public static void showCouponDialog(WeShopOrderCartView view, int groupId, List headers, ArrayList coupons)
  {
    Dialog dialog = new Dialog(view.activity);
    dialog.setTitle(R.string.coupon_choose);
    ListView list = new ListView(view.activity);
    // The list shows the given coupons. A click goes to CartItemClickListener, which receives the
    // seller's groupId and this dialog.
    list.setAdapter(new CouponAdapter(view, view.activity, coupons));
    list.setOnItemClickListener(new CartItemClickListener(view, groupId, dialog));
    dialog.setContentView(list);
    dialog.show();
  }

  /** After the order is submitted: the server's next action replaces the submit button. */
  public static void showSubmitted(WeShopOrderCartView view, ActionItem action, String message)
  {
    // Needs the order to be loaded already.
    view.order.submitAction = action;
    ((TextView)view.findViewById(R.id.order_submit_action)).setText(action.title);
    view.findViewById(R.id.order_submit_action).setVisibility(VISIBLE);
    view.findViewById(R.id.order_checkout).setVisibility(GONE);
    // Result code 10009 is set on the activity for the screen that opened it.
    view.activity.setResult(10009);
    showToast(view, view.activity, message);
  }

  public static void showErrorMessage(WeShopOrderCartView view, BaseActivity activity, String message)
  {
    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.close, new CartDismissListener(view)).show();
  }

  public static void showToast(WeShopOrderCartView view, BaseActivity activity, String message)
  {
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
  }

  public static BaseActivity getActivity(WeShopOrderCartView view) { return view.activity; }
  public static CartAdapter2 getAdapter(WeShopOrderCartView view) { return view.adapter; }
  public static TextView getReceiverView(WeShopOrderCartView view) { return view.receiverView; }
  public static TextView getAddressView(WeShopOrderCartView view) { return view.addressView; }
  public static TextView getEmptyView(WeShopOrderCartView view) { return view.emptyView; }
  public static TextView getTotalView(WeShopOrderCartView view) { return view.totalView; }
  public static LoadingDialog getLoadingDialog(WeShopOrderCartView view) { return view.loadingDialog; }
  public static Handler getHandler(WeShopOrderCartView view) { return view.handler; }
  public static OrderConfirmInfo getOrder(WeShopOrderCartView view) { return view.order; }
  public static String getCartId(WeShopOrderCartView view) { return view.cartId; }
  public static int getCityId(WeShopOrderCartView view) { return view.cityId; }
  public static void setCityId(WeShopOrderCartView view, int cityId) { view.cityId = cityId; }
  public static long getReceiverId(WeShopOrderCartView view) { return view.receiverId; }
  public static void setReceiverId(WeShopOrderCartView view, long receiverId) { view.receiverId = receiverId; }

  public static void setSelectedCouponId(WeShopOrderCartView view, int couponId)
  {
    view.selectedCouponId = couponId;
  }

  /**
   * Needs init to have set the activity.
   */
  public static String getCurrencySymbol(WeShopOrderCartView view)
  {
    return view.activity.getString(R.string.currency_symbol);
  }

  public static double getGoodsTotal(WeShopOrderCartView view) { return view.goodsTotal; }
  public static double getDiscount(WeShopOrderCartView view) { return view.discount; }

  /** Coupon amounts taken off the goods. */
  public static void addDiscount(WeShopOrderCartView view, double amount)
  {
    // removeDiscount subtracts the same way: adding 5 and then removing 5 brings the discount back
    // to where it was. Neither method bounds the value.
    view.discount += amount;
  }

  public static void removeDiscount(WeShopOrderCartView view, double amount)
  {
    view.discount -= amount;
  }

  public static double getFreight(WeShopOrderCartView view) { return view.freight; }
  public static void setFreight(WeShopOrderCartView view, double freight) { view.freight = freight; }

  /**
   * Adds to the freight, while setFreight replaces it. Two sellers adding 6 and 4 give 10.
   */
  public static void addFreight(WeShopOrderCartView view, double freight)
  {
    view.freight += freight;
  }

}
