/*
 * Shows the user's latest message threads as a list that grows page by page. The layout is a list
 * that fills the space above a loading label. init stores the activity, registers a
 * ResultRefreshListener and runs LoadPageTask on a new thread. Helper classes read and write this
 * view's private state only through the static accessors. Scrolling forwards its counts to
 * ListScrollLoadListener. onLoadSuccess clears the loading flag, copies the page count from the
 * stored result and posts ShowListRunnable to the main thread.
 */
package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.DismissDialogListener4;
import unnamed.ListModel;
import unnamed.ListScrollLoadListener;
import unnamed.LoadPageTask;
import unnamed.MessageLastAdapter;
import unnamed.MessageListResult;
import unnamed.ResultRefreshListener;
import unnamed.ShowListRunnable;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * The user's recent conversations, 20 a page, the next page loaded when scrolled to the end; a
 * row opens its chat, and the list loads again when a chat says it changed something.
 */
public class WeShopMessageLastListView extends LinearLayout
{
  private BaseActivity activity;
  /**
   * Bound to the main looper, so any thread can post view updates through it.
   */
  private final Handler uiHandler = new Handler(Looper.getMainLooper());
  private final ListView listView;
  private final TextView loadingView;
  /**
   * Rows gathered across pages. The field is final, so getItems always hands out this same list
   * object and callers change it in place.
   */
  private final ArrayList items = new ArrayList();
  private final ListModel adapterExtra = new ListModel();
  private MessageLastAdapter adapter;
  /**
   * The parse pattern includes the year and the seconds. The output pattern keeps only month, day,
   * hours and minutes. Both are exposed through getInputFormat and getOutputFormat.
   */
  private final DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  private final DateFormat outputFormat = new SimpleDateFormat("MM-dd HH:mm");
  /**
   * Built with this view during field initialisation. The same Runnable is started in init and can
   * be fetched through getLoadTask to run again.
   */
  private final LoadPageTask loadTask = new LoadPageTask(this);
  private MessageListResult result;
  /**
   * One-based and starts at 1. Nothing here checks it against pageCount.
   */
  private int page = 1;
  /**
   * Stays 0 until the first onLoadSuccess copies it from the result.
   */
  private int pageCount;
  /**
   * Volatile, so a write made on one thread is seen by reads on another, such as the scroll
   * callback on the UI thread.
   */
  private volatile boolean loading;

  public WeShopMessageLastListView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    this.listView = new ListView(context);
    // Zero height with weight 1, so the list takes all the space the loading label leaves.
    addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    this.loadingView = new TextView(context);
    this.loadingView.setText(R.string.list_loading);
    // Added visible. showMessage hides it.
    addView(this.loadingView);
    final ListScrollLoadListener scrollListener = new ListScrollLoadListener(this);
    // Only onScroll's three counts are passed on; changes of scroll state are ignored.
    this.listView.setOnScrollListener(new AbsListView.OnScrollListener()
    {
      public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount)
      {
        scrollListener.onScroll(firstVisible, visibleCount, totalCount);
      }

      public void onScrollStateChanged(AbsListView view, int state)
      {
      }
    });
  }

  /**
   * Must run before any loading. The activity is stored first because helpers reach it through
   * getActivity. The item is not read here.
   */
  public final void init(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    activity.setActivityResultListener(new ResultRefreshListener(this));
    // The first page loads on a plain background thread, not on the UI thread.
    new Thread(this.loadTask).start();
  }

  /** A page arrived with a good status: shows it on the main thread. */
  public static void onLoadSuccess(WeShopMessageLastListView view)
  {
    view.loading = false;
    // Needs a result set beforehand through setResult, with a non-null pageInfo; otherwise this
    // line throws.
    view.pageCount = view.result.pageInfo.pageCount;
    // The view update is posted rather than run inline, so this method may be called from the
    // loading thread.
    view.uiHandler.post(new ShowListRunnable(view));
  }

  public static void showMessage(WeShopMessageLastListView view, Context context, String message)
  {
    // Hides the loading label before the alert opens.
    view.loadingView.setVisibility(View.GONE);
    new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.ok, new DismissDialogListener4(view)).show();
  }

  /**
   * The static accessors from here on do no checks. Each one only reads or writes the named field.
   */
  public static BaseActivity getActivity(WeShopMessageLastListView view)
  {
    return view.activity;
  }

  public static Handler getUiHandler(WeShopMessageLastListView view)
  {
    return view.uiHandler;
  }

  public static ListView getListView(WeShopMessageLastListView view)
  {
    return view.listView;
  }

  public static TextView getLoadingView(WeShopMessageLastListView view)
  {
    return view.loadingView;
  }

  public static List getItems(WeShopMessageLastListView view)
  {
    return view.items;
  }

  public static MessageLastAdapter getAdapter(WeShopMessageLastListView view)
  {
    return view.adapter;
  }

  public static void setListAdapter(WeShopMessageLastListView view, MessageLastAdapter adapter)
  {
    view.adapter = adapter;
  }

  public static ListModel getAdapterExtra(WeShopMessageLastListView view)
  {
    return view.adapterExtra;
  }

  public static DateFormat getInputFormat(WeShopMessageLastListView view)
  {
    return view.inputFormat;
  }

  public static DateFormat getOutputFormat(WeShopMessageLastListView view)
  {
    return view.outputFormat;
  }

  public static int getPage(WeShopMessageLastListView view)
  {
    return view.page;
  }

  public static void setPage(WeShopMessageLastListView view, int page)
  {
    view.page = page;
  }

  /**
   * Adds one to the page with no upper bound, for example page 1 becomes 2.
   */
  public static void increasePage(WeShopMessageLastListView view)
  {
    view.page++;
  }

  public static int getPageCount(WeShopMessageLastListView view)
  {
    return view.pageCount;
  }

  public static boolean isLoading(WeShopMessageLastListView view)
  {
    return view.loading;
  }

  public static void setLoading(WeShopMessageLastListView view, boolean loading)
  {
    view.loading = loading;
  }

  public static MessageListResult getResult(WeShopMessageLastListView view)
  {
    return view.result;
  }

  public static void setResult(WeShopMessageLastListView view, MessageListResult result)
  {
    view.result = result;
  }

  public static LoadPageTask getLoadTask(WeShopMessageLastListView view)
  {
    return view.loadTask;
  }
}
