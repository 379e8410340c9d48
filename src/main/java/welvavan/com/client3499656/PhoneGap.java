package welvavan.com.client3499656;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.AdvPopupConfig;
import unnamed.AdvertisementTask;
import unnamed.ApiConfig;
import unnamed.FadeOutTask;
import unnamed.HttpClientUtil;
import unnamed.JsonObjectReader;
import unnamed.PrefsHelper;

/**
 * A web app page (type 15001) at the Intent's "url": the server's ad screen first (at most once
 * per interval), then the page.
 */
public class PhoneGap extends Activity
{
  /**
   * The latches are shared by all instances. Each onCreate replaces both with fresh ones at count
   * 1.
   */
  private static CountDownLatch showLatch = new CountDownLatch(1);
  private static CountDownLatch closeLatch = new CountDownLatch(1);
  public View rootView;
  public Handler handler = new Handler(Looper.getMainLooper());
  public LinearLayout container;
  public ImageView imageView;
  public AdvPopupConfig adConfig;
  private WebView webView;
  private PrefsHelper prefs;
  private boolean adShown;
  private Runnable hideTask = new FadeOutTask(this);

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Fresh latches are made before the worker starts, so it never sees ones already released by
    // an earlier screen.
    showLatch = new CountDownLatch(1);
    closeLatch = new CountDownLatch(1);
    this.webView = new WebView(this);
    // JavaScript is on for the web app. The plain WebViewClient keeps link loads inside this
    // WebView.
    this.webView.getSettings().setJavaScriptEnabled(true);
    this.webView.setWebViewClient(new WebViewClient());
    FrameLayout root = new FrameLayout(this);
    root.addView(this.webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    this.rootView = root;
    setContentView(root);
    // Started once the root is attached: the worker's posts to it then go to the main thread's queue.
    root.post(new Thread()
    {
      public void run()
      {
        try
        {
          // "" is the base address passed in. The query is just "?" followed by the common
          // parameters.
          String request = ApiConfig.getBaseUrl(PhoneGap.this, "") + "/content/AdvPopup." + ApiConfig.extension + "?" + ApiConfig.getCommonParams(PhoneGap.this);
          JsonObjectReader reader = HttpClientUtil.request(PhoneGap.this, request, 0, true, false);
          // Without "Popup", adConfig stays null.
          if (reader.has("Popup"))
            PhoneGap.this.adConfig = new AdvPopupConfig(reader.getObject("Popup"));
        }
        catch (Exception e)
        {
          // Without the ad's settings the page opens at once.
        }
        // This runs on the worker, not the main thread, whether the request succeeded or not.
        new AdvertisementTask(PhoneGap.this).run();
      }
    }::start);
  }

  public static void setPrefs(PhoneGap activity, PrefsHelper prefs)
  {
    activity.prefs = prefs;
  }

  public static PrefsHelper getPrefs(PhoneGap activity)
  {
    return activity.prefs;
  }

  /** Released when the ad's picture is loaded or the ad is not to be shown. */
  public static CountDownLatch getShowLatch()
  {
    return showLatch;
  }

  /** Released when the ad is closed (or not shown): then the page opens. */
  public static CountDownLatch getCloseLatch()
  {
    return closeLatch;
  }

  /**
   * Returns what setIconShown last stored. It is false until then.
   */
  public static boolean shouldShowAd(PhoneGap activity)
  {
    return activity.adShown;
  }

  public static void setIconShown(PhoneGap activity, boolean shown)
  {
    activity.adShown = shown;
  }

  public static Runnable getHideTask(PhoneGap activity)
  {
    return activity.hideTask;
  }

  /** Ends the ad screen: an ad screen whose picture did not come is taken away. */
  public static void closeAd(PhoneGap activity)
  {
    // container is null until an ad screen exists. An ad whose picture was shown is not hidden
    // here.
    if ((activity.container != null) && !activity.adShown)
      activity.container.setVisibility(View.GONE);
  }

  public static ViewGroup getRootContainer(PhoneGap activity)
  {
    return (ViewGroup)activity.rootView;
  }

  public static void openUrl(PhoneGap activity, String url)
  {
    activity.webView.loadUrl(url);
  }
}
