package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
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

/**
 * Page view holding a native layout and a WebView; helpers reach its private state through the
 * static accessors.
 */
public class ModulePageView extends LinearLayout 
{
	private BaseActivity activity;
	private int pageId;
	private String url;
	private ModuleData data;

	private ScrollView scrollView;
	private ModulePageLayout layout;
	private WebView webView;

	private Handler uiHandler = new Handler();
	private boolean loading = false;

	private LoadingDialog loadingDialog;
	private ArrayList items = new ArrayList();

	private Handler handler = new Handler();
	private Runnable loadTask = new ModulePageLoader(this);

	public ModulePageView(Context context)
	{
		super(context);
		inflate(context, R.layout.module_page_view, this);
	}

	public final void init(BaseActivity paramActivity, ActionItem paramActionItem, ModuleData paramModuleData)
	{
		this.activity = paramActivity;
		this.pageId = paramActionItem.moduleId;
		this.url = paramActionItem.url;
		this.data = paramModuleData;

		this.scrollView = ((ScrollView)findViewById(R.id.module_page_scroll));
		this.layout = ((ModulePageLayout)findViewById(R.id.module_page_layout));
		this.webView = ((WebView)findViewById(R.id.module_page_web));

		this.webView.setBackgroundColor(getResources().getColor(R.color.module_web_background));
		// Cache mode is set twice with the same value; removing one line changes nothing.
		this.webView.getSettings().setCacheMode(1);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setSaveFormData(false);
		this.webView.getSettings().setSavePassword(false);
		this.webView.setScrollBarStyle(0);
		this.webView.getSettings().setCacheMode(1);
		this.webView.setInitialScale(100);
		this.webView.getSettings().setSupportZoom(false);
		this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
		this.webView.getSettings().setSupportMultipleWindows(false);
		this.webView.getSettings().setUseWideViewPort(false);
		this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		// Network images stay blocked here; anything that wants them shown must unblock them
		// later.
		this.webView.getSettings().setBlockNetworkImage(true);
		this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		this.webView.requestFocusFromTouch();
		this.webView.requestFocus(130);
		this.webView.getSettings().setDatabaseEnabled(true);
		this.webView.getSettings().setDomStorageEnabled(true);
		this.webView.setDownloadListener(new WebDownloadListener(this));
		CookieSyncManager.createInstance(paramActivity);
		this.webView.setWebViewClient(new WebClient(this));

		// The dialog is shown before the first layout pass is posted, so it is visible while the
		// page builds.
		this.loadingDialog = LoadingDialog.show(activity);
		scheduleLayout();

		// These callbacks replace whatever the activity held before, so only the most recently
		// initialised view receives them.
		paramActivity.setLifecycleCallback(new LifecycleListener(this));
		paramActivity.reloadView.setOnReload(new ReloadListener(this));
		paramActivity.setEventCallback(new ActivityEventListener(this));
	}

	private void scheduleLayout()
	{
		this.uiHandler.post(new ModulePageUpdater(this));
	}

	public final void showChoiceDialog(Context paramContext, ActionResult paramActionResult)
	{
		// One slot per action item plus one for the closing entry; e.g. 3 items give 4 slots, or 5
		// when the extra entry is kept.
		int j = paramActionResult.items.size() + 1;
		if (!paramActionResult.hideRetry.booleanValue())
			j++;
		CharSequence[] arrayOfCharSequence = new CharSequence[j];
		for (int k = 0; k < paramActionResult.items.size(); k++)
			arrayOfCharSequence[k] = ((ActionItem)paramActionResult.items.get(k)).title;
		// Only filled when j was bumped above, so index length-2 is free; with hideRetry true
		// the slot before the last belongs to an action item.
		if (!paramActionResult.hideRetry)
			arrayOfCharSequence[(-2 + arrayOfCharSequence.length)] = paramContext.getString(R.string.retry);
		// The last slot always holds the closing entry, whatever hideRetry says.
		arrayOfCharSequence[(-1 + arrayOfCharSequence.length)] = paramContext.getString(R.string.close);
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramContext);
		localBuilder.setTitle(paramContext.getString(R.string.dialog_title) + ":" + paramActionResult.title);
		localBuilder.setIcon(R.drawable.alert_dialog_icon);
		localBuilder.setItems(arrayOfCharSequence, new ModulePageItemClickListener2(this, paramActionResult, paramContext, arrayOfCharSequence));
		// Failures from create() or show() are swallowed, so the dialog may simply not appear.
		try
		{
			localBuilder.create().show();
		}
		catch (Exception localException)
		{
		}
	}

	public static BaseActivity getActivity(ModulePageView paramModulePageView)
	{
		return paramModulePageView.activity;
	}

	public static ModuleData getData(ModulePageView paramModulePageView)
	{
		return paramModulePageView.data;
	}

	public static ScrollView getScrollView(ModulePageView paramModulePageView)
	{
		return paramModulePageView.scrollView;
	}

	public static WebView getWebView(ModulePageView paramModulePageView)
	{
		return paramModulePageView.webView;
	}

	public static ModulePageLayout getLayout(ModulePageView paramModulePageView)
	{
		return paramModulePageView.layout;
	}

	public static boolean isLoading(ModulePageView paramModulePageView)
	{
		return paramModulePageView.loading;
	}

	public static int getPageId(ModulePageView paramModulePageView)
	{
		return paramModulePageView.pageId;
	}

	public static String getUrl(ModulePageView paramModulePageView)
	{
		return paramModulePageView.url;
	}

	public static Handler getUiHandler(ModulePageView paramModulePageView)
	{
		return paramModulePageView.uiHandler;
	}

	public static void postLayout(ModulePageView paramModulePageView)
	{
		paramModulePageView.scheduleLayout();
	}

	public static LoadingDialog getLoadingDialog(ModulePageView paramModulePageView)
	{
		return paramModulePageView.loadingDialog;
	}

	public static Runnable getLoadTask(ModulePageView paramModulePageView)
	{
		return paramModulePageView.loadTask;
	}

	public static Handler getHandler(ModulePageView paramModulePageView)
	{
		return paramModulePageView.handler;
	}

	public static boolean setLoading(ModulePageView paramModulePageView, boolean paramBoolean)
	{
		paramModulePageView.loading = paramBoolean;
		return paramBoolean;
	}

	public static void startLoad(ModulePageView paramModulePageView)
	{
		// Does nothing while a load is flagged; the flag is only changed through setLoading, so
		// the load task must set and clear it or repeat calls each start a thread.
		if (!paramModulePageView.loading)
		{
			paramModulePageView.loadingDialog.show();
			// The layout is emptied before the worker thread starts, so a stale page is never
			// shown beside the new one.
			paramModulePageView.layout.removeAllViews();
			new Thread(paramModulePageView.loadTask).start();
		}
	}

	public static void refreshList(ModulePageView paramModulePageView)
	{
		// Append a type-102 item once if the list has none yet
		int i = 0;
		for (int j = 0; j < paramModulePageView.items.size(); j++)
			if (((ActionItem)paramModulePageView.items.get(j)).type == 102)
				i++;
		if (i == 0)
		{
			ActionItem localActionItem = new ActionItem();
			localActionItem.type = 102;
			paramModulePageView.items.add(localActionItem);
		}
		paramModulePageView.activity.setMenuItems(null, paramModulePageView.items);
	}

	public static ModuleData setData(ModulePageView paramModulePageView, ModuleData paramModuleData)
	{
		paramModulePageView.data = paramModuleData;
		return paramModuleData;
	}
}
