/*
 * A shop's item list with a search box above it, both built in code. init wires the touch, pull
 * and screen callbacks and then calls refreshView, which resets the paging and calls search.
 * search clears the items, builds a SearchItemsLoader for the keyword, tag and category, and runs
 * it on a thread. loadNextPage moves currentPage forward and runs that same loader again. The
 * loader and the other helpers share this view's state through the static accessors: the item
 * lists, the adapter, the page numbers and the fullReload and loadingMore flags.
 */
package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Timer;

import unnamed.ActionItem;
import unnamed.GridLoadCallback;
import unnamed.KeyboardToggleTask;
import unnamed.LoadingDialog;
import unnamed.RefreshLoadListener;
import unnamed.SearchAdapter;
import unnamed.SearchBoxTouchHandler;
import unnamed.SearchBoxTouchListener;
import unnamed.SearchItemsLoader;
import unnamed.SearchLayoutRunnable;
import unnamed.ShopHomeDismissListener;
import unnamed.ShopHomeRefreshRunnable;
import unnamed.ShopHomeUpdateRunnable;
import unnamed.ShopSearchEditorListener;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;
import welvavan.com.client3499656.component.XListView;

/**
 * A shop's home (type 200010; the item's params name the shop): its items, two to a row, 20 a
 * page, with a search box that opens when tapped and closes again when the page is touched while
 * it is empty. Pulling the list down, or the screen's refresh, loads it again from its first page;
 * pulling it up at its end loads the next page.
 */
public class WeShopShopHomeView extends LinearLayout
{
  private BaseActivity activity;
  private ActionItem shopInfo;
  /**
   * Final and only ever cleared by search, so the same list persists across pages.
   */
  private final ArrayList allItems = new ArrayList();
  private ArrayList displayItems = new ArrayList();
  private SearchAdapter itemAdapter;
  /**
   * The latest search's loader, run again for each next page; it is null until the first search.
   */
  private SearchItemsLoader loader;
  private final EditText searchEdit;
  private final XListView listView;
  private BaseMenuBar menuPanel;
  private LoadingDialog loadingDialog;
  private String keyword = "";
  /** Sent as the search's category (cid); 0 searches the whole shop. */
  private long categoryId;
  /**
   * Zero is the first page; refreshView resets it to 0, and loadNextPage increases it before each
   * load.
   */
  private int currentPage;
  private int pageCount;
  /**
   * Set by search and read back through isFullReload.
   */
  private boolean fullReload;
  /**
   * Blocks a second next-page load until something outside clears it with setLoadingMore; until
   * then, no more pages load.
   */
  private boolean loadingMore;
  private boolean searching;
  /**
   * Stops openSearchBox from running again while the box is already open; cleared from outside
   * with setKeyboardVisible.
   */
  private boolean keyboardVisible;

  public WeShopShopHomeView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    RelativeLayout searchBar = new RelativeLayout(context);
    addView(searchBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    this.searchEdit = new EditText(context);
    this.searchEdit.setHint(R.string.shop_search_hint);
    this.searchEdit.setSingleLine(true);
    this.searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    // While not focusable, a tap arrives as a click and opens the box through openSearchBox
    // instead of bringing up the keyboard straight away.
    this.searchEdit.setFocusable(false);
    searchBar.addView(this.searchEdit, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    this.listView = new XListView(context, null);
    // A height of 0 with weight 1 makes the list take all the space below the search bar.
    addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
  }

  public void init(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.shopInfo = item;
    // Looked up in the activity's layout, not in this view.
    this.menuPanel = (BaseMenuBar)activity.findViewById(R.id.menu_bar);
    // Shown at once for the first load; search shows it again for each new search.
    this.loadingDialog = LoadingDialog.show(activity);
    this.searchEdit.setOnEditorActionListener(new ShopSearchEditorListener(this));
    this.searchEdit.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        openSearchBox();
      }
    });
    // Touches on the list and touches passed along by the activity both go to the search-box
    // handlers.
    this.listView.setOnTouchListener(new SearchBoxTouchListener(this));
    activity.setTouchEventCallback(new SearchBoxTouchHandler(this));
    this.listView.setPullLoadEnable(true);
    this.listView.setXListViewListener(new RefreshLoadListener()
    {
      public void onRefresh()
      {
        // Posted onto this view's queue rather than run directly inside the callback.
        post(new ShopHomeUpdateRunnable(WeShopShopHomeView.this));
      }

      public void onLoadMore()
      {
        loadNextPage();
      }
    });
    activity.setEventCallback(new GridLoadCallback()
    {
      public void onLoad()
      {
        // Also posted, like the pull-down refresh.
        post(new ShopHomeRefreshRunnable(WeShopShopHomeView.this));
      }
    });
    activity.setHeader(item.title, null);
    refreshView(this);
  }

  /** Widens the search box to the whole bar, and brings up the keyboard for it. */
  private void openSearchBox()
  {
    // A second tap while the box is open does nothing.
    if (this.keyboardVisible)
      return;
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.searchEdit.getLayoutParams();
    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
    // The wider layout is applied in a posted runnable.
    post(new SearchLayoutRunnable(this, params));
    this.searchEdit.setFocusableInTouchMode(true);
    this.searchEdit.setFocusable(true);
    this.searchEdit.requestFocus();
    this.keyboardVisible = true;
    // Runs 200 ms later, after the focus request; every call creates a new Timer.
    new Timer().schedule(new KeyboardToggleTask(this), 200);
  }

  private void loadNextPage()
  {
    // Stops the footer first, so it stops even when no page is loaded.
    this.listView.stopLoadMore();
    // Nothing loads while a page load is running, when the list is marked as on its last page, or
    // before any search has made a loader.
    if (this.loadingMore || this.listView.lastPage || (this.loader == null))
      return;
    this.loadingMore = true;
    this.currentPage++;
    // The same loader runs again with its own keyword, tag and category; only currentPage has
    // changed.
    new Thread(this.loader).start();
  }

  /** Searches the shop's items for keyword (all items for ""), from the first page. */
  public void search(String keyword, String tag, long categoryId)
  {
    // Cleared before the load, so its first page starts a fresh list instead of adding to the old
    // one.
    this.allItems.clear();
    this.itemAdapter = null;
    this.fullReload = true;
    this.loadingDialog.show();
    // Replaces the previous loader, so later pages follow this search. The keyword is passed only
    // to the loader; the keyword field is left unchanged.
    this.loader = new SearchItemsLoader(this, categoryId, tag, keyword);
    new Thread(this.loader).start();
  }

  /** Loads all the shop's items again from the first page. */
  public static void refreshView(WeShopShopHomeView view)
  {
    // Stops the pull-down header, then resets paging to page 0.
    view.listView.stopRefresh();
    view.searching = false;
    view.currentPage = 0;
    // Uses the categoryId field, which is 0, the whole shop, unless something else sets it.
    view.search("", "", view.categoryId);
  }

  /** The items two to a row. */
  public static ArrayList groupItems(WeShopShopHomeView view, ArrayList items)
  {
    ArrayList rows = new ArrayList();
    for (int i = 0; i < items.size(); i += 2)
      rows.add(new ArrayList(items.subList(i, Math.min(i + 2, items.size()))));
    return rows;
  }

  public static void showMessage(WeShopShopHomeView view, BaseActivity activity, String message)
  {
    // The OK button's listener is given this view.
    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new ShopHomeDismissListener(view)).show();
  }

  public static BaseActivity getActivity(WeShopShopHomeView view)
  {
    return view.activity;
  }

  /** The item that opened the shop: its params name the shop. */
  public static ActionItem getShopInfo(WeShopShopHomeView view)
  {
    return view.shopInfo;
  }

  public static ArrayList getAllItems(WeShopShopHomeView view)
  {
    return view.allItems;
  }

  public static ArrayList getDisplayItems(WeShopShopHomeView view)
  {
    return view.displayItems;
  }

  public static void setDisplayItems(WeShopShopHomeView view, ArrayList items)
  {
    view.displayItems = items;
  }

  public static SearchAdapter getItemAdapter(WeShopShopHomeView view)
  {
    return view.itemAdapter;
  }

  public static void setItemAdapter(WeShopShopHomeView view, SearchAdapter adapter)
  {
    view.itemAdapter = adapter;
  }

  public static View getContentLayout(WeShopShopHomeView view)
  {
    // The content layout is this view itself.
    return view;
  }

  public static XListView getListView(WeShopShopHomeView view)
  {
    return view.listView;
  }

  public static EditText getSearchEdit(WeShopShopHomeView view)
  {
    return view.searchEdit;
  }

  public static BaseMenuBar getMenuPanel(WeShopShopHomeView view)
  {
    return view.menuPanel;
  }

  public static LoadingDialog getLoadingDialog(WeShopShopHomeView view)
  {
    return view.loadingDialog;
  }

  public static String getKeyword(WeShopShopHomeView view)
  {
    return view.keyword;
  }

  public static void setKeyword(WeShopShopHomeView view, String keyword)
  {
    view.keyword = keyword;
  }

  public static long getCategoryId(WeShopShopHomeView view)
  {
    return view.categoryId;
  }

  public static int getCurrentPage(WeShopShopHomeView view)
  {
    return view.currentPage;
  }

  public static void setCurrentPage(WeShopShopHomeView view, int page)
  {
    view.currentPage = page;
  }

  public static int getPageCount(WeShopShopHomeView view)
  {
    return view.pageCount;
  }

  public static void setPageCount(WeShopShopHomeView view, int count)
  {
    view.pageCount = count;
  }

  public static boolean isFullReload(WeShopShopHomeView view)
  {
    return view.fullReload;
  }

  public static void setFullReload(WeShopShopHomeView view, boolean fullReload)
  {
    view.fullReload = fullReload;
  }

  public static boolean isLoadingMore(WeShopShopHomeView view)
  {
    return view.loadingMore;
  }

  public static void setLoadingMore(WeShopShopHomeView view, boolean loadingMore)
  {
    view.loadingMore = loadingMore;
  }

  public static void setSearching(WeShopShopHomeView view, boolean searching)
  {
    view.searching = searching;
  }

  public static void setKeyboardVisible(WeShopShopHomeView view, boolean visible)
  {
    view.keyboardVisible = visible;
  }
}
