/*
 * Launches the app. onCreate wires the views and lists, reads the saved login string, starts the
 * token and content-loading tasks on their own threads, and shows the loading view. showConfig
 * then fills the title, section and notice lists, shows or hides the web page depending on whether
 * there is a home url, and sets how long the splash stays. The static handler, latch and prefs
 * helper are reached by helper classes through the static accessors, which also expose the
 * activity's private fields.
 */
package welvavan.com.client3499656;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.ApiConfig;
import unnamed.AppConfig;
import unnamed.DownloadStartListener2;
import unnamed.FocusOnTouchListener;
import unnamed.HideSplashRunnable;
import unnamed.IconLoadTask3;
import unnamed.MainItemClickListener;
import unnamed.PrefsHelper;
import unnamed.ResetFlagRunnable;
import unnamed.Section;
import unnamed.StartupHost;
import unnamed.ToggleViewRunnable;
import unnamed.TokenServiceRunnable;

/**
 * The launcher: shows the splash, loads the app's configuration from the server, then shows the
 * home (its web page or its section list).
 */
public class main extends Activity
{
  /**
   * Runs posted work on the main thread, so the latch thread can change views safely only by
   * posting here.
   */
  private static Handler handler = new Handler(Looper.getMainLooper());
  /**
   * A zero-count latch lets await return at once, until showConfig swaps in a one-count latch for
   * the icon load.
   */
  private static CountDownLatch latch = new CountDownLatch(0);
  private AppConfig config;
  private View splashView;
  private ImageView splashIcon;
  private View loadingView;
  private ListView topList;
  private ListView sectionList;
  private WebView webView;
  private TextView titleView;
  private boolean iconLoaded;
  private Runnable loadContentTask = new StartupHost(this);
  private Runnable hideRunnable = new HideSplashRunnable(this);
  /**
   * Set in onCreate, so getSpUtil returns null before the first onCreate.
   */
  private static PrefsHelper spUtil;
  /** The push service's token for this device, bound on the server in "socket" mode. */
  public static String pushToken = "";

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);
    this.splashView = findViewById(R.id.main_splash);
    this.splashIcon = (ImageView)findViewById(R.id.main_splash_icon);
    this.loadingView = findViewById(R.id.main_loading);
    this.topList = (ListView)findViewById(R.id.main_top_list);
    this.sectionList = (ListView)findViewById(R.id.main_sections);
    this.webView = (WebView)findViewById(R.id.PageWebview);
    this.titleView = (TextView)findViewById(R.id.main_title);
    this.webView.getSettings().setJavaScriptEnabled(true);
    this.webView.setWebViewClient(new WebViewClient());
    this.webView.setDownloadListener(new DownloadStartListener2(this));
    this.webView.setOnTouchListener(new FocusOnTouchListener(this));
    this.topList.setOnItemClickListener(new MainItemClickListener(this));
    this.sectionList.setOnItemClickListener(new MainItemClickListener(this));
    // With no saved login the string is empty.
    ApiConfig.loginString = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
    spUtil = new PrefsHelper(getSharedPreferences("push", Context.MODE_PRIVATE));
    new Thread(new TokenServiceRunnable(getApplicationContext())).start();
    setLoading(this, true);
    new Thread(this.loadContentTask).start();
  }

  /** Shows the loaded configuration; the splash stays until its icon is loaded and its time is up. */
  public final void showConfig(AppConfig config)
  {
    this.config = config;
    MyApplication.menuItems = config.menu;
    this.titleView.setText(config.title);
    ArrayList titles = new ArrayList();
    // Sections appear by title only, in the same order as config.sections, so a list position is
    // also the section's index.
    for (int i = 0; i < config.sections.size(); i++)
      titles.add(((Section)config.sections.get(i)).title);
    this.sectionList.setAdapter(new ArrayAdapter(this, R.layout.main_row, R.id.main_row_title, titles));
    this.topList.setAdapter(new ArrayAdapter(this, R.layout.main_row, R.id.main_row_title, config.notices));
    // An empty homeUrl means no web home, so a posted toggle hides the web view.
    if (config.homeUrl.length() > 0)
    {
      this.webView.loadUrl(config.homeUrl);
      handler.post(new ToggleViewRunnable(this, "show"));
    }
    else
    {
      handler.post(new ToggleViewRunnable(this, "hide"));
    }
    setLoading(this, false);
    if (config.splash.imageUrl.length() > 0)
    {
      latch = new CountDownLatch(1);
      new IconLoadTask3(this, this, this.splashIcon, config.splash.items).execute(new String[] {config.splash.imageUrl});
      // Copied into a final local so the inner thread can read it.
      final int duration = config.splash.duration;
      new Thread()
      {
        public void run()
        {
          try
          {
            // Returns when the latch is counted down or after 10 seconds; an interrupt also ends
            // the wait. The splash then hides after the configured duration if iconLoaded is set,
            // and at once otherwise.
            latch.await(10, TimeUnit.SECONDS);
          }
          catch (InterruptedException e)
          {
          }
          // Without an icon there is nothing to show, so the splash goes at once.
          handler.postDelayed(main.this.hideRunnable, main.this.iconLoaded ? duration : 0);
        }
      }.start();
    }
    else
    {
      // With no splash image the splash hides on the main thread's next turn.
      handler.post(this.hideRunnable);
    }
  }

  @Override
  public void onBackPressed()
  {
    // A second back press within two seconds of the first leaves the app.
    if (MyApplication.isBackPressed(MyApplication.instance))
    {
      finish();
      return;
    }
    MyApplication.setBackPressed(MyApplication.instance, true);
    Toast.makeText(this, R.string.press_again_to_exit, Toast.LENGTH_SHORT).show();
    // After 2000 ms the flag is cleared, so a later single press warns again.
    handler.postDelayed(new ResetFlagRunnable(MyApplication.instance), 2000);
  }

  public static AppConfig getConfig(main activity)
  {
    return activity.config;
  }

  public static Handler getHandler()
  {
    return handler;
  }

  public static CountDownLatch getLatch()
  {
    return latch;
  }

  public static Runnable getHideRunnable(main activity)
  {
    return activity.hideRunnable;
  }

  public static Runnable getLoadContentTask(main activity)
  {
    return activity.loadContentTask;
  }

  public static View getSplashView(main activity)
  {
    return activity.splashView;
  }

  public static ListView getTopList(main activity)
  {
    return activity.topList;
  }

  public static void setIconLoaded(main activity, boolean loaded)
  {
    activity.iconLoaded = loaded;
  }

  public static void setLoading(main activity, boolean loading)
  {
    activity.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
  }

  public static PrefsHelper getSpUtil()
  {
    return spUtil;
  }

  /** Whether the service of this class name is running. */
  public static boolean isServiceRunning(Context context, String className)
  {
    // Lists all running services and compares full class names exactly, returning false when none
    // match.
    for (ActivityManager.RunningServiceInfo info : ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE))
      if (info.service.getClassName().equals(className))
        return true;
    return false;
  }
}
