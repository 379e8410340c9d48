/*
 * Shows a server-configured web app. onCreate starts a worker thread that fetches the page and
 * popup settings for the Intent's ActionItem id, then runs AdvPopupRunnable on that same thread.
 * On failure it posts a toast with the error and finishes, on the main thread. Its fields are
 * exposed through static getters and setters that take the activity as an argument.
 */
package welvavan.com.client3499656;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.AdvPopupConfig;
import unnamed.AdvPopupRunnable;
import unnamed.ApiConfig;
import unnamed.FadeOutRunnable;
import unnamed.HttpClientUtil;
import unnamed.JsonObjectReader;
import unnamed.JsonParseException;
import unnamed.PrefsHelper;

/**
 * The html mode (type 15000): a web app of the server's full screen, first its popup ad, then the
 * page with a toolbar (forward, refresh) that gives way to floating back and menu buttons.
 */
public class HtmlModeActivity extends Activity
{
  private static CountDownLatch popupLatch = new CountDownLatch(1);
  public Handler handler = new Handler(Looper.getMainLooper());
  public WebView webView;
  public String url;
  public String title;
  /**
   * Filled by load on the worker thread before AdvPopupRunnable runs.
   */
  public PageConfig pageConfig;
  /**
   * Stays null when the response has no "Popup" object.
   */
  public AdvPopupConfig popupConfig;
  private PrefsHelper prefs;
  private boolean popupShown;
  private View popupView;
  private Runnable hidePopupRunnable = new FadeOutRunnable(this);
  private LinearLayout controlLayout;
  private ImageView addButton;
  private ImageView appButton;
  private ImageView storeButton;
  private ImageView shareButton;
  private ImageView favoriteButton;
  private ImageView settingButton;
  private View toolbar;
  private View backButton;
  private View forwardButton;
  private View refreshButton;
  private View menuButton;
  /**
   * The pending file-chooser callback; onActivityResult answers it once and clears it.
   */
  private ValueCallback uploadCallback;
  /**
   * Touch state for dragging the floating buttons, carried between touch events through the
   * accessors below.
   */
  private int lastTouchY;
  private boolean moved;
  private boolean dragging;

  /** The web app: its address, whether it has the buttons, and whether reading hides the toolbar. */
  public static final class PageConfig
  {
    public String url;
    public boolean showControls;
    public boolean floatButtonsEnabled;

    /**
     * Absent keys give an empty URL, and both flags default to true.
     */
    PageConfig(JsonObjectReader reader)
    {
      this.url = reader.optString("Url", "");
      this.showControls = reader.optBoolean("ShowControls", true);
      this.floatButtonsEnabled = reader.optBoolean("FloatButtons", true);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.html_mode);
    // A fresh latch for each launch, so a count-down already spent on an earlier screen cannot let
    // waits on this one through at once.
    popupLatch = new CountDownLatch(1);
    this.popupView = findViewById(R.id.html_popup);
    this.toolbar = findViewById(R.id.html_toolbar);
    this.backButton = findViewById(R.id.html_back);
    this.forwardButton = findViewById(R.id.html_forward);
    this.refreshButton = findViewById(R.id.html_refresh);
    this.menuButton = findViewById(R.id.html_menu);
    // May be missing from the Intent; load then asks for ID 0.
    final ActionItem item = (ActionItem)getIntent().getSerializableExtra("ActionItem");
    // Network loading runs off the main thread.
    new Thread()
    {
      public void run()
      {
        try
        {
          load(item == null ? 0 : item.id);
        }
        catch (final Exception e)
        {
          // Toast and finish must run on the UI thread, so they are posted through the main-looper
          // handler.
          HtmlModeActivity.this.handler.post(new Runnable()
          {
            public void run()
            {
              Toast.makeText(HtmlModeActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
              finish();
            }
          });
          // Skips the popup when loading failed.
          return;
        }
        // Called with run() rather than start(), so the popup work stays on this worker thread,
        // after load has set popupConfig.
        new AdvPopupRunnable(HtmlModeActivity.this).run();
      }
    }.start();
  }

  /** Loads web app id's page and popup from the server. */
  private void load(int id)
    throws Exception
  {
    // For id 7 this is the base URL, then /content/HtmlMode.<extension>?ID=7, then the common
    // parameters.
    String request = ApiConfig.getBaseUrl(this, "") + "/content/HtmlMode." + ApiConfig.extension + "?ID=" + id + ApiConfig.getCommonParams(this);
    JsonObjectReader reader = HttpClientUtil.request(this, request, 0, true, false);
    JsonObjectReader status = reader.getObject("StatusInfo");
    // A missing Success flag counts as success; a false one throws with the server's Message,
    // which the thread in onCreate shows as a toast.
    if (!status.optBoolean("Success", true))
      throw new JsonParseException(status.optString("Message", ""));
    // Reached only after the status check, so pageConfig is never set from a failed response.
    this.pageConfig = new PageConfig(reader);
    if (reader.has("Popup"))
      this.popupConfig = new AdvPopupConfig(reader.getObject("Popup"));
  }

  /** A file picked for the page's form (FileChooserChromeClient asks with request code 1). */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if ((requestCode != 1) || (this.uploadCallback == null))
      return;
    Uri uri = null;
    // A picker answers with the file's uri; the app's own FileListActivity with its path as action.
    if ((resultCode == RESULT_OK) && (data != null))
      uri = data.getData() != null ? data.getData() : Uri.fromFile(new File(data.getAction()));
    // A null uri, on cancel or when no Intent comes back, tells the page that no file was picked.
    this.uploadCallback.onReceiveValue(uri);
    // Cleared so that a later result cannot answer the same chooser twice.
    this.uploadCallback = null;
  }

  public static void setPrefs(HtmlModeActivity activity, PrefsHelper prefs)
  {
    activity.prefs = prefs;
  }

  public static PrefsHelper getPrefs(HtmlModeActivity activity)
  {
    return activity.prefs;
  }

  /** Released when the popup's picture is loaded or not to be shown. */
  public static CountDownLatch getPopupLatch()
  {
    return popupLatch;
  }

  public static boolean shouldShowPopup(HtmlModeActivity activity)
  {
    return activity.popupShown;
  }

  public static void setIconLoaded(HtmlModeActivity activity, boolean loaded)
  {
    activity.popupShown = loaded;
  }

  public static View getPopupView(HtmlModeActivity activity)
  {
    return activity.popupView;
  }

  public static Runnable getHidePopupRunnable(HtmlModeActivity activity)
  {
    return activity.hidePopupRunnable;
  }

  public static void setControlLayout(HtmlModeActivity activity, LinearLayout layout)
  {
    activity.controlLayout = layout;
  }

  public static LinearLayout getControlLayout(HtmlModeActivity activity)
  {
    return activity.controlLayout;
  }

  public static void setAddButton(HtmlModeActivity activity, ImageView button)
  {
    activity.addButton = button;
  }

  public static void setAppButton(HtmlModeActivity activity, ImageView button)
  {
    activity.appButton = button;
  }

  public static void setStoreButton(HtmlModeActivity activity, ImageView button)
  {
    activity.storeButton = button;
  }

  public static void setShareButton(HtmlModeActivity activity, ImageView button)
  {
    activity.shareButton = button;
  }

  public static void setFavoriteButton(HtmlModeActivity activity, ImageView button)
  {
    activity.favoriteButton = button;
  }

  public static void setSettingButton(HtmlModeActivity activity, ImageView button)
  {
    activity.settingButton = button;
  }

  public static View getToolbar(HtmlModeActivity activity)
  {
    return activity.toolbar;
  }

  /** The floating back button (a tap goes back or offers to leave). */
  public static View getBackButton(HtmlModeActivity activity)
  {
    return activity.backButton;
  }

  public static View getForwardButton(HtmlModeActivity activity)
  {
    return activity.forwardButton;
  }

  public static View getRefreshButton(HtmlModeActivity activity)
  {
    return activity.refreshButton;
  }

  /** The floating menu button (a tap brings the toolbar back). */
  public static View getMenuButton(HtmlModeActivity activity)
  {
    return activity.menuButton;
  }

  public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback)
  {
    activity.uploadCallback = callback;
  }

  public static ValueCallback getUploadCallback(HtmlModeActivity activity)
  {
    return activity.uploadCallback;
  }

  public static void setLastTouchY(HtmlModeActivity activity, int y)
  {
    activity.lastTouchY = y;
  }

  public static int getLastTouchY(HtmlModeActivity activity)
  {
    return activity.lastTouchY;
  }

  public static void setMoved(HtmlModeActivity activity, boolean moved)
  {
    activity.moved = moved;
  }

  public static boolean hasMoved(HtmlModeActivity activity)
  {
    return activity.moved;
  }

  public static void setDragging(HtmlModeActivity activity, boolean dragging)
  {
    activity.dragging = dragging;
  }

  public static boolean isDragging(HtmlModeActivity activity)
  {
    return activity.dragging;
  }

  /** How far down the floating buttons may be dragged: the screen's bottom. */
  public static int getMaxBottom(HtmlModeActivity activity)
  {
    // The height of the activity's content view; it is zero until the first layout.
    return activity.findViewById(android.R.id.content).getHeight();
  }
}
