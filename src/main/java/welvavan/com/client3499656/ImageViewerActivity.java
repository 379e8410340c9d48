/*
 * Shows the picture whose address arrives in the Intent's "SourceID" extra, inside a WebView set
 * up to zoom and to fit the page to the screen, with a close button and a two-item action grid.
 * onCreate attaches the WebView's clients and listeners before loadUrl runs, so the first load
 * already goes through them. Helper classes outside this class read the address back through
 * getImageUrl. The control bar is shown once the load has been started.
 */
package welvavan.com.client3499656;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.FinishActivityListener;
import unnamed.ImageListAdapter;
import unnamed.ImageViewerClickListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageWebViewClient;
import unnamed.ProgressChromeClient;
import welvavan.com.client3499656.component.ControlBar;

/**
 * The picture at "SourceID" full screen, zoomable, with a control bar: close, home and save.
 */
public class ImageViewerActivity extends Activity
{
  public ControlBar controlBar;
  private String imageUrl;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Window features have to be requested before setContentView; Android throws if content was
    // set first.
    requestWindowFeature(Window.FEATURE_PROGRESS);
    setContentView(R.layout.image_viewer);
    this.imageUrl = getIntent().getStringExtra("SourceID");
    this.controlBar = (ControlBar)findViewById(R.id.viewer_control_bar);
    WebView webView = (WebView)findViewById(R.id.viewer_web);
    webView.getSettings().setSupportZoom(true);
    webView.getSettings().setBuiltInZoomControls(true);
    // Wide viewport together with overview mode makes the page open zoomed out to the screen's
    // width, with zoom available from there.
    webView.getSettings().setUseWideViewPort(true);
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.setWebViewClient(new ImageWebViewClient(this));
    webView.setWebChromeClient(new ProgressChromeClient(this));
    webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
    webView.setOnClickListener(new ImageViewerClickListener(this));
    findViewById(R.id.viewer_close).setOnClickListener(new FinishActivityListener(this));
    // Each grid entry is an ActionItem with only its type set; the other fields keep their
    // defaults.
    ArrayList actions = new ArrayList();
    actions.add(action(100));
    actions.add(action(105));
    GridView grid = (GridView)findViewById(R.id.viewer_actions);
    grid.setAdapter(new ImageListAdapter(this, this, actions));
    grid.setOnTouchListener(new ImageViewerTouchListener(this));
    // Called after every client and listener is set, so none of the first load's callbacks fall to
    // the WebView's defaults.
    webView.loadUrl(this.imageUrl);
    this.controlBar.show();
  }

  private static ActionItem action(int type)
  {
    ActionItem item = new ActionItem();
    item.type = type;
    return item;
  }

  /**
   * Static accessor for the private address; it is null when the Intent carried no SourceID, since
   * getStringExtra returns null for a missing key.
   */
  public static String getImageUrl(ImageViewerActivity activity)
  {
    return activity.imageUrl;
  }
}
