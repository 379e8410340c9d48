/*
 * Shows the cart as a flat list of rows in which a row with no price heads the priced rows that
 * follow it, and keeps the total and the check-all icon in step with the rows' checks. init
 * registers the result listener and both click handlers, then calls reload, which runs
 * CartLoadTask on a new thread. showCart posts CartRefreshTask to the main-looper handler. The
 * static accessors let those tasks, the adapter and CartResultListener read and replace the rows,
 * the result, the selected position and the counts. checkout joins the ids of the checked priced
 * rows and passes them to the order form.
 */
package welvavan.com.client3499656.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionItem;
import unnamed.CartAdapter;
import unnamed.CartItem;
import unnamed.CartLoadTask;
import unnamed.CartRefreshTask;
import unnamed.CartResult;
import unnamed.CartResultListener;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * The shopping cart (type 8000): the user's products by seller, each with a check, its quantity
 * and a delete button; the checked ones make the total and go to the order form.
 */
public class WeShopCartView extends LinearLayout
{
  /**
   * Static, so every cart view shares one adapter; updateTotal refreshes it only once
   * setCartAdapter has set it.
   */
  private static CartAdapter cartAdapter;
  /**
   * Maps each priced row's index in items to its checked flag, and is rewritten on every
   * updateTotal; header rows get no entry.
   */
  public HashMap checkedMap = new HashMap();
  private BaseActivity activity;
  private CartResult cartResult;
  /**
   * The rows in display order; setItems replaces the whole list.
   */
  private ArrayList items = new ArrayList();
  private final ListView listView;
  private final TextView totalText;
  private final ImageView checkAllImage;
  /**
   * Set by updateTotal; the check-all click writes its negation into every row, so one tap checks
   * all rows or unchecks all.
   */
  private boolean allChecked;
  private Dialog countDialog;
  /**
   * Stays -1 until setSelectedPosition picks a row.
   */
  private int selectedPosition = -1;
  private int originalCount;
  private int newCount;
  /**
   * Bound to the main looper, so code on worker threads can post UI work through it.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  public WeShopCartView(Context context)
  {
    super(context);
    // The layout must be inflated first, because the three lookups below search its views.
    inflate(context, R.layout.weshop_cart, this);
    this.listView = (ListView)findViewById(R.id.cart_list);
    this.totalText = (TextView)findViewById(R.id.cart_total);
    this.checkAllImage = (ImageView)findViewById(R.id.cart_check_all);
  }

  public final void init(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    // Registered before the first load, so results from activities started here, such as the order
    // form, reach the cart.
    activity.setActivityResultListener(new CartResultListener(this));
    this.checkAllImage.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Header rows get the flag too, but updateTotal then resets each header from its products.
        for (int i = 0; i < items.size(); i++)
          ((CartItem)items.get(i)).checked = !allChecked;
        updateTotal(WeShopCartView.this);
      }
    });
    findViewById(R.id.cart_checkout).setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        checkout();
      }
    });
    // Loading starts only after the handlers are in place.
    reload(this);
  }

  /** Opens the order form for the checked products (request 60123; 10009 comes back once ordered). */
  private void checkout()
  {
    StringBuilder ids = new StringBuilder();
    for (int i = 0; i < this.items.size(); i++)
    {
      CartItem row = (CartItem)this.items.get(i);
      // A row with no price is a seller header and never joins the order, even when checked.
      if ((row.price != null) && row.checked)
        ids.append(ids.length() > 0 ? "," : "").append(row.id);
    }
    // With no checked product, a toast is shown and no order form opens.
    if (ids.length() == 0)
    {
      Toast.makeText(this.activity, R.string.cart_choose_items, Toast.LENGTH_SHORT).show();
      return;
    }
    ActionItem order = new ActionItem();
    order.type = 8001;
    order.title = this.activity.getString(R.string.order_cart_title);
    // For example, checked ids 12 and 15 give cartId=12,15.
    order.params = "cartId=" + ids;
    this.activity.startActivityForResult(new Intent(this.activity, BaseActivity.class).putExtra("ActionItem", order), 60123);
  }

  /**
   * Recomputes the total of the checked products, marks a seller checked when all its products
   * are, and shows the check-all state.
   */
  public static void updateTotal(WeShopCartView view)
  {
    double total = 0;
    // An empty list counts as not all checked, so the icon shows off.
    boolean all = view.items.size() > 0;
    CartItem header = null;
    for (int i = 0; i < view.items.size(); i++)
    {
      CartItem row = (CartItem)view.items.get(i);
      if (row.price == null)
      {
        // Each header starts checked, and any unchecked product after it clears it again before
        // the next header.
        header = row;
        header.checked = true;
        continue;
      }
      view.checkedMap.put(Integer.valueOf(i), Boolean.valueOf(row.checked));
      // For example, an amount of 2.50 with count 3 adds 7.50; amount is text, and a value that is
      // not a number makes parseDouble throw.
      if (row.checked)
        total += Double.parseDouble(row.price.amount) * row.count;
      else if (header != null)
        header.checked = false;
      // The continue above skips headers, so only products decide the check-all state.
      all &= row.checked;
    }
    view.allChecked = all;
    view.checkAllImage.setImageResource(all ? R.drawable.check_on : R.drawable.check_off);
    // Two decimals in the default locale, so 7.5 shows as 7.50.
    view.totalText.setText(String.format("%.2f", total));
    if (cartAdapter != null)
      cartAdapter.notifyDataSetChanged();
  }

  public static void reload(WeShopCartView view)
  {
    new Thread(new CartLoadTask(view)).start();
  }

  public static void showCart(WeShopCartView view)
  {
    // The post means CartRefreshTask runs on the UI thread, whichever thread calls this.
    view.handler.post(new CartRefreshTask(view));
  }

  public static BaseActivity getActivity(WeShopCartView view) { return view.activity; }
  public static Handler getHandler(WeShopCartView view) { return view.handler; }
  public static CartResult getCartResult(WeShopCartView view) { return view.cartResult; }
  public static void setCartResult(WeShopCartView view, CartResult result) { view.cartResult = result; }
  public static ArrayList getItems(WeShopCartView view) { return view.items; }
  public static void setItems(WeShopCartView view, ArrayList items) { view.items = items; }
  public static ListView getListView(WeShopCartView view) { return view.listView; }
  public static TextView getTotalText(WeShopCartView view) { return view.totalText; }
  public static ImageView getCheckAllImage(WeShopCartView view) { return view.checkAllImage; }
  public static boolean isAllChecked(WeShopCartView view) { return view.allChecked; }
  public static void setAllChecked(WeShopCartView view, boolean checked) { view.allChecked = checked; }
  public static Dialog getCountDialog(WeShopCartView view) { return view.countDialog; }
  public static void setCountDialog(WeShopCartView view, Dialog dialog) { view.countDialog = dialog; }
  public static int getSelectedPosition(WeShopCartView view) { return view.selectedPosition; }

  public static void setSelectedPosition(WeShopCartView view, int position)
  {
    view.selectedPosition = position;
  }

  public static int getOriginalCount(WeShopCartView view) { return view.originalCount; }
  /** The selected row's count, which the quantity dialog confirms until it is changed. */
  public static void setOriginalCount(WeShopCartView view, int count) { view.originalCount = count; view.newCount = count; }
  public static int getNewCount(WeShopCartView view) { return view.newCount; }
  public static void setNewCount(WeShopCartView view, int count) { view.newCount = count; }
  public static CartAdapter getCartAdapter() { return cartAdapter; }
  public static void setCartAdapter(CartAdapter adapter) { cartAdapter = adapter; }
}
