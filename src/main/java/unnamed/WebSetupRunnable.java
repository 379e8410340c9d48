/*
 * Sets up the HTML page screen on the UI thread after the popup step. It stores the control bar
 * views on the activity and hides the bar. When pageConfig.showControls is set it wires the button
 * and touch handlers, and otherwise it hides the buttons. It then configures the WebView, attaches
 * its clients and the JavaScript bridge, and loads pageConfig.url. Listeners receive this runnable
 * and reach the activity through parent.activity.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import welvavan.com.client3499656.HtmlModeActivity;
import welvavan.com.client3499656.JavascriptInterface;
import welvavan.com.client3499656.R;

final class WebSetupRunnable implements Runnable
{
	final AdvPopupRunnable parent;
	
	WebSetupRunnable(AdvPopupRunnable runnable)
	{
		this.parent = runnable;
	}
	
	public final void run()
	{
		// 初始化控件参数
		parent.activity.title = "";
		// The title starts empty and the url comes from pageConfig; the loadUrl and log call at
		// the end read this field.
		parent.activity.url = parent.activity.pageConfig.url;
		HtmlModeActivity.setControlLayout(parent.activity, (LinearLayout)parent.activity.findViewById(R.id.llContrlLayout));
		HtmlModeActivity.setAddButton(parent.activity, (ImageView)parent.activity.findViewById(R.id.ivContrlAdd));
		HtmlModeActivity.setAppButton(parent.activity, (ImageView)parent.activity.findViewById(R.id.ivContrlApp));
		HtmlModeActivity.setStoreButton(parent.activity, (ImageView)parent.activity.findViewById(R.id.ivContrlStore));
		HtmlModeActivity.setShareButton(parent.activity, (ImageView)parent.activity.findViewById(R.id.ivContrlShare));
		HtmlModeActivity.setFavoriteButton(parent.activity, (ImageView)parent.activity.findViewById(R.id.ivContrlShoucang));
		HtmlModeActivity.setSettingButton(parent.activity, (ImageView)parent.activity.findViewById(R.id.ivContrlSetting));
		// 隐藏控件区
		HtmlModeActivity.getControlLayout(parent.activity).setVisibility(View.GONE);
		// 注册控件点击事件（后退、前进、刷新、关闭）
		if(parent.activity.pageConfig.showControls)
		{
			HtmlModeActivity.getBackButton(parent.activity).setOnClickListener(new BackClickListener(this));
			HtmlModeActivity.getForwardButton(parent.activity).setOnClickListener(new ForwardClickListener(this));
			HtmlModeActivity.getRefreshButton(parent.activity).setOnClickListener(new RefreshClickListener(this));
			HtmlModeActivity.getBackButton(parent.activity).setOnClickListener(new CloseClickListener(this));
			HtmlModeActivity.getBackButton(parent.activity).setOnTouchListener(new HtmlModeTouchListener(this));
			HtmlModeActivity.getMenuButton(parent.activity).setOnTouchListener(new HtmlModeDragTouchListener(this));
		}
		else
		{
			HtmlModeActivity.getBackButton(parent.activity).setVisibility(View.GONE);
			HtmlModeActivity.getMenuButton(parent.activity).setVisibility(View.GONE);
			HtmlModeActivity.getMenuButton(parent.activity).setVisibility(View.GONE);
		}
		
		// The webView field is assigned here, and BackClickListener reads it at click time, so a
		// click only works once this line has run.
		parent.activity.webView = (WebView)parent.activity.findViewById(R.id.wvWebView);					
		parent.activity.webView.getSettings().setJavaScriptEnabled(true);
		parent.activity.webView.getSettings().setSaveFormData(false);
		parent.activity.webView.getSettings().setSavePassword(false);
		parent.activity.webView.getSettings().setSupportZoom(false);
		parent.activity.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		parent.activity.webView.requestFocus(View.FOCUS_DOWN);
		// Database and DOM storage are enabled for page scripts, while form data and passwords are
		// not saved.
		parent.activity.webView.getSettings().setDatabaseEnabled(true);
		parent.activity.webView.getSettings().setDomStorageEnabled(true);

		parent.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		parent.activity.webView.setOnTouchListener(new FocusTouchListener(this));
		parent.activity.webView.setDownloadListener(new DownloadStartListener(this));
		parent.activity.webView.getSettings().setSupportMultipleWindows(false);

		parent.activity.webView.getSettings().setUseWideViewPort(true);
		parent.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		parent.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		// 注册供页面调用的JS接口
		parent.activity.webView.addJavascriptInterface(new JavascriptInterface(parent.activity), "zhuievent");
		// The bridge is added before loadUrl, so page scripts can reach it as zhuievent from the
		// first load on.
		parent.activity.webView.setWebViewClient(new ZhuiWebViewClient(this));
		// 先不加载网络图片
		parent.activity.webView.getSettings().setBlockNetworkImage(true);
		parent.activity.webView.loadUrl(parent.activity.url);				
		LogUtil.log("ZhuiDebug", parent.activity.url);
	}

}
