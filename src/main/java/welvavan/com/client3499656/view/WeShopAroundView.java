/*
 * Builds a search bar and a shop list in code. init attaches listener objects, starts a background
 * fetch of the city list and starts a location client. The first location fix stops the client,
 * stores the coordinates and runs loadTask on a new thread. loadTask and the other helper classes
 * share this view's page, keyword, city, result and loading state through the static accessors.
 * Answers reach the screen through notifyUpdate, which posts a refresh to the main-thread handler.
 */
package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CityItem;
import unnamed.DismissClickListener3;
import unnamed.ListModel;
import unnamed.LogUtil;
import unnamed.SearchEditorActionListener;
import unnamed.SearchFocusClickListener;
import unnamed.SearchTextWatcher;
import unnamed.ShopAroundResult;
import unnamed.ShopCityAdapter;
import unnamed.ShopCityClickListener;
import unnamed.ShopItemClickListener;
import unnamed.ShopListAdapter;
import unnamed.ShopLoadRunnable;
import unnamed.ShopRefreshRunnable;
import unnamed.ShopScrollListener;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * The shops around the user (type 14002), nearest first, 10 a page, the next page loaded when the
 * list is scrolled to its end; found by name with the search box, narrowed to a place picked in
 * the city dialog. The list loads once the user's position is known.
 */
public class WeShopAroundView extends LinearLayout
{
  /** The shop list: tells its scroll listener where it stands, and knows its scroll state. */
  public static final class ShopList extends ListView implements AbsListView.OnScrollListener
  {
    /**
     * Assigned in init; scroll callbacks that arrive before then are not forwarded.
     */
    private unnamed.OnScrollListener listener;
    /**
     * The last state given to onScrollStateChanged, one of AbsListView's SCROLL_STATE_ constants;
     * it is 0, idle, until the first change.
     */
    private int scrollState;

    ShopList(Context context)
    {
      super(context);
      // The list registers itself, so a later setOnScrollListener call from outside would replace
      // it and end both the forwarding and the state tracking.
      setOnScrollListener(this);
    }

    public int getScrollState()
    {
      return this.scrollState;
    }

    public void onScrollStateChanged(AbsListView view, int state)
    {
      this.scrollState = state;
    }

    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount)
    {
      if (this.listener != null)
        this.listener.onScroll(firstVisible, visibleCount, totalCount);
    }
  }

  /**
   * Static, so it is shared by every instance and refers to the most recently shown city dialog.
   */
  private static Dialog cityDialog;
  public InputMethodManager inputManager;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private BaseActivity activity;
  private final ShopList listView;
  private final EditText searchEdit;
  private final ImageView clearButton;
  private final TextView cityText;
  private ShopListAdapter adapter;
  private final ListModel model = new ListModel();
  private final ArrayList shops = new ArrayList();
  private final ArrayList cities = new ArrayList();
  private ShopAroundResult result;
  private CityItem selectedCity;
  /**
   * A single Runnable object: init starts it on a new Thread, and getLoadTask hands the same
   * object out.
   */
  private final Runnable loadTask = new ShopLoadRunnable(this);
  private LocationClient locationClient;
  private String keyword = "";
  private double latitude;
  private double longitude;
  /**
   * Pages are numbered from 1.
   */
  private int pageIndex = 1;
  private int totalPages;
  /**
   * -1 means no position has been stored yet.
   */
  private int lastVisible = -1;
  private boolean loading;

  public WeShopAroundView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    LinearLayout bar = new LinearLayout(context);
    addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    this.cityText = new TextView(context);
    this.cityText.setText(R.string.all_cities);
    this.cityText.setPadding(16, 16, 16, 16);
    bar.addView(this.cityText);
    this.clearButton = new ImageView(context);
    // Starts with the system search icon.
    this.clearButton.setImageResource(android.R.drawable.ic_menu_search);
    bar.addView(this.clearButton);
    this.searchEdit = new EditText(context);
    this.searchEdit.setHint(R.string.promt_inputshop);
    this.searchEdit.setSingleLine(true);
    this.searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    // The cursor starts hidden; taps on the box go to the click listener set in init.
    this.searchEdit.setCursorVisible(false);
    // Zero width with weight 1 gives the box all the bar space left after the city label and the
    // icon.
    bar.addView(this.searchEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    this.listView = new ShopList(context);
    // Zero height with weight 1 lets the list fill the screen below the bar.
    addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
  }

  public final void init(final BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.inputManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    activity.setHeader(item.title, null);
    // Set directly on the private field, which Java allows because ShopList is nested in this
    // class.
    this.listView.listener = new ShopScrollListener(this);
    this.listView.setOnItemClickListener(new ShopItemClickListener(this));
    this.searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
    this.searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    this.searchEdit.setOnClickListener(new SearchFocusClickListener(this));
    this.cityText.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        showCities();
      }
    });
    new Thread()
    {
      public void run()
      {
        try
        {
          // Fetched off the main thread; the places are added on the main thread, so cities only
          // changes there.
          final ArrayList places = LogUtil.requestCityList(activity, 0).cities;
          WeShopAroundView.this.handler.post(new Runnable()
          {
            public void run()
            {
              WeShopAroundView.this.cities.addAll(places);
            }
          });
        }
        catch (Exception e)
        {
          // On failure cities stays empty, and the city dialog then shows an empty list.
          e.printStackTrace();
        }
      }
    }.start();
    // The first page loads at the first position found.
    this.locationClient = new LocationClient(activity);
    this.locationClient.registerLocationListener(new BDLocationListener()
    {
      public void onReceiveLocation(BDLocation location)
      {
        // Stopping at the first fix means only one load is started from location updates.
        WeShopAroundView.this.locationClient.stop();
        WeShopAroundView.this.latitude = location.getLatitude();
        WeShopAroundView.this.longitude = location.getLongitude();
        // The first load runs on a new thread rather than inside the location callback.
        new Thread(WeShopAroundView.this.loadTask).start();
      }

      public void onReceivePoi(BDLocation location)
      {
      }
    });
    this.locationClient.start();
    // start() comes first; requestLocation then asks the running client for a fix.
    this.locationClient.requestLocation();
  }

  /** The places to narrow the list to. */
  private void showCities()
  {
    ListView list = new ListView(this.activity);
    list.setAdapter(new ShopCityAdapter(this, this.activity, this.cities));
    list.setOnItemClickListener(new ShopCityClickListener(this));
    // Each call builds a new dialog and replaces the static reference; the adapter is given the
    // cities list as it stands.
    cityDialog = new AlertDialog.Builder(this.activity).setTitle(R.string.choose_city).setView(list)
      .setNegativeButton(R.string.close, new DismissClickListener3(this)).show();
  }

  /** The server's message, in a dialog. */
  public static void showError(WeShopAroundView view, BaseActivity activity, String message)
  {
    // The OK button's listener is given this view.
    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new DismissClickListener3(view)).show();
  }

  /** Shows the latest answer (on the main thread). */
  public static void notifyUpdate(WeShopAroundView view)
  {
    // Safe to call from the load thread: the refresh runs on the main looper.
    view.handler.post(new ShopRefreshRunnable(view));
  }

  /**
   * Static accessors and setters through which the load, refresh and listener classes share this
   * view's state.
   */
  public static BaseActivity getActivity(WeShopAroundView view)
  {
    return view.activity;
  }

  public static ShopList getListView(WeShopAroundView view)
  {
    return view.listView;
  }

  public static ShopListAdapter getAdapter(WeShopAroundView view)
  {
    return view.adapter;
  }

  public static void setAdapter(WeShopAroundView view, ShopListAdapter adapter)
  {
    view.adapter = adapter;
  }

  public static ListModel getModel(WeShopAroundView view)
  {
    return view.model;
  }

  public static ArrayList getShops(WeShopAroundView view)
  {
    return view.shops;
  }

  public static ShopAroundResult getResult(WeShopAroundView view)
  {
    return view.result;
  }

  public static void setResult(WeShopAroundView view, ShopAroundResult result)
  {
    view.result = result;
  }

  public static CityItem getSelectedCity(WeShopAroundView view)
  {
    return view.selectedCity;
  }

  public static void setSelectedCity(WeShopAroundView view, CityItem city)
  {
    view.selectedCity = city;
  }

  public static ArrayList getCities(WeShopAroundView view)
  {
    return view.cities;
  }

  public static Dialog getCityDialog()
  {
    return cityDialog;
  }

  public static TextView getCityText(WeShopAroundView view)
  {
    return view.cityText;
  }

  public static EditText getSearchEdit(WeShopAroundView view)
  {
    return view.searchEdit;
  }

  public static View getClearButton(WeShopAroundView view)
  {
    return view.clearButton;
  }

  public static String getKeyword(WeShopAroundView view)
  {
    return view.keyword;
  }

  public static void setKeyword(WeShopAroundView view, String keyword)
  {
    view.keyword = keyword;
  }

  public static double getLatitude(WeShopAroundView view)
  {
    return view.latitude;
  }

  public static double getLongitude(WeShopAroundView view)
  {
    return view.longitude;
  }

  /**
   * setPageIndex, getCurrentPage and incrementPage all act on pageIndex; setting it to 1 puts
   * paging back at its starting value.
   */
  public static void setPageIndex(WeShopAroundView view, int page)
  {
    view.pageIndex = page;
  }

  public static int getCurrentPage(WeShopAroundView view)
  {
    return view.pageIndex;
  }

  public static void incrementPage(WeShopAroundView view)
  {
    view.pageIndex++;
  }

  /**
   * Despite its name, this stores its argument in totalPages, which getTotalPages returns.
   */
  public static void setTotalCount(WeShopAroundView view, int pages)
  {
    view.totalPages = pages;
  }

  public static int getTotalPages(WeShopAroundView view)
  {
    return view.totalPages;
  }

  public static int getLastVisible(WeShopAroundView view)
  {
    return view.lastVisible;
  }

  public static void setLastVisible(WeShopAroundView view, int position)
  {
    view.lastVisible = position;
  }

  public static boolean isLoading(WeShopAroundView view)
  {
    return view.loading;
  }

  /**
   * The flag is only stored here; the code that starts and ends a load must set and clear it.
   */
  public static void setLoading(WeShopAroundView view, boolean loading)
  {
    view.loading = loading;
  }

  public static Runnable getLoadTask(WeShopAroundView view)
  {
    return view.loadTask;
  }
}
