/*
 * Builds the comment screen in code: a pull-to-refresh list above a bar that holds the state icon,
 * the input box and the send button. init wires the list's pull listener, the icon and the button,
 * then starts CommentLoadMoreTask for the first page. Each load runs on a new thread, and page
 * decides which page it is; isClearNeeded reports from page whether a load replaces the list or
 * extends it. updateList posts the adapter update and the end of the pull to the main-looper
 * handler. The static accessors expose the view's state to the tasks, the adapter and the dialog
 * listener.
 */
package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CommentInfo;
import unnamed.CommentListAdapter;
import unnamed.CommentListUpdateTask;
import unnamed.CommentLoadMoreTask;
import unnamed.CommentLoadTask;
import unnamed.CommentRefreshBackgroundTask;
import unnamed.CommentRefreshTask;
import unnamed.CommentSubmitTask;
import unnamed.DismissDialogListener2;
import unnamed.ListModel;
import unnamed.LoadingDialog;
import unnamed.RefreshLoadListener;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;
import welvavan.com.client3499656.component.XListView;

/**
 * All comments of an item (list type 222, with approvals) or of a topic (any other type, with
 * replies and the authors' profiles), 20 a page from the item's url: pulled down it loads again,
 * pulled up at its end it loads the next page, and its icon switches between all comments and the
 * user's own. A box below posts a comment or a reply.
 */
public class WeShopCommentListView extends LinearLayout
{
  /** Where the list loads from (its url, "&self=1" added for the user's own) and its type. */
  public static final class Request
  {
    /**
     * Empty until init copies the item's url into it.
     */
    public String url = "";
    public int listType;
  }

  private BaseActivity activity;
  /**
   * Kept apart from request.url, so the plain url stays at hand when the request's url changes.
   */
  private String baseUrl;
  private final Request request = new Request();
  /**
   * Bound to the main looper, so runnables posted from load threads touch the views on the UI
   * thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final ListModel listModel = new ListModel();
  /**
   * Final, so the adapter and every task holding getCommentList's result work on this one list
   * object for the whole life of the view.
   */
  private final ArrayList commentList = new ArrayList();
  private CommentListAdapter commentAdapter;
  /**
   * Holds the latest load's result, which setLoadResult stores and getLoadResult returns.
   */
  private CommentInfo loadResult;
  private final XListView listView;
  private final ImageView stateIcon;
  private final EditText inputEdit;
  private final Button sendButton;
  private InputMethodManager inputManager;
  private LoadingDialog loadingDialog;
  private ProgressDialog progressDialog;
  /**
   * Counts from 1, and onLoadMore raises it before its load thread starts.
   */
  private int page = 1;
  /**
   * Stays 0 until setTotalPages stores it.
   */
  private int totalPages;
  /** True while the user's own comments are listed. */
  private boolean showingOwn;
  private boolean loadingMore;
  /**
   * replyPrefix, replyCommentId and replyUserId hold the reply target, which only their setters
   * change; the two ids are 0 until they are set.
   */
  private String replyPrefix;
  private long replyCommentId;
  private long replyUserId;

  public WeShopCommentListView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    this.listView = new XListView(context, null);
    // A height of 0 with weight 1 lets the list take all the height that the bar leaves.
    addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    LinearLayout bar = new LinearLayout(context);
    addView(bar);
    this.stateIcon = new ImageView(context);
    this.stateIcon.setImageResource(R.drawable.comments_all);
    bar.addView(this.stateIcon);
    this.inputEdit = new EditText(context);
    this.inputEdit.setHint(R.string.comment_hint);
    this.inputEdit.setBackgroundResource(R.drawable.bg_editview);
    // A width of 0 with weight 1 gives the box whatever width the icon and the button leave in the
    // bar.
    bar.addView(this.inputEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    this.sendButton = new Button(context);
    this.sendButton.setText(R.string.comment_send);
    bar.addView(this.sendButton);
  }

  public void init(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.baseUrl = item.url;
    this.request.url = item.url;
    this.request.listType = item.type;
    this.inputManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Kept in a field, so that a click on the state icon can show it again.
    this.loadingDialog = LoadingDialog.show(activity);
    this.progressDialog = new ProgressDialog(activity);
    this.progressDialog.setMessage(activity.getString(R.string.please_wait));
    activity.setHeader(item.title, null);
    // The adapter is handed the same commentList object that getCommentList returns.
    this.commentAdapter = new CommentListAdapter(this, activity, this.listModel, this.commentList);
    this.listView.setAdapter(this.commentAdapter);
    this.listView.setPullLoadEnable(true);
    this.listView.setXListViewListener(new RefreshLoadListener()
    {
      public void onRefresh()
      {
        // Posted rather than run here, so CommentRefreshTask runs on the UI thread.
        WeShopCommentListView.this.handler.post(new CommentRefreshTask(WeShopCommentListView.this));
      }

      public void onLoadMore()
      {
        // Raised before the thread starts, so the task sees the next page number; isClearNeeded is
        // false for every page after 1.
        WeShopCommentListView.this.page++;
        new Thread(new CommentLoadMoreTask(WeShopCommentListView.this)).start();
      }
    });
    this.stateIcon.setOnClickListener(new OnClickListener()
    {
      public void onClick(View view)
      {
        // The dialog is shown on the UI thread before the load thread starts.
        WeShopCommentListView.this.loadingDialog.show();
        new Thread(new CommentLoadTask(WeShopCommentListView.this)).start();
      }
    });
    this.sendButton.setOnClickListener(new OnClickListener()
    {
      public void onClick(View view)
      {
        // Submitting runs on a new thread, away from the main thread.
        new Thread(new CommentSubmitTask(WeShopCommentListView.this)).start();
      }
    });
    // page is still 1 here, so this first load asks for page one and isClearNeeded is true.
    new Thread(new CommentLoadMoreTask(this)).start();
  }

  /** Loads the first page again. */
  public static void refreshComments(WeShopCommentListView view)
  {
    // Reset before the thread starts, so the background task reads 1; after pages 1 to 3 have
    // loaded, isClearNeeded is true again.
    view.page = 1;
    new Thread(new CommentRefreshBackgroundTask(view)).start();
  }

  /** Shows the page just loaded, on the main thread. */
  public static void updateList(final WeShopCommentListView view)
  {
    // Both runnables go to the same handler and run in the order they were posted, so the list is
    // updated before the pull indicators stop.
    view.handler.post(new CommentListUpdateTask(view));
    view.handler.post(new Runnable()
    {
      public void run()
      {
        view.listView.stopRefresh();
        view.listView.stopLoadMore();
      }
    });
  }

  public static void showMessage(WeShopCommentListView view, Context context, String message)
  {
    // A load that failed ends the list's pull, so that the user can pull again.
    view.listView.stopRefresh();
    view.listView.stopLoadMore();
    // DismissDialogListener2 is handed this view, so the OK button's handler can act on it.
    new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.ok, new DismissDialogListener2(view)).show();
  }

  public static BaseActivity getActivity(WeShopCommentListView view)
  {
    return view.activity;
  }

  public static Handler getHandler(WeShopCommentListView view)
  {
    return view.handler;
  }

  public static String getBaseUrl(WeShopCommentListView view)
  {
    return view.baseUrl;
  }

  public static Request getRequest(WeShopCommentListView view)
  {
    return view.request;
  }

  public static ListModel getListModel(WeShopCommentListView view)
  {
    return view.listModel;
  }

  public static ArrayList getCommentList(WeShopCommentListView view)
  {
    return view.commentList;
  }

  public static CommentListAdapter getCommentAdapter(WeShopCommentListView view)
  {
    return view.commentAdapter;
  }

  public static void setCommentAdapter(WeShopCommentListView view, CommentListAdapter adapter)
  {
    view.commentAdapter = adapter;
  }

  public static CommentInfo getLoadResult(WeShopCommentListView view)
  {
    return view.loadResult;
  }

  public static void setLoadResult(WeShopCommentListView view, CommentInfo result)
  {
    view.loadResult = result;
  }

  public static XListView getListView(WeShopCommentListView view)
  {
    return view.listView;
  }

  public static ImageView getStateIcon(WeShopCommentListView view)
  {
    return view.stateIcon;
  }

  public static EditText getInputEdit(WeShopCommentListView view)
  {
    return view.inputEdit;
  }

  public static InputMethodManager getInputManager(WeShopCommentListView view)
  {
    return view.inputManager;
  }

  public static LoadingDialog getLoadingDialog(WeShopCommentListView view)
  {
    return view.loadingDialog;
  }

  public static ProgressDialog getProgressDialog(WeShopCommentListView view)
  {
    return view.progressDialog;
  }

  public static int getPage(WeShopCommentListView view)
  {
    return view.page;
  }

  public static void setPage(WeShopCommentListView view, int page)
  {
    view.page = page;
  }

  public static int getTotalPages(WeShopCommentListView view)
  {
    return view.totalPages;
  }

  public static void setTotalPages(WeShopCommentListView view, int totalPages)
  {
    view.totalPages = totalPages;
  }

  /** The first page replaces the list; later pages extend it. */
  public static boolean isClearNeeded(WeShopCommentListView view)
  {
    // For example, page 1 gives true and page 2 gives false; a page of 0 also gives true.
    return view.page <= 1;
  }

  public static boolean isShowingOwn(WeShopCommentListView view)
  {
    return view.showingOwn;
  }

  public static void setShowingOwn(WeShopCommentListView view, boolean showingOwn)
  {
    view.showingOwn = showingOwn;
  }

  public static void setLoadingMore(WeShopCommentListView view, boolean loadingMore)
  {
    view.loadingMore = loadingMore;
  }

  public static String getReplyPrefix(WeShopCommentListView view)
  {
    return view.replyPrefix;
  }

  public static void setReplyPrefix(WeShopCommentListView view, String prefix)
  {
    view.replyPrefix = prefix;
  }

  public static long getReplyCommentId(WeShopCommentListView view)
  {
    return view.replyCommentId;
  }

  public static void setReplyCommentId(WeShopCommentListView view, long id)
  {
    view.replyCommentId = id;
  }

  public static long getReplyUserId(WeShopCommentListView view)
  {
    return view.replyUserId;
  }

  public static void setReplyUserId(WeShopCommentListView view, long id)
  {
    view.replyUserId = id;
  }
}
