/*
 * Builds its layout in code: a column with the message list over the input bar, and over it a
 * hidden preview panel with arrow, image, title, price and close button. init stores the activity
 * and chat item, hooks a scroll listener to the list, makes the panel take taps, registers done
 * and result listeners with the activity, and starts the shared load task on a new thread.
 * onHistoryLoaded adds the page's products to a copy-on-write list and posts LoadHistoryResultTask
 * to the main-looper handler. Paging state, the message list and the preview parts live here and
 * are exposed through static accessors that take the view as their first argument.
 */
package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ChatMessage;
import unnamed.ConfirmDismissListener;
import unnamed.FinishListener;
import unnamed.HistoryResponse;
import unnamed.LoadHistoryResultTask;
import unnamed.LoadHistoryTask;
import unnamed.MessageHost;
import unnamed.MessageListAdapter;
import unnamed.MessageScrollListener;
import unnamed.NoOpClickListener3;
import unnamed.ResultCodeListener;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * A chat with one user (the item's url holds "&ToUID=.."): 10 messages a page, newest page
 * first, older pages at the top; an input bar sends a message; a message that names a product
 * can show it in a panel. Tells its opener (result 60235) that the recent list may have changed.
 */
public class WeShopMessageHistroyListView extends FrameLayout
{
  /**
   * Public field, not assigned anywhere in this class.
   */
  public MessageListAdapter adapter;
  private BaseActivity activity;
  private ActionItem chatInfo;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final ListView listView;
  private final MessageHost inputBar;
  private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  private final ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
  /**
   * Copy-on-write lets the list be read from one thread while onHistoryLoaded adds a page's
   * products from another, without locking.
   */
  private final List products = new java.util.concurrent.CopyOnWriteArrayList();
  /**
   * One task instance for the view; each start wraps it in a new Thread, since a Thread can run
   * only once.
   */
  private final LoadHistoryTask loadTask = new LoadHistoryTask(this);
  private HistoryResponse historyResponse;
  /**
   * Both times start as empty strings, not null.
   */
  private String lastTime = "";
  private String earliestTime = "";
  /**
   * Paging starts at page 1.
   */
  private int page = 1;
  private int pageCount;
  /**
   * Volatile, so a change made on one thread is seen by the others without locking.
   */
  private volatile boolean loading;
  private final LinearLayout previewPanel;
  private final ImageView previewArrow;
  private final ImageView previewImage;
  private final TextView previewTitle;
  private final TextView previewPrice;
  private final Button previewClose;

  public WeShopMessageHistroyListView(Context context)
  {
    super(context);
    LinearLayout column = new LinearLayout(context);
    column.setOrientation(LinearLayout.VERTICAL);
    addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    this.listView = new ListView(context);
    // Height 0 with weight 1 gives the list all the height the input bar leaves.
    column.addView(this.listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    this.inputBar = new MessageHost(context, this);
    column.addView(this.inputBar);
    this.previewPanel = new LinearLayout(context);
    this.previewPanel.setOrientation(LinearLayout.VERTICAL);
    this.previewPanel.setGravity(Gravity.CENTER_HORIZONTAL);
    this.previewPanel.setBackgroundResource(R.color.page_background);
    // The panel starts hidden and takes no layout space until made visible.
    this.previewPanel.setVisibility(GONE);
    // Added to the FrameLayout after the column, so it is drawn over the list, at the top by
    // FrameLayout's default gravity.
    addView(this.previewPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    this.previewArrow = new ImageView(context);
    this.previewArrow.setImageResource(R.drawable.expand_arrow);
    this.previewPanel.addView(this.previewArrow);
    this.previewImage = new ImageView(context);
    // The image starts with a 0 by 0 size and takes no space until its layout params change.
    this.previewPanel.addView(this.previewImage, new LinearLayout.LayoutParams(0, 0));
    this.previewTitle = new TextView(context);
    this.previewPanel.addView(this.previewTitle);
    this.previewPrice = new TextView(context);
    this.previewPanel.addView(this.previewPrice);
    this.previewClose = new Button(context);
    this.previewClose.setText(R.string.close);
    this.previewPanel.addView(this.previewClose);
  }

  public final void init(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.chatInfo = item;
    this.listView.setOnScrollListener(new MessageScrollListener(this));
    // Taps on the open preview stay on it.
    this.previewPanel.setOnClickListener(new NoOpClickListener3(this));
    activity.setDoneListener(new FinishListener(this));
    activity.setResultListener(new ResultCodeListener(this));
    // The first page is requested off the UI thread as soon as init runs.
    new Thread(this.loadTask).start();
  }

  /** A page arrived with a good status: its products become known and it is shown. */
  public static void onHistoryLoaded(WeShopMessageHistroyListView view)
  {
    // historyResponse must be set before this call; products are added before the UI task is
    // posted, so that task sees them.
    view.products.addAll(view.historyResponse.products);
    // Showing the page is handed to the UI thread, since this may run on the loading thread.
    view.handler.post(new LoadHistoryResultTask(view));
  }

  public static void showError(WeShopMessageHistroyListView view, Context context, String message)
  {
    // A dialog with the message and one OK button, and no title.
    new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.ok, new ConfirmDismissListener(view)).show();
  }

  public static BaseActivity getActivity(WeShopMessageHistroyListView view)
  {
    return view.activity;
  }

  public static Handler getHandler(WeShopMessageHistroyListView view)
  {
    return view.handler;
  }

  public static ListView getListView(WeShopMessageHistroyListView view)
  {
    return view.listView;
  }

  public static MessageHost getInputBar(WeShopMessageHistroyListView view)
  {
    return view.inputBar;
  }

  public static ActionItem getChatInfo(WeShopMessageHistroyListView view)
  {
    return view.chatInfo;
  }

  public static DateFormat getDateFormat(WeShopMessageHistroyListView view)
  {
    return view.dateFormat;
  }

  public static String getLastTime(WeShopMessageHistroyListView view)
  {
    return view.lastTime;
  }

  public static void setLastTime(WeShopMessageHistroyListView view, String time)
  {
    view.lastTime = time;
  }

  public static String getEarliestTime(WeShopMessageHistroyListView view)
  {
    return view.earliestTime;
  }

  public static void setEarliestTime(WeShopMessageHistroyListView view, String time)
  {
    view.earliestTime = time;
  }

  public static ArrayList<ChatMessage> getMessages(WeShopMessageHistroyListView view)
  {
    return view.messages;
  }

  public static HistoryResponse getHistoryResponse(WeShopMessageHistroyListView view)
  {
    return view.historyResponse;
  }

  public static void setHistoryResponse(WeShopMessageHistroyListView view, HistoryResponse response)
  {
    view.historyResponse = response;
  }

  public static int getPage(WeShopMessageHistroyListView view)
  {
    return view.page;
  }

  public static void setPage(WeShopMessageHistroyListView view, int page)
  {
    view.page = page;
  }

  public static void nextPage(WeShopMessageHistroyListView view)
  {
    // Moves on by one page; nothing here checks it against pageCount.
    view.page++;
  }

  public static int getPageCount(WeShopMessageHistroyListView view)
  {
    return view.pageCount;
  }

  public static void setPageCount(WeShopMessageHistroyListView view, int pageCount)
  {
    view.pageCount = pageCount;
  }

  public static boolean isLoading(WeShopMessageHistroyListView view)
  {
    return view.loading;
  }

  public static void setLoading(WeShopMessageHistroyListView view, boolean loading)
  {
    view.loading = loading;
  }

  public static LoadHistoryTask getLoadTask(WeShopMessageHistroyListView view)
  {
    return view.loadTask;
  }

  public static List getProducts(WeShopMessageHistroyListView view)
  {
    return view.products;
  }

  public static View getPreviewPanel(WeShopMessageHistroyListView view)
  {
    return view.previewPanel;
  }

  public static View getPreviewArrow(WeShopMessageHistroyListView view)
  {
    return view.previewArrow;
  }

  public static ImageView getPreviewImage(WeShopMessageHistroyListView view)
  {
    return view.previewImage;
  }

  public static TextView getPreviewTitle(WeShopMessageHistroyListView view)
  {
    return view.previewTitle;
  }

  public static TextView getPreviewPrice(WeShopMessageHistroyListView view)
  {
    return view.previewPrice;
  }

  public static View getPreviewClose(WeShopMessageHistroyListView view)
  {
    return view.previewClose;
  }
}
