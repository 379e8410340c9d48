/*
 * Runs the order form for a single product. init shows a loading dialog, registers
 * ReceiverResultListener, wires the address and quantity clicks, and fetches the product and
 * freight data on a background thread. The reply's StatusInfo decides whether show or
 * showFreightError runs, posted to the main thread. show stores the FreightInfo and quantity and
 * computes the total. After that, setFreightFee and setDiscount reprice at once, and the quantity
 * dialog bounds the count by the stock.
 */
package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.AddressClickListener;
import unnamed.ApiConfig;
import unnamed.DialogCancelListener;
import unnamed.DismissDialogClickListener2;
import unnamed.FreightInfo;
import unnamed.FreightResult;
import unnamed.HttpClientUtil;
import unnamed.JsonObjectReader;
import unnamed.LoadingDialog;
import unnamed.QuantityDismissListener;
import unnamed.ReceiverResultListener;
import unnamed.SubmitViewHolder;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.MyApplication;
import welvavan.com.client3499656.R;
import welvavan.com.client3499656.component.MyRange;

/**
 * The order form for one product (type 8002, params "ItemID=..&Count=.."): its price and quantity,
 * the receiver, the freight to the receiver's place and the total.
 */
public class WeShopOrderSubmitView extends LinearLayout
{
  private BaseActivity activity;
  private LoadingDialog loadingDialog;
  private FreightInfo freightInfo;
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Stored through setAddressId. This class does not read it.
   */
  private long addressId;
  /** The receiver's district code; its city and province codes are it rounded to 100 and 10000. */
  private int regionId;
  private int quantity;
  private double freightFee;
  private double discount;
  private double lastFee;
  /**
   * lastFee and feeBase are only stored through their setters. reprice does not use them.
   */
  private double feeBase;
  private double totalPrice;
  /**
   * Only stored through setFreightPending.
   */
  private boolean freightPending;
  private Dialog infoDialog;
  private final TextView quantityView;
  private final TextView totalView;

  public WeShopOrderSubmitView(Context context)
  {
    super(context);
    inflate(context, R.layout.weshop_order_submit, this);
    this.quantityView = (TextView)findViewById(R.id.submit_quantity);
    this.totalView = (TextView)findViewById(R.id.submit_total);
  }

  public final void init(final BaseActivity activity, final ActionItem item)
  {
    this.activity = activity;
    this.loadingDialog = LoadingDialog.show(activity);
    activity.setActivityResultListener(new ReceiverResultListener(this));
    // The receiver block and the address hint each get their own AddressClickListener, so both
    // open the same address flow.
    findViewById(R.id.submit_receiver_layout).setOnClickListener(new AddressClickListener(this));
    findViewById(R.id.submit_address_hint).setOnClickListener(new AddressClickListener(this));
    this.quantityView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        showQuantityDialog();
      }
    });
    new Thread()
    {
      public void run()
      {
        try
        {
          // item.params is inserted unescaped right after "?", and getCommonParams's result is
          // appended straight after it.
          String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderItem." + ApiConfig.extension + "?" + item.params + ApiConfig.getCommonParams(activity);
          JsonObjectReader reply = HttpClientUtil.request(activity, url, 0, true, false);
          final ActionResult status = new ActionResult(reply.getObject("StatusInfo"));
          // FreightInfo is parsed only on a good status. null tells the posted runnable to show
          // the status message instead.
          final FreightInfo info = status.success ? new FreightInfo(reply) : null;
          handler.post(new Runnable()
          {
            public void run()
            {
              if (info == null)
                showFreightError(WeShopOrderSubmitView.this, activity, status.message);
              else
                show(info);
            }
          });
        }
        catch (Exception e)
        {
          // The exception is only printed. Nothing is posted and the loading dialog is left as it
          // is.
          e.printStackTrace();
        }
      }
    }.start();
  }

  private void show(FreightInfo info)
  {
    this.freightInfo = info;
    // Starts from the quantity the server returned.
    this.quantity = info.quantity;
    ((TextView)findViewById(R.id.submit_title)).setText(info.title);
    ((TextView)findViewById(R.id.submit_unit_price)).setText(info.unitPrice.text);
    this.quantityView.setText("" + this.quantity);
    // Runs last, after freightInfo is set, so reprice does not return early.
    reprice();
  }

  /** Total: unit price x quantity, less the freight rebate, plus the freight. */
  private void reprice()
  {
    // Before the data arrives the fee and discount setters can be called, and the total is left
    // untouched.
    if (this.freightInfo == null)
      return;
    // For example, amount "12.50", quantity 2, discount 3 and fee 8 give 25 - 3 + 8 = 30. A
    // non-numeric amount makes parseDouble throw.
    this.totalPrice = Double.parseDouble(this.freightInfo.unitPrice.amount) * this.quantity - this.discount + this.freightFee;
    this.totalView.setText(getPricePrefix(this) + String.format("%.2f", this.totalPrice));
  }

  /** The quantity dialog: a range up to the stock; confirming it asks for the freight again. */
  private void showQuantityDialog()
  {
    // Clicks before the product data arrives do nothing.
    if (!isPriceReady(this))
      return;
    SubmitViewHolder holder = new SubmitViewHolder(this);
    this.infoDialog = new Dialog(this.activity);
    // Must come before setContentView, because Android applies window features only before the
    // content is set.
    this.infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.infoDialog.setContentView(R.layout.quantity_dialog);
    ((TextView)this.infoDialog.findViewById(R.id.quantity_stock)).setText("" + this.freightInfo.stock);
    MyRange range = (MyRange)this.infoDialog.findViewById(R.id.quantity_range);
    // The range opens at the current quantity and is capped at the stock.
    range.setCount(this.quantity);
    range.setMax(this.freightInfo.stock);
    // Confirm and cancel share one holder that wraps this view.
    this.infoDialog.findViewById(R.id.confirm_button).setOnClickListener(new QuantityDismissListener(holder));
    this.infoDialog.findViewById(R.id.cancel_button).setOnClickListener(new DismissDialogClickListener2(holder));
    this.infoDialog.show();
  }

  /** Shows the freight and its rebate. */
  public static void applyFreight(WeShopOrderSubmitView view, FreightResult freight)
  {
    // An empty string when the fee has no price. With fee text "10" and rebate "2", the label
    // reads "10  -2".
    String text = (freight.fee.price == null) ? "" : freight.fee.price.text;
    if ((freight.extra != null) && (freight.extra.price != null))
      text += "  -" + freight.extra.price.text;
    ((TextView)view.findViewById(R.id.submit_freight)).setText(text);
  }

  public static void showFreightError(WeShopOrderSubmitView view, BaseActivity activity, String message)
  {
    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.close, new DialogCancelListener(view)).show();
  }

  public static BaseActivity getActivity(WeShopOrderSubmitView view) { return view.activity; }
  public static LoadingDialog getLoadingDialog(WeShopOrderSubmitView view) { return view.loadingDialog; }

  /** Whether a user is logged in. */
  public static MyApplication getUserInfo(WeShopOrderSubmitView view) { return MyApplication.instance; }

  public static View getReceiverLayout(WeShopOrderSubmitView view)
  {
    return view.findViewById(R.id.submit_receiver_layout);
  }

  public static TextView getReceiverNameView(WeShopOrderSubmitView view)
  {
    return (TextView)view.findViewById(R.id.submit_receiver_name);
  }

  public static TextView getReceiverPhoneView(WeShopOrderSubmitView view)
  {
    return (TextView)view.findViewById(R.id.submit_receiver_phone);
  }

  public static TextView getReceiverAddressView(WeShopOrderSubmitView view)
  {
    return (TextView)view.findViewById(R.id.submit_receiver_address);
  }

  public static View getAddressHintView(WeShopOrderSubmitView view)
  {
    return view.findViewById(R.id.submit_address_hint);
  }

  public static void setAddressId(WeShopOrderSubmitView view, long id) { view.addressId = id; }
  public static int getRegionId(WeShopOrderSubmitView view) { return view.regionId; }
  public static void setRegionId(WeShopOrderSubmitView view, int id) { view.regionId = id; }
  /**
   * Integer division drops the lower digits: region 123456 gives city 123400 and province 120000.
   */
  public static int getCityId(WeShopOrderSubmitView view) { return view.regionId / 100 * 100; }
  public static int getProvinceId(WeShopOrderSubmitView view) { return view.regionId / 10000 * 10000; }
  public static FreightInfo getFreightInfo(WeShopOrderSubmitView view) { return view.freightInfo; }
  public static Handler getHandler(WeShopOrderSubmitView view) { return view.handler; }
  public static double getFreightFee(WeShopOrderSubmitView view) { return view.freightFee; }

  public static void setFreightFee(WeShopOrderSubmitView view, double fee)
  {
    // Repricing happens right away, so the total shown always includes the newest fee.
    view.freightFee = fee;
    view.reprice();
  }

  public static double getDiscount(WeShopOrderSubmitView view) { return view.discount; }

  public static void setDiscount(WeShopOrderSubmitView view, double discount)
  {
    view.discount = discount;
    view.reprice();
  }

  /** The fee as it was before a change... */
  public static void setLastFee(WeShopOrderSubmitView view, double fee) { view.lastFee = fee; }

  /** ...and as it is after it. */
  public static void setFeeBase(WeShopOrderSubmitView view, double fee) { view.feeBase = fee; }
  /**
   * True once show has stored the FreightInfo.
   */
  public static boolean isPriceReady(WeShopOrderSubmitView view) { return view.freightInfo != null; }

  public static void setFreightPending(WeShopOrderSubmitView view, boolean pending)
  {
    view.freightPending = pending;
  }

  public static double getTotalPrice(WeShopOrderSubmitView view) { return view.totalPrice; }
  /**
   * Overwritten by the next reprice.
   */
  public static void setTotalPrice(WeShopOrderSubmitView view, double total) { view.totalPrice = total; }
  public static int getQuantity(WeShopOrderSubmitView view) { return view.quantity; }
  /**
   * Updates neither the quantity view nor the total by itself. The next reprice uses the new
   * value.
   */
  public static void setQuantity(WeShopOrderSubmitView view, int quantity) { view.quantity = quantity; }
  public static TextView getQuantityView(WeShopOrderSubmitView view) { return view.quantityView; }
  public static TextView getTotalView(WeShopOrderSubmitView view) { return view.totalView; }

  public static String getPricePrefix(WeShopOrderSubmitView view)
  {
    return view.activity.getString(R.string.currency_symbol);
  }

  /**
   * null until the quantity dialog first opens. After that it holds the most recent one.
   */
  public static Dialog getInfoDialog(WeShopOrderSubmitView view) { return view.infoDialog; }
}
