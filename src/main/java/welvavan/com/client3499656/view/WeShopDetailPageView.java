/*
 * Builds the whole detail page in code inside a scroll view; init then wires each control to its
 * listener class and starts LoadTask. LoadTask fetches the item detail on a background thread.
 * Back on the UI thread it either shows an alert or hands the parsed ItemDetailInfo to show, which
 * fills the views, starts the picture slide thread when there are two or more pictures, and shows
 * the comments. When the activity's lifecycle callback fires, CommentTask fetches comments again
 * from the detail's more-comments url. The static accessors let the listener and task classes read
 * and change the views and flags, such as the panel's collapsed and animating state and the reply
 * target.
 */
package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ApiConfig;
import unnamed.AutoSlideTask;
import unnamed.CancelTasksCallback;
import unnamed.CommentInfo;
import unnamed.CommentSubmitClickListener;
import unnamed.ExpandClickListener;
import unnamed.FavoriteClickListener;
import unnamed.FirstItemClickListener2;
import unnamed.GridRefreshListener;
import unnamed.HttpClientUtil;
import unnamed.ItemDetailInfo;
import unnamed.LogUtil;
import unnamed.LoggedInUrlClickListener;
import unnamed.OpenUrlClickListener;
import unnamed.PhotoGridAdapter;
import unnamed.PicturesClickListener;
import unnamed.PriceChangeListener;
import unnamed.SecondItemClickListener2;
import unnamed.ShareClickListener3;
import unnamed.DetailCommentAdapter;
import unnamed.ShopItemAdapter;
import unnamed.ThirdItemClickListener2;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;
import welvavan.com.client3499656.component.MyListView;
import welvavan.com.client3499656.component.MyRange;

/**
 * An item's detail page (type 7000; the item's id is its ID): its pictures sliding by, title,
 * price and a quantity with its total, favourites and who has it, buy and share, a panel of its
 * links that folds out, and two tabs: its latest comments, with a box to comment or reply, and
 * its pictures. Its tasks read and write its state through the static accessors below.
 */
public class WeShopDetailPageView extends ScrollView
{
  /** The pictures, moved on by AutoSlideTask from its own thread. */
  public static class ImageGallery extends Gallery
  {
    public ImageGallery(Context context)
    {
      super(context, null);
    }

    public void showNext()
    {
      move(1);
    }

    public void showPrevious()
    {
      move(-1);
    }

    /**
     * post runs each step on the gallery's UI thread, and the position is read inside the
     * runnable, so it is current when the step happens.
     */
    private void move(final int step)
    {
      post(new Runnable()
      {
        public void run()
        {
          int position = getSelectedItemPosition() + step;
          // Steps past either end are dropped: on the last of 4 pictures (position 3), showNext
          // asks for 4, which is not below getCount, so the gallery stays put.
          if ((position >= 0) && (position < getCount()))
            setSelection(position, true);
        }
      });
    }
  }

  private BaseActivity activity;
  private ActionItem item;
  private ItemDetailInfo detail;
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * The two task fields are exposed through getLoadTask and getCommentTask; commentTask is
   * replaced on each reload.
   */
  private AsyncTask loadTask;
  private AsyncTask commentTask;
  /**
   * Set only when show starts the slides; onDetachedFromWindow interrupts it.
   */
  private Thread slideThread;
  private final ImageGallery gallery;
  private final TextView titleText;
  private final TextView priceText;
  private final MyRange countPicker;
  private final TextView totalPriceText;
  private final ImageView favoriteIcon;
  private final View buyButton;
  private final View shareButton;
  private final LinearLayout favoriteSection;
  private final TextView favoriteCountText;
  private final GridView favoriteGrid;
  private final View moreFavoritesButton;
  private final ImageView arrowView;
  private final LinearLayout expandPanel;
  /**
   * Filled in order from the detail's links; buttons beyond the number of links are hidden.
   */
  private final Button[] linkButtons = new Button[3];
  /**
   * tabs[0] is the comments tab and tabs[1] is the pictures tab, matching setTab's argument.
   */
  private final View[] tabs = new View[2];
  private final View picturesButton;
  private final LinearLayout commentLayout;
  private final MyListView commentListView;
  private final LinearLayout emptyLayout;
  private final TextView emptyTextView;
  private final EditText commentInput;
  private final View sendButton;
  private ProgressDialog progressDialog;
  private InputMethodManager inputMethodManager;
  private DetailCommentAdapter commentAdapter;
  private PhotoGridAdapter favoriteAdapter;
  /**
   * slidingBack, touching and animating are changed only through their static setters.
   */
  private boolean slidingBack;
  private boolean touching;
  private boolean animating;
  /** True while the panel is folded in: the next tap folds it out. */
  private Boolean collapsed = Boolean.TRUE;
  /**
   * The reply target's prefix and ids, which only their setters change; the ids are 0 until set.
   */
  private String replyPrefix;
  private long replyCommentId;
  private long replyUserId;

  public WeShopDetailPageView(Context context)
  {
    super(context);
    LinearLayout page = new LinearLayout(context);
    page.setOrientation(LinearLayout.VERTICAL);
    addView(page);
    // The screen width in pixels sizes both the gallery and the favourites grid.
    int width = context.getResources().getDisplayMetrics().widthPixels;
    this.gallery = new ImageGallery(context);
    // The gallery's height is 739/1000 of the width: on a 1080-pixel screen, 1080 * 739 / 1000 =
    // 798 in integer arithmetic.
    page.addView(this.gallery, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width * 739 / 1000));
    // A text id of 0 means no text: the helpers skip setText, and show fills the view later.
    this.titleText = text(page, context, 0);
    LinearLayout row = row(page, context);
    this.priceText = text(row, context, 0);
    this.countPicker = new MyRange(context);
    row.addView(this.countPicker);
    this.totalPriceText = text(row, context, 0);
    row = row(page, context);
    this.favoriteIcon = new ImageView(context);
    row.addView(this.favoriteIcon);
    this.buyButton = button(row, context, R.string.item_buy);
    this.shareButton = button(row, context, R.string.item_share);
    this.favoriteSection = row(page, context);
    this.favoriteCountText = text(this.favoriteSection, context, 0);
    this.favoriteGrid = new GridView(context);
    // Six columns, which matches the check in show that offers more favourites only above 6.
    this.favoriteGrid.setNumColumns(6);
    // The grid takes six eighths of the screen width, for example 810 of 1080 pixels.
    this.favoriteSection.addView(this.favoriteGrid, new LinearLayout.LayoutParams(width * 6 / 8, LinearLayout.LayoutParams.WRAP_CONTENT));
    this.moreFavoritesButton = button(this.favoriteSection, context, R.string.item_more_favorites);
    this.arrowView = new ImageView(context);
    this.arrowView.setImageResource(R.drawable.expand_arrow);
    page.addView(this.arrowView);
    FrameLayout panelFrame = new FrameLayout(context);
    page.addView(panelFrame);
    this.expandPanel = new LinearLayout(context);
    this.expandPanel.setOrientation(LinearLayout.VERTICAL);
    // INVISIBLE keeps the panel's space in the layout, unlike GONE, and the panel starts folded
    // in, in line with collapsed.
    this.expandPanel.setVisibility(INVISIBLE);
    panelFrame.addView(this.expandPanel);
    // Created with no text, since show labels them from the detail's links.
    for (int i = 0; i < 3; i++)
      this.linkButtons[i] = button(this.expandPanel, context, 0);
    row = row(page, context);
    this.tabs[0] = button(row, context, R.string.item_tab_comments);
    this.tabs[1] = button(row, context, R.string.item_tab_pictures);
    this.picturesButton = button(page, context, R.string.item_pictures);
    this.commentLayout = new LinearLayout(context);
    this.commentLayout.setOrientation(LinearLayout.VERTICAL);
    page.addView(this.commentLayout);
    this.commentListView = new MyListView(context);
    this.commentLayout.addView(this.commentListView);
    // This button is not kept in a field, so its listener is set here while the page is built.
    button(this.commentLayout, context, R.string.item_more_comments).setOnClickListener(new OpenUrlClickListener(this));
    this.emptyLayout = row(page, context);
    // The comments tab's empty hint, which setTab shows when the comment list is not visible.
    this.emptyTextView = text(this.emptyLayout, context, R.string.hint_no_new_entry);
    row = row(page, context);
    this.commentInput = new EditText(context);
    this.commentInput.setHint(R.string.comment_hint);
    this.commentInput.setBackgroundResource(R.drawable.bg_editview);
    row.addView(this.commentInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    this.sendButton = button(row, context, R.string.comment_send);
  }

  /**
   * row, text and button each create a view, append it to the parent with default layout params
   * and return it, so the constructor lays out the page from top to bottom.
   */
  private static LinearLayout row(LinearLayout parent, Context context)
  {
    LinearLayout row = new LinearLayout(context);
    parent.addView(row);
    return row;
  }

  private static TextView text(LinearLayout parent, Context context, int text)
  {
    TextView view = new TextView(context);
    if (text != 0)
      view.setText(text);
    parent.addView(view);
    return view;
  }

  private static Button button(LinearLayout parent, Context context, int text)
  {
    Button button = new Button(context);
    if (text != 0)
      button.setText(text);
    parent.addView(button);
    return button;
  }

  public void init(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.item = item;
    this.inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    this.progressDialog = new ProgressDialog(activity);
    this.progressDialog.setMessage(activity.getString(R.string.please_wait));
    activity.setHeader(item.title, null);
    // Both callbacks are handed to the activity, which decides when to run them.
    activity.setStopCallback(new CancelTasksCallback(this));
    activity.setLifecycleCallback(new GridRefreshListener()
    {
      public void onRefresh()
      {
        // Nothing reloads until LoadTask has stored detail and that detail carries a more-comments
        // action, whose url the task then uses.
        if ((WeShopDetailPageView.this.detail != null) && (WeShopDetailPageView.this.detail.comments.moreAction != null))
          WeShopDetailPageView.this.commentTask = new CommentTask().execute();
      }
    });
    this.countPicker.setOnChange(new PriceChangeListener(this));
    this.favoriteIcon.setOnClickListener(new FavoriteClickListener(this));
    this.buyButton.setOnClickListener(new LoggedInUrlClickListener(this));
    this.shareButton.setOnClickListener(new ShareClickListener3(this));
    this.arrowView.setOnClickListener(new ExpandClickListener(this));
    this.linkButtons[0].setOnClickListener(new FirstItemClickListener2(this));
    this.linkButtons[1].setOnClickListener(new SecondItemClickListener2(this));
    this.linkButtons[2].setOnClickListener(new ThirdItemClickListener2(this));
    this.picturesButton.setOnClickListener(new PicturesClickListener(this));
    for (int i = 0; i < 2; i++)
    {
      // Copied into a final local, so each listener keeps its own index, 0 or 1.
      final int tab = i;
      this.tabs[i].setOnClickListener(new OnClickListener()
      {
        public void onClick(View view)
        {
          setTab(tab);
        }
      });
    }
    this.sendButton.setOnClickListener(new CommentSubmitClickListener(this));
    // Starts on the comments tab; at this point the comment list is still visible, so the empty
    // hint stays hidden.
    setTab(0);
    // The load starts only after every listener is set.
    this.loadTask = new LoadTask().execute();
  }

  /** The page is gone (its activity destroyed): the pictures stop sliding. */
  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    // Null when show never started the slides, as with an item that has one picture or a load that
    // failed.
    if (this.slideThread != null)
      this.slideThread.interrupt();
  }

  /** Shows the comments (0) or the pictures entry (1). */
  public void setTab(int tab)
  {
    this.commentLayout.setVisibility(tab == 0 ? VISIBLE : GONE);
    // The empty hint appears only on the comments tab, and only while the list is hidden, which
    // showComments does when there are no comments.
    this.emptyLayout.setVisibility((tab == 0) && (this.commentListView.getVisibility() != VISIBLE) ? VISIBLE : GONE);
    this.picturesButton.setVisibility(tab == 1 ? VISIBLE : GONE);
    this.tabs[0].setSelected(tab == 0);
    this.tabs[1].setSelected(tab == 1);
  }

  /** Loads the item's detail. */
  private final class LoadTask extends AsyncTask<Object, Object, Object>
  {
    @Override
    protected Object doInBackground(Object... params)
    {
      try
      {
        // Joins the base url, the item detail path with ApiConfig's extension, the item's id and
        // the common params; item id 42, for example, gives ...?ItemId=42 followed by those
        // params.
        String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/item/WsItemDetail." + ApiConfig.extension + "?ItemId=" + getItemId(WeShopDetailPageView.this) + ApiConfig.getCommonParams(activity);
        return new ItemDetailInfo(HttpClientUtil.request(activity, url, 0, true, true));
      }
      catch (Exception e)
      {
        // Any failure returns its message in place of a detail, so onPostExecute tells the two
        // apart by type; a null message reaches the alert as the text null through String.valueOf.
        return e.getMessage();
      }
    }

    @Override
    protected void onPostExecute(Object result)
    {
      // Three outcomes: an exception's message, a reply whose status is not successful, or a
      // detail to show.
      if (!(result instanceof ItemDetailInfo))
        showMessage(WeShopDetailPageView.this, activity, String.valueOf(result));
      else if (!((ItemDetailInfo)result).statusInfo.success)
        showMessage(WeShopDetailPageView.this, activity, ((ItemDetailInfo)result).statusInfo.message);
      else
        show((ItemDetailInfo)result);
    }
  }

  /** Loads the latest comments again, when the page shows again. */
  private final class CommentTask extends AsyncTask<Object, Object, CommentInfo>
  {
    @Override
    protected CommentInfo doInBackground(Object... params)
    {
      try
      {
        // Passes the more-comments url with the arguments 1 and 3; a failure is logged and yields
        // null.
        return LogUtil.fetchComments(activity, detail.comments.moreAction.url, 1, 3);
      }
      catch (Exception e)
      {
        LogUtil.log("WeShopDetailPageView", String.valueOf(e.getMessage()));
        return null;
      }
    }

    @Override
    protected void onPostExecute(CommentInfo result)
    {
      // A null or failed result leaves the comments already shown as they are.
      if ((result != null) && result.status.success)
      {
        // Only the comment list inside the stored detail is replaced, and the rest of the page is
        // not redrawn.
        detail.comments.comments = result.comments;
        showComments();
      }
    }
  }

  private void show(ItemDetailInfo detail)
  {
    this.detail = detail;
    // An empty title keeps the header that init set from the item.
    if (detail.title.length() > 0)
      this.activity.setHeader(detail.title, null);
    this.gallery.setAdapter(new ShopItemAdapter(this, detail.item.imageUrls));
    // One picture needs no sliding, so no thread is started; with 2 or more, AutoSlideTask runs on
    // a daemon thread.
    if (detail.item.imageUrls.size() > 1)
    {
      this.slideThread = new Thread(new AutoSlideTask(this));
      this.slideThread.setDaemon(true);
      this.slideThread.start();
    }
    this.titleText.setText(detail.item.title);
    // For example, a price of 5 shows as the symbol followed by 5.00, formatted in the default
    // locale.
    this.priceText.setText(detail.item.currency.symbol + String.format("%.2f", Double.valueOf(detail.item.price)));
    // Runs the change listener once by hand, so the total matches the picker's starting value
    // before the user touches it.
    new PriceChangeListener(this).onValueChanged(this.countPicker.getValue());
    this.favoriteIcon.setImageResource(detail.item.favorited ? R.drawable.favorite_on : R.drawable.favorite_off);
    updateFavoriteCount(this);
    this.favoriteSection.setVisibility(detail.item.favoriteUsers.isEmpty() ? GONE : VISIBLE);
    // The grid shows six faces, so the more button appears only when the count is over 6: 7
    // favourites show it and 6 do not.
    this.moreFavoritesButton.setVisibility(detail.item.favoriteCount > 6 ? VISIBLE : GONE);
    this.favoriteAdapter = new PhotoGridAdapter(this, detail.item.favoriteUsers);
    this.favoriteGrid.setAdapter(this.favoriteAdapter);
    // When the server sends no buy action, the buy button is hidden.
    this.buyButton.setVisibility(detail.buyAction == null ? GONE : VISIBLE);
    for (int i = 0; i < 3; i++)
    {
      // At most three links get buttons: with two links, buttons 0 and 1 show their titles and
      // button 2 is hidden.
      boolean shown = i < detail.itemDetails.links.size();
      this.linkButtons[i].setVisibility(shown ? VISIBLE : GONE);
      if (shown)
        this.linkButtons[i].setText(detail.itemDetails.links.get(i).action.title);
    }
    showComments();
  }

  private void showComments()
  {
    // An empty list hides the list view, so the setTab call below shows the empty hint.
    boolean none = this.detail.comments.comments.isEmpty();
    this.commentListView.setVisibility(none ? GONE : VISIBLE);
    // A new adapter is built each time, because CommentTask may have replaced the comment list
    // object.
    this.commentAdapter = new DetailCommentAdapter(this, this.detail.comments.comments);
    this.commentListView.setAdapter(this.commentAdapter);
    // Brings the comments tab forward again after each load or reload.
    setTab(0);
  }

  public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message)
  {
    // With a null listener, OK only closes the alert.
    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, null).show();
  }

  public static void updateFavoriteCount(WeShopDetailPageView view)
  {
    // Reads detail, so it needs a loaded detail; the string resource formats the count it is given
    // as its argument.
    view.favoriteCountText.setText(view.activity.getString(R.string.item_favorite_count, Integer.valueOf(view.detail.item.favoriteCount)));
  }

  /** Moves the folding panel down by delta pixels (up when negative). */
  public static void movePanel(WeShopDetailPageView view, int delta)
  {
    // Adds to the current translation, so repeated calls add up: starting from 0, moves of 30 and
    // then -10 leave the panel 20 pixels down.
    view.expandPanel.setTranslationY(view.expandPanel.getTranslationY() + delta);
  }

  public static BaseActivity getActivity(WeShopDetailPageView view)
  {
    return view.activity;
  }

  public static long getItemId(WeShopDetailPageView view)
  {
    return view.item.id;
  }

  public static ItemDetailInfo getDetail(WeShopDetailPageView view)
  {
    return view.detail;
  }

  /**
   * The share action is the ActionItem the page was opened with.
   */
  public static ActionItem getShareAction(WeShopDetailPageView view)
  {
    return view.item;
  }

  /**
   * The price of one unit, read from detail, so it can be used only after show has stored the
   * detail.
   */
  public static double getUnitPrice(WeShopDetailPageView view)
  {
    return view.detail.item.price;
  }

  public static Handler getHandler(WeShopDetailPageView view)
  {
    return view.handler;
  }

  public static AsyncTask getLoadTask(WeShopDetailPageView view)
  {
    return view.loadTask;
  }

  public static AsyncTask getCommentTask(WeShopDetailPageView view)
  {
    return view.commentTask;
  }

  public static ImageGallery getGallery(WeShopDetailPageView view)
  {
    return view.gallery;
  }

  public static MyRange getCountPicker(WeShopDetailPageView view)
  {
    return view.countPicker;
  }

  public static TextView getTotalPriceText(WeShopDetailPageView view)
  {
    return view.totalPriceText;
  }

  public static ImageView getFavoriteIcon(WeShopDetailPageView view)
  {
    return view.favoriteIcon;
  }

  public static LinearLayout getFavoriteSection(WeShopDetailPageView view)
  {
    return view.favoriteSection;
  }

  public static GridView getFavoriteGrid(WeShopDetailPageView view)
  {
    return view.favoriteGrid;
  }

  public static View getMoreFavoritesButton(WeShopDetailPageView view)
  {
    return view.moreFavoritesButton;
  }

  public static PhotoGridAdapter getFavoriteAdapter(WeShopDetailPageView view)
  {
    return view.favoriteAdapter;
  }

  public static void setFavoriteAdapter(WeShopDetailPageView view, PhotoGridAdapter adapter)
  {
    view.favoriteAdapter = adapter;
  }

  public static ImageView getArrowView(WeShopDetailPageView view)
  {
    return view.arrowView;
  }

  public static LinearLayout getExpandPanel(WeShopDetailPageView view)
  {
    return view.expandPanel;
  }

  public static LinearLayout getCommentLayout(WeShopDetailPageView view)
  {
    return view.commentLayout;
  }

  public static ListView getCommentListView(WeShopDetailPageView view)
  {
    return view.commentListView;
  }

  public static LinearLayout getEmptyLayout(WeShopDetailPageView view)
  {
    return view.emptyLayout;
  }

  public static TextView getEmptyTextView(WeShopDetailPageView view)
  {
    return view.emptyTextView;
  }

  public static DetailCommentAdapter getCommentAdapter(WeShopDetailPageView view)
  {
    return view.commentAdapter;
  }

  public static void setCommentAdapter(WeShopDetailPageView view, DetailCommentAdapter adapter)
  {
    view.commentAdapter = adapter;
  }

  public static EditText getCommentInput(WeShopDetailPageView view)
  {
    return view.commentInput;
  }

  public static ProgressDialog getProgressDialog(WeShopDetailPageView view)
  {
    return view.progressDialog;
  }

  public static InputMethodManager getInputMethodManager(WeShopDetailPageView view)
  {
    return view.inputMethodManager;
  }

  public static boolean isSlidingBack(WeShopDetailPageView view)
  {
    return view.slidingBack;
  }

  public static void setSlidingBack(WeShopDetailPageView view, boolean slidingBack)
  {
    view.slidingBack = slidingBack;
  }

  public static void setTouching(WeShopDetailPageView view, boolean touching)
  {
    view.touching = touching;
  }

  public static boolean isAnimating(WeShopDetailPageView view)
  {
    return view.animating;
  }

  public static void setAnimating(WeShopDetailPageView view, boolean animating)
  {
    view.animating = animating;
  }

  /**
   * Returns the boxed Boolean as it is stored; it starts as TRUE.
   */
  public static Boolean isCollapsed(WeShopDetailPageView view)
  {
    return view.collapsed;
  }

  public static void setCollapsed(WeShopDetailPageView view, Boolean collapsed)
  {
    view.collapsed = collapsed;
  }

  public static String getReplyPrefix(WeShopDetailPageView view)
  {
    return view.replyPrefix;
  }

  public static void setReplyPrefix(WeShopDetailPageView view, String prefix)
  {
    view.replyPrefix = prefix;
  }

  public static long getReplyCommentId(WeShopDetailPageView view)
  {
    return view.replyCommentId;
  }

  public static void setReplyCommentId(WeShopDetailPageView view, long id)
  {
    view.replyCommentId = id;
  }

  public static long getReplyUserId(WeShopDetailPageView view)
  {
    return view.replyUserId;
  }

  public static void setReplyUserId(WeShopDetailPageView view, long id)
  {
    view.replyUserId = id;
  }
}
