/*
 * A frame layout that shows an item's content in a WebView and lets the reader follow links like a
 * small browser. init reads the screen size and the htmlshow preferences, inflates the layout, and
 * wires the web view, toolbar and floating buttons. It then pushes the item url as the first
 * history entry and starts loadContent on a thread behind a progress dialog. UpdateUI appends the
 * current contentshowInfo's content to webcontent, and getHtml wraps that text in css built from
 * the preferences and night mode. historyback and historyforward hold the pages shown, with the
 * bottom entry standing for the content itself; LinkClient routes next-page, app and web links.
 */
package welvavan.com.client3499656.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.Stack;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionResult;
import unnamed.ActivityResultListener;
import unnamed.BackClickListener2;
import unnamed.ContentLoadTask;
import unnamed.ContentShowChromeClient;
import unnamed.ContentShowCloseMenuListener;
import unnamed.ContentShowForwardListener;
import unnamed.ContentShowRefreshListener;
import unnamed.ContentShowShareListener;
import unnamed.ContentShowToolbarTouchListener;
import unnamed.ContentShowTouchListener;
import unnamed.DialogShowTask;
import unnamed.HtmlLoader2;
import unnamed.LogUtil;
import unnamed.NightModeToggleListener;
import unnamed.NoOptimizeToggleListener;
import unnamed.OpenInBrowserListener;
import unnamed.PersonInfo;
import unnamed.ShowImageToggleListener;
import unnamed.TextSizeMenuListener;
import unnamed.UrlAction;
import unnamed.UrlResult;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * A content page (type 6000): the server's html for the item, page by page, in a web view with a
 * toolbar (back, forward, refresh, comments, share) that gives way to floating back and menu
 * buttons while reading, and options for night mode, text size, images and the original page.
 */
public class ContentShowView extends FrameLayout
  implements BaseActivity.OptionsMenuCallback, ActivityResultListener
{
  public BaseActivity context;
  public ActionItem ai;
  /**
   * Empty until init copies the item's url, which also becomes the first history entry.
   */
  public String url = "";
  /** The page's address on the web (open in browser), or null. */
  public String webUrl;
  public String NavID = "";
  /**
   * A string flag; refresh sets it to "1".
   */
  public String Refresh = "0";
  /**
   * A 1-based page number. Each nextpage: link raises it, refresh resets it to 1, and getHtml
   * compares it with pageCount.
   */
  public int CurrentPage = 1;
  public int screenwidth;
  public int screenHeight;
  public int webviewtool_y;
  public boolean NightMode;
  public boolean loading;
  public boolean canscroll;
  public boolean change;
  /**
   * Grows with every UpdateUI, so later pages follow earlier ones in a single document.
   */
  public StringBuilder webcontent = new StringBuilder();
  public SharedPreferences prefs;
  public PersonInfo contentshowInfo;
  public ProgressDialog progressDialog;
  public AlertDialog dialog;
  /**
   * No looper is given, so the handler is bound to the thread that constructs the view.
   */
  public Handler mHandler = new Handler();
  public WebView webView;
  public View toolbar;
  public View goback;
  public View menu;
  /** The pages shown, the content first, then the web pages opened from its links. */
  public Stack historyback = new Stack();
  /**
   * Pages stepped back from. back fills it, forward takes from it one at a time, and following a
   * web link clears it.
   */
  public Stack historyforward = new Stack();
  public Runnable loadContent = new ContentLoadTask(this);
  /**
   * A pending file-chooser answer; onActivityResult delivers it and then drops it.
   */
  public ValueCallback<Uri> mUploadMessage;
  private Button commentsButton;

  public ContentShowView(Context context)
  {
    super(context);
  }

  public void init(BaseActivity activity, ActionItem item)
  {
    this.context = activity;
    this.ai = item;
    this.url = item.url;
    // Holds txtSize, ShowImg and NoOptimize, which getHtml and the options menu read.
    this.prefs = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    this.screenwidth = activity.screenWidth;
    this.screenHeight = activity.screenHeight;
    LayoutInflater.from(activity).inflate(R.layout.content_show, this);
    this.webView = (WebView)findViewById(R.id.content_web);
    this.toolbar = findViewById(R.id.content_toolbar);
    this.goback = findViewById(R.id.content_goback);
    this.menu = findViewById(R.id.content_menu);
    this.commentsButton = (Button)findViewById(R.id.content_comments);
    this.webView.getSettings().setJavaScriptEnabled(true);
    // The chrome client is given this view together with a plain WebChromeClient.
    this.webView.setWebChromeClient(new ContentShowChromeClient(this, new WebChromeClient()));
    // Every link passes through LinkClient rather than the WebView's own navigation.
    this.webView.setWebViewClient(new LinkClient());
    this.webView.setOnTouchListener(new OnTouchListener()
    {
      public boolean onTouch(View view, MotionEvent event)
      {
        // Reading hides the toolbar behind the floating buttons.
        showToolbar(false);
        // Returning false leaves the touch to the WebView, so scrolling and taps still work.
        return false;
      }
    });
    findViewById(R.id.content_back).setOnClickListener(new BackClickListener2(this));
    findViewById(R.id.content_forward).setOnClickListener(new ContentShowForwardListener(this));
    findViewById(R.id.content_refresh).setOnClickListener(new ContentShowRefreshListener(this));
    this.goback.setOnTouchListener(new ContentShowTouchListener(this));
    this.menu.setOnTouchListener(new ContentShowToolbarTouchListener(this, item));
    // Items of type 1 open with the floating buttons; any other type opens with the toolbar.
    showToolbar(item.type != 1);
    activity.setOptionsMenuCallback(this);
    activity.setActivityResultListener(this);
    // The item url stays at the bottom of historyback, so a stack of size 1 means the content is
    // on screen.
    this.historyback.push(this.url);
    // Indeterminate and cancelable; refresh shows this same dialog again.
    this.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.content_loading), true, true);
    new Thread(this.loadContent).start();
  }

  private void showToolbar(boolean show)
  {
    // The toolbar and the floating pair are never visible at the same time.
    this.toolbar.setVisibility(show ? VISIBLE : GONE);
    this.goback.setVisibility(show ? GONE : VISIBLE);
    this.menu.setVisibility(show ? GONE : VISIBLE);
  }

  /** Shows the page just loaded: appended to the earlier pages, with its title and entries. */
  public void UpdateUI()
  {
    PersonInfo info = this.contentshowInfo;
    // Appended, not replaced: after page 2 loads, webcontent holds page 1 followed by page 2.
    this.webcontent.append(info.content);
    this.webUrl = info.webUrl;
    this.context.setHeader(info.title, null);
    // The share listener is rebound on each update with the newest page info.
    findViewById(R.id.content_share).setOnClickListener(new ContentShowShareListener(this, this.ai, info));
    // Without a comment action, the comments button keeps whatever visibility the layout gives it.
    if (info.commentAction != null)
    {
      final ActionItem comments = info.commentAction;
      // The formatted label takes the comment count as its argument.
      this.commentsButton.setText(this.context.getString(R.string.content_comments, info.commentCount));
      this.commentsButton.setVisibility(VISIBLE);
      this.commentsButton.setOnClickListener(new OnClickListener()
      {
        public void onClick(View view)
        {
          ActionDispatcher.dispatch(ContentShowView.this.context, comments, null);
        }
      });
    }
    new HtmlLoader2(this).run();
  }

  /** The page's html in the chosen text size, colours and with or without pictures. */
  public String getHtml()
  {
    // Stores a style id, not a pixel size; the default Small maps to 15px below.
    int size = this.prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
    // Large gives 22px, Medium 18px, and any other stored value 15px. Night mode switches to dark
    // background, light text and a light link colour.
    String css = "body{font-size:" + (size == android.R.style.TextAppearance_Large ? 22 : size == android.R.style.TextAppearance_Medium ? 18 : 15) + "px;"
      + (this.NightMode ? "background:#111;color:#aaa}a{color:#6af}" : "background:#fff;color:#222}") + (this.prefs.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "img{max-width:100%}");
    String more = "";
    // The more link appears only before the last page: with pageCount 3 it shows on pages 1 and 2
    // but not on 3, and a null contentshowInfo shows none. Its nextpage: href is caught by
    // LinkClient.
    if ((this.contentshowInfo != null) && (this.CurrentPage < this.contentshowInfo.pageCount))
      more = "<p><a href=\"nextpage:\">" + this.context.getString(R.string.content_more) + "</a></p>";
    // The viewport follows the device width, and the body is the whole of webcontent followed by
    // the optional more link.
    return "<html><head><meta name=\"viewport\" content=\"width=device-width\"><style>" + css + "</style></head><body>" + this.webcontent + more + "</body></html>";
  }

  private void show(String page)
  {
    // The content has no address of its own, so it is rebuilt through HtmlLoader2; web pages are
    // loaded again by their address.
    if (this.historyback.size() == 1)
      new HtmlLoader2(this).run();
    else
      this.webView.loadUrl(page);
  }

  public void back()
  {
    // Needs at least two entries: the top entry moves to the forward stack and the page below it
    // is shown.
    this.historyforward.push(this.historyback.pop());
    show((String)this.historyback.peek());
  }

  public void forward()
  {
    // With nothing to go forward to, this does nothing.
    if (this.historyforward.isEmpty())
      return;
    this.historyback.push(this.historyforward.pop());
    show((String)this.historyback.peek());
  }

  /** Loads the content again from the server (or the web page shown again). */
  public void refresh()
  {
    // A web page on top is only reloaded. The content itself is fetched again from page 1 behind
    // the progress dialog.
    if (this.historyback.size() > 1)
    {
      this.webView.reload();
      return;
    }
    this.Refresh = "1";
    this.CurrentPage = 1;
    this.progressDialog.show();
    new Thread(this.loadContent).start();
  }

  public void dismissDialog()
  {
    if (this.dialog != null)
      this.dialog.dismiss();
  }

  /** Offers the actions of a refused load, Retry (unless hidden) and Close. */
  public void GetActionDialog(Context context, ActionResult result)
  {
    // One slot for Close, plus one for Retry unless it is hidden. Two items give item, item,
    // Retry, Close, or item, item, Close when hideRetry is true.
    int count = result.items.size() + (result.hideRetry.booleanValue() ? 1 : 2);
    CharSequence[] titles = new CharSequence[count];
    for (int i = 0; i < result.items.size(); i++)
      titles[i] = ((ActionItem)result.items.get(i)).title;
    if (!result.hideRetry.booleanValue())
      titles[count - 2] = context.getString(R.string.retry);
    titles[count - 1] = context.getString(R.string.close);
    AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(R.drawable.alert_dialog_icon)
      .setTitle(context.getString(R.string.dialog_title) + ":" + result.message).setItems(titles, new ActionItemClickListener(this, result, context, titles));
    // Shown through mHandler, so this method may be called from a thread other than the handler's.
    this.mHandler.post(new DialogShowTask(this, builder));
  }

  public void onCreateOptionsMenu(Menu options)
  {
    // Each menu label describes the current state of its setting, read at the moment the menu is
    // built.
    options.add(this.NightMode ? R.string.menu_content_show_night : R.string.menu_content_no_show_night).setOnMenuItemClickListener(new NightModeToggleListener(this));
    options.add(this.prefs.getInt("NoOptimize", 0) == 0 ? R.string.menu_content_show_no_optimize : R.string.menu_content_show_optimize).setOnMenuItemClickListener(new NoOptimizeToggleListener(this));
    options.add(this.prefs.getInt("ShowImg", 1) == 0 ? R.string.menu_content_show_image : R.string.menu_content_no_show_image).setOnMenuItemClickListener(new ShowImageToggleListener(this));
    options.add(R.string.dialog_alert_title_set_txtsize).setOnMenuItemClickListener(new TextSizeMenuListener(this));
    options.add(R.string.menu_content_open_browser).setOnMenuItemClickListener(new OpenInBrowserListener(this));
    options.add(R.string.close).setOnMenuItemClickListener(new ContentShowCloseMenuListener(this));
  }

  /** A file picked for the page's form (ContentShowChromeClient asks with request code 1). */
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 1) && (this.mUploadMessage != null))
    {
      // A cancelled pick or missing data answers null, so a request that reaches this method is
      // always answered.
      this.mUploadMessage.onReceiveValue(((data == null) || (resultCode != Activity.RESULT_OK)) ? null : data.getData());
      // Cleared so that a later result cannot answer the same request twice.
      this.mUploadMessage = null;
    }
  }

  /** Links: the next page, app links, and web pages shown in place (back returns). */
  private final class LinkClient extends WebViewClient
  {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String link)
    {
      // For the next page, the load thread runs again with CurrentPage raised by one. Returning
      // true keeps the WebView from trying to load the pseudo link.
      if (link.startsWith("nextpage:"))
      {
        ContentShowView.this.CurrentPage++;
        new Thread(ContentShowView.this.loadContent).start();
        return true;
      }
      UrlResult result = LogUtil.handleUrl(ContentShowView.this.context, link);
      // Plain web links become a new history entry and clear the forward stack, as a browser does.
      if (result.passThrough)
      {
        ContentShowView.this.historyback.push(link);
        ContentShowView.this.historyforward.clear();
        view.loadUrl(link);
      }
      else if (result.action == UrlAction.ACTIONGROUP)
      {
        // Action-group links are sent back through handleUrl as an actionitems: address carrying
        // their parameter.
        LogUtil.handleUrl(ContentShowView.this.context, "actionitems:" + result.param);
      }
      // Always true, so the WebView never navigates by itself; pass-through pages are loaded
      // explicitly above.
      return true;
    }

    /** The loader blocks network pictures while the page loads; they show once it is loaded. */
    @Override
    public void onPageFinished(WebView view, String url)
    {
      view.getSettings().setBlockNetworkImage(false);
    }
  }
}
