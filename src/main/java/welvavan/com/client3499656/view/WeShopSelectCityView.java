/*
 * Shows one level of the place picker as a list. init reads the level and the path taken so far
 * from the intent. If the intent supplies that level's places, they are shown at once; otherwise
 * provinces are fetched on a worker thread and posted to the main thread. CityListAdapter receives
 * this view, and deeper levels report back through CitySelectResultHandler. The progress dialog is
 * created here but only handed out through the accessor.
 */
package welvavan.com.client3499656.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.CitySelectResultHandler;
import unnamed.LogUtil;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * The city picker (type 200005), one level a screen: 0 provinces, 1 cities, 2 districts. A level
 * after the first gets its places ("cityListInfo", led by the path taken: "preCity") and its
 * "level"; the first loads the provinces. Choosing a district gives back the path (result 10000).
 */
public class WeShopSelectCityView extends LinearLayout
{
  private BaseActivity activity;
  private int level;
  private ArrayList preCities;
  private ProgressDialog progressDialog;
  private final Handler handler = new Handler(Looper.getMainLooper());

  public WeShopSelectCityView(Context context)
  {
    super(context);
    inflate(context, R.layout.weshop_select_city, this);
  }

  public final void init(final BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    Intent intent = activity.getIntent();
    // A missing extra means level 0, the first screen.
    this.level = intent.getIntExtra("level", 0);
    // At the first level this is an empty list rather than null, so getPreCities never returns
    // null.
    this.preCities = intent.hasExtra("preCity") ? intent.getParcelableArrayListExtra("preCity") : new ArrayList();
    // Only built and given its message here; showing and closing it is left to whoever calls
    // getProgressDialog.
    this.progressDialog = new ProgressDialog(activity);
    this.progressDialog.setMessage(activity.getString(R.string.content_loading));
    activity.setActivityResultListener(new CitySelectResultHandler(this));
    CityListResult given = (CityListResult)intent.getSerializableExtra("cityListInfo");
    if (given != null)
    {
      showCities(given.cities);
      // Returning keeps the province request below from replacing the list that was given.
      return;
    }
    new Thread()
    {
      public void run()
      {
        try
        {
          // Asked with 0, the first level, on this worker thread; the list is shown through the
          // main-looper handler.
          final CityListResult provinces = LogUtil.requestCityList(activity, 0);
          handler.post(new Runnable()
          {
            public void run()
            {
              showCities(provinces.cities);
            }
          });
        }
        catch (Exception e)
        {
          // A failure is only printed: the list stays empty and no message is shown.
          e.printStackTrace();
        }
      }
    }.start();
  }

  /**
   * Each call sets a new adapter, replacing the whole list.
   */
  private void showCities(ArrayList cities)
  {
    ((ListView)findViewById(R.id.city_list)).setAdapter(new CityListAdapter(this, this.activity, cities));
  }

  public static BaseActivity getActivity(WeShopSelectCityView view) { return view.activity; }
  public static int getLevel(WeShopSelectCityView view) { return view.level; }
  public static ArrayList getPreCities(WeShopSelectCityView view) { return view.preCities; }
  public static ProgressDialog getProgressDialog(WeShopSelectCityView view) { return view.progressDialog; }
}
