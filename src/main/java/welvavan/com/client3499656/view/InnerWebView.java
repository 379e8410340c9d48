/*
 * Builds an embedded browser view. The constructor only creates the frame, so init must run before
 * the view is used. init inflates the layout, attaches client, chrome, download and touch handlers
 * to the web view, and wires the back, forward, reload and floating-button listeners. It then
 * registers result and lifecycle callbacks with the host activity and finally loads the item's
 * address. The public fields are the state that those handler objects, each given this view, read
 * and write.
 */
package welvavan.com.client3499656.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.ChooserChromeClient;
import unnamed.DownloadPromptListener;
import unnamed.InnerWebViewActivityResultListener;
import unnamed.InnerWebViewBackListener;
import unnamed.InnerWebViewBackTouchListener;
import unnamed.InnerWebViewClient;
import unnamed.InnerWebViewForwardListener;
import unnamed.InnerWebViewReloadListener;
import unnamed.InnerWebViewSwipeListener;
import unnamed.InnerWebViewTitleCallback;
import unnamed.InnerWebViewToolbarTouchListener;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * The app's browser (type 10 with open mode 20): the item's web address with a toolbar (back,
 * forward, reload) that gives way to floating back and menu buttons while reading.
 */
public class InnerWebView extends FrameLayout
{
  public BaseActivity context;
  public WebView webView;
  public View toolbar;
  public View menu;
  public View goback;
  public ImageView forward;
  /** The addresses visited, newest on top. */
  public Stack historyback = new Stack();
  /**
   * Like historyback, this stack is never touched in this file; only the handler objects given
   * this view can change it.
   */
  public Stack historyforward = new Stack();
  /**
   * Holds item.title from init; it stays empty until then.
   */
  public String OrgTitle = "";
  public Handler mHandler = new Handler();
  /**
   * Nothing here assigns it, so it stays null until one of the handlers sets it.
   */
  public ValueCallback<Uri> mUploadMessage;
  public int screenHeight;
  public int webviewtool_y;
  public boolean canscroll;
  public boolean change;
  public float x1;
  public float x2;

  public InnerWebView(Context context)
  {
    super(context);
  }

  /**
   * Every findViewById below depends on the inflate call coming first, because the child views
   * only exist once the layout has been inflated into this frame.
   */
  public void init(BaseActivity activity, ActionItem item)
  {
    this.context = activity;
    this.screenHeight = activity.screenHeight;
    this.OrgTitle = item.title;
    LayoutInflater.from(activity).inflate(R.layout.inner_web, this);
    this.webView = (WebView)findViewById(R.id.inner_web);
    this.toolbar = findViewById(R.id.inner_toolbar);
    this.menu = findViewById(R.id.inner_menu);
    this.goback = findViewById(R.id.inner_goback);
    this.forward = (ImageView)findViewById(R.id.inner_forward);
    // Creates the process-wide CookieSyncManager instance before any page is loaded.
    CookieSyncManager.createInstance(activity);
    this.webView.getSettings().setJavaScriptEnabled(true);
    this.webView.getSettings().setBuiltInZoomControls(true);
    this.webView.setWebViewClient(new InnerWebViewClient(this));
    this.webView.setWebChromeClient(new ChooserChromeClient(this, new WebChromeClient()));
    this.webView.setDownloadListener(new DownloadPromptListener(this));
    this.webView.setOnTouchListener(new InnerWebViewSwipeListener(this, item));
    findViewById(R.id.inner_back).setOnClickListener(new InnerWebViewBackListener(this));
    this.forward.setOnClickListener(new InnerWebViewForwardListener(this));
    findViewById(R.id.inner_reload).setOnClickListener(new InnerWebViewReloadListener(this));
    this.goback.setOnTouchListener(new InnerWebViewBackTouchListener(this));
    this.menu.setOnTouchListener(new InnerWebViewToolbarTouchListener(this, item));
    // These two callbacks route the activity's results and lifecycle events to handlers that hold
    // this view.
    activity.setActivityResultListener(new InnerWebViewActivityResultListener(this));
    activity.setLifecycleCallback(new InnerWebViewTitleCallback(this));
    // Loading comes last, after every client and listener is attached, so callbacks for the first
    // page reach them.
    this.webView.loadUrl(item.url);
  }
}
