/*
 * Shows one shop's details. init prepares the embedded web view and sets the header, then fetches
 * the shop on a background thread. It posts either the result or the error to a main-thread
 * handler. show stores the shop, attaches the dial listener to the phone field and runs the bind
 * task that fills the views. The bind task and the listeners reach the shop and the child views
 * through the static getters; each view getter looks its view up by id on every call.
 */
package welvavan.com.client3499656.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.ActionItem;
import unnamed.DialClickListener;
import unnamed.LogUtil;
import unnamed.ShopDetailBindTask;
import unnamed.ShopDetailChromeClient;
import unnamed.ShopDownloadListener;
import unnamed.ShopInfo2;
import unnamed.ShopWebViewClient;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * A nearby shop (type 281; the item's id names it): its name, picture, hours, description,
 * address, phone (a tap dials it), subtitle, discount badge and its web page.
 */
public class WeShopAroundDetailView extends LinearLayout
{
  /**
   * Bound to the main looper, so work posted from the fetch thread runs where views may be
   * touched.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private BaseActivity activity;
  private ShopInfo2 shopInfo;

  public WeShopAroundDetailView(Context context)
  {
    super(context);
    inflate(context, R.layout.shop_around_detail, this);
  }

  public final void init(final BaseActivity activity, final ActionItem item)
  {
    this.activity = activity;
    CookieSyncManager.createInstance(activity);
    WebView web = getWebView(this);
    web.getSettings().setJavaScriptEnabled(true);
    // Network images in the page stay blocked until something clears this setting.
    web.getSettings().setBlockNetworkImage(true);
    web.setWebViewClient(new ShopWebViewClient(this));
    web.setWebChromeClient(new ShopDetailChromeClient(this, new WebChromeClient()));
    web.setDownloadListener(new ShopDownloadListener(this));
    activity.setHeader(item.title, null);
    new Thread()
    {
      public void run()
      {
        try
        {
          // Runs on the worker thread; any exception, including a failed fetch, is caught below
          // and shown as a toast.
          final ShopInfo2 shop = LogUtil.fetchShopDetail(activity, item.id);
          WeShopAroundDetailView.this.handler.post(new Runnable()
          {
            public void run()
            {
              show(shop);
            }
          });
        }
        catch (final Exception e)
        {
          WeShopAroundDetailView.this.handler.post(new Runnable()
          {
            public void run()
            {
              // String.valueOf turns a null exception message into the text "null".
              Toast.makeText(activity, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
            }
          });
        }
      }
    }.start();
  }

  private void show(ShopInfo2 shop)
  {
    // A failed status shows the server's message and returns before shopInfo is set, so
    // getShopInfo still returns null.
    if (!shop.status.success)
    {
      Toast.makeText(this.activity, shop.status.message, Toast.LENGTH_LONG).show();
      return;
    }
    this.shopInfo = shop;
    // The dial listener receives the shop itself as well as this view.
    getPhoneView(this).setOnClickListener(new DialClickListener(this, shop));
    // Runs at once on the main thread, after shopInfo is stored, so getShopInfo returns this shop
    // while the task runs.
    new ShopDetailBindTask(this).run();
  }

  /**
   * Static accessors for the bind task and listeners; each view getter does a fresh findViewById
   * and returns null if the inflated layout has no such id.
   */
  public static BaseActivity getActivity(WeShopAroundDetailView view)
  {
    return view.activity;
  }

  public static ShopInfo2 getShopInfo(WeShopAroundDetailView view)
  {
    return view.shopInfo;
  }

  public static View getContentView(WeShopAroundDetailView view)
  {
    return view.findViewById(R.id.shop_detail_content);
  }

  public static TextView getTitleView(WeShopAroundDetailView view)
  {
    return (TextView)view.findViewById(R.id.shop_detail_title);
  }

  public static ImageView getImageView(WeShopAroundDetailView view)
  {
    return (ImageView)view.findViewById(R.id.shop_detail_image);
  }

  public static TextView getHoursView(WeShopAroundDetailView view)
  {
    return (TextView)view.findViewById(R.id.shop_detail_hours);
  }

  public static TextView getDescriptionView(WeShopAroundDetailView view)
  {
    return (TextView)view.findViewById(R.id.shop_detail_description);
  }

  public static TextView getAddressView(WeShopAroundDetailView view)
  {
    return (TextView)view.findViewById(R.id.shop_detail_address);
  }

  public static TextView getPhoneView(WeShopAroundDetailView view)
  {
    return (TextView)view.findViewById(R.id.shop_detail_phone);
  }

  public static TextView getSubtitleView(WeShopAroundDetailView view)
  {
    return (TextView)view.findViewById(R.id.shop_detail_subtitle);
  }

  public static TextView getDiscountView(WeShopAroundDetailView view)
  {
    return (TextView)view.findViewById(R.id.shop_detail_discount);
  }

  public static WebView getWebView(WeShopAroundDetailView view)
  {
    return (WebView)view.findViewById(R.id.shop_detail_web);
  }
}
