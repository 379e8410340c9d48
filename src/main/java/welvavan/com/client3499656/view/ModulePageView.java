/*
 * Shows a module page made of a scroll view, a custom layout and a WebView. init reads the page id
 * and URL from the ActionItem and configures the WebView. It then shows a loading dialog, posts a
 * layout pass and registers lifecycle, reload and event callbacks on the activity. startLoad runs
 * only while the loading flag is false: it shows the dialog, clears the layout and starts loadTask
 * on a new thread. showChoiceDialog lists the actions of an ActionResult, with optional retry and
 * a closing entry. refreshList makes sure the activity menu holds a type-102 item.
 */
package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;
import welvavan.com.client3499656.component.ModulePageLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ActivityEventListener;
import unnamed.LifecycleListener;
import unnamed.LoadingDialog;
import unnamed.ModuleData;
import unnamed.ModulePageItemClickListener2;
import unnamed.ModulePageLoader;
import unnamed.ModulePageUpdater;
import unnamed.ReloadListener;
import unnamed.WebClient;
import unnamed.WebDownloadListener;

public class ModulePageView extends LinearLayout 
{
	private BaseActivity activity;
	private int pageId;
	private String url;
	private ModuleData data;

	private ScrollView scrollView;
	private ModulePageLayout layout;
	private WebView webView;

	/**
	 * Both handlers are created while the view is built, so they post to the constructing thread's
	 * looper.
	 */
	private Handler uiHandler = new Handler();
	private boolean loading = false;

	private LoadingDialog loadingDialog;
	/**
	 * Menu items for the activity; starts empty and gains entries only in refreshList.
	 */
	private ArrayList items = new ArrayList();

	private Handler handler = new Handler();
	private Runnable loadTask = new ModulePageLoader(this);

	public ModulePageView(Context context)
	{
		super(context);
		inflate(context, R.layout.module_page_view, this);
	}

	public final void init(BaseActivity activity, ActionItem item, ModuleData data)
	{
		this.activity = activity;
		this.pageId = item.moduleId;
		this.url = item.url;
		this.data = data;

		this.scrollView = ((ScrollView)findViewById(R.id.module_page_scroll));
		this.layout = ((ModulePageLayout)findViewById(R.id.module_page_layout));
		this.webView = ((WebView)findViewById(R.id.module_page_web));

		this.webView.setBackgroundColor(getResources().getColor(R.color.module_web_background));
		// LOAD_CACHE_ELSE_NETWORK serves cached content even if expired and uses the network only
		// when nothing is cached.
		this.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setSaveFormData(false);
		this.webView.getSettings().setSavePassword(false);
		this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		this.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// An initial scale of 100 shows the page at 100 percent.
		this.webView.setInitialScale(100);
		this.webView.getSettings().setSupportZoom(false);
		this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
		this.webView.getSettings().setSupportMultipleWindows(false);
		this.webView.getSettings().setUseWideViewPort(false);
		this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		// Images fetched over the network are not loaded while this stays true.
		this.webView.getSettings().setBlockNetworkImage(true);
		this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		this.webView.requestFocusFromTouch();
		this.webView.requestFocus(View.FOCUS_DOWN);
		// Database and DOM storage let page scripts keep data on the device.
		this.webView.getSettings().setDatabaseEnabled(true);
		this.webView.getSettings().setDomStorageEnabled(true);
		this.webView.setDownloadListener(new WebDownloadListener(this));
		// Creates the cookie sync singleton for this activity before the WebViewClient is
		// attached.
		CookieSyncManager.createInstance(activity);
		this.webView.setWebViewClient(new WebClient(this));

		// The dialog appears as soon as init runs; startLoad later reuses this same instance
		// through show().
		this.loadingDialog = LoadingDialog.show(activity);
		// The layout work is posted, so it runs after init returns, once the looper reaches it.
		scheduleLayout();

		// activity.reloadView must already exist or this throws a NullPointerException.
		activity.setLifecycleCallback(new LifecycleListener(this));
		activity.reloadView.setOnReload(new ReloadListener(this));
		activity.setEventCallback(new ActivityEventListener(this));
	}

	private void scheduleLayout()
	{
		this.uiHandler.post(new ModulePageUpdater(this));
	}

	public final void showChoiceDialog(Context context, ActionResult result)
	{
		// E.g. 3 action items with retry shown gives 5 labels: items at 0 to 2, retry at 3, close
		// at 4.
		int count = result.items.size() + 1;
		if (!result.hideRetry.booleanValue())
			count++;
		CharSequence[] labels = new CharSequence[count];
		for (int k = 0; k < result.items.size(); k++)
			labels[k] = ((ActionItem)result.items.get(k)).title;
		// Only filled when count was bumped above, so index length-2 is free; with hideRetry true
		// the slot before the last belongs to an action item.
		if (!result.hideRetry)
			labels[(-2 + labels.length)] = context.getString(R.string.retry);
		// The last slot always holds the closing entry, whatever hideRetry says.
		labels[(-1 + labels.length)] = context.getString(R.string.close);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.dialog_title) + ":" + result.title);
		builder.setIcon(R.drawable.alert_dialog_icon);
		// The listener gets the same result and labels, so it can map a tapped index back to an
		// item, retry or close.
		builder.setItems(labels, new ModulePageItemClickListener2(this, result, context, labels));
		// Any exception from create or show is dropped, so the dialog may simply not appear.
		try
		{
			builder.create().show();
		}
		catch (Exception e)
		{
		}
	}

	public static BaseActivity getActivity(ModulePageView view)
	{
		return view.activity;
	}

	public static ModuleData getData(ModulePageView view)
	{
		return view.data;
	}

	public static ScrollView getScrollView(ModulePageView view)
	{
		return view.scrollView;
	}

	public static WebView getWebView(ModulePageView view)
	{
		return view.webView;
	}

	public static ModulePageLayout getLayout(ModulePageView view)
	{
		return view.layout;
	}

	public static boolean isLoading(ModulePageView view)
	{
		return view.loading;
	}

	public static int getPageId(ModulePageView view)
	{
		return view.pageId;
	}

	public static String getUrl(ModulePageView view)
	{
		return view.url;
	}

	public static Handler getUiHandler(ModulePageView view)
	{
		return view.uiHandler;
	}

	public static void postLayout(ModulePageView view)
	{
		view.scheduleLayout();
	}

	public static LoadingDialog getLoadingDialog(ModulePageView view)
	{
		return view.loadingDialog;
	}

	public static Runnable getLoadTask(ModulePageView view)
	{
		return view.loadTask;
	}

	public static Handler getHandler(ModulePageView view)
	{
		return view.handler;
	}

	public static boolean setLoading(ModulePageView view, boolean loading)
	{
		view.loading = loading;
		return loading;
	}

	/**
	 * The flag is read here but not set; it changes only through setLoading.
	 */
	public static void startLoad(ModulePageView view)
	{
		if (!view.loading)
		{
			view.loadingDialog.show();
			// Old content is removed before the worker starts, so the layout is empty while
			// loading.
			view.layout.removeAllViews();
			new Thread(view.loadTask).start();
		}
	}

	public static void refreshList(ModulePageView view)
	{
		// Append a type-102 item once if the list has none yet
		int found = 0;
		for (int j = 0; j < view.items.size(); j++)
			if (((ActionItem)view.items.get(j)).type == 102)
				found++;
		// Only a count of zero matters; a list that already holds type-102 items is left as it is.
		if (found == 0)
		{
			ActionItem item = new ActionItem();
			item.type = 102;
			view.items.add(item);
		}
		// Sent on every call, whether or not an item was added; the first argument is always null.
		view.activity.setMenuItems(null, view.items);
	}

	public static ModuleData setData(ModulePageView view, ModuleData data)
	{
		view.data = data;
		return data;
	}
}
