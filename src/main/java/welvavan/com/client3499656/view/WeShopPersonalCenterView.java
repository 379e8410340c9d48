package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.DynamicPage;
import unnamed.GridLoadCallback;
import unnamed.GridRefreshListener;
import unnamed.ItemInfo;
import unnamed.LogUtil;
import unnamed.PairItem;
import unnamed.PairListAdapter;
import unnamed.PersonalCenterListAdapter;
import unnamed.PersonalTabClickListener;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;
import welvavan.com.client3499656.component.RoundImageView;

/**
 * A user's home page (type 200009, "&hpUid=" in the item's params names the user): the user with
 * how many people they follow and how many follow them, and two tabs: what the user did, and the
 * user's products two to a row. Coming back after one of its rows was opened loads it again.
 */
public class WeShopPersonalCenterView extends LinearLayout
{
  private BaseActivity activity;
  private ActionItem item;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final ListView listView;
  private final View indicator;
  private PersonalCenterListAdapter dynamicAdapter;
  private PairListAdapter productAdapter;
  private boolean navigatedAway;

  public WeShopPersonalCenterView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    inflate(context, R.layout.weshop_personal_center, this);
    this.listView = (ListView)findViewById(R.id.pc_list);
    this.indicator = findViewById(R.id.pc_indicator);
  }

  public final void init(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.item = item;
    // The marker is half the screen wide, one half for each tab. moveBy shifts it in pixels.
    this.indicator.getLayoutParams().width = activity.screenWidth / 2;
    findViewById(R.id.pc_tab_dynamic).setOnClickListener(new PersonalTabClickListener(this, 0));
    findViewById(R.id.pc_tab_products).setOnClickListener(new PersonalTabClickListener(this, 1));
    final WeShopPersonalCenterView view = this;
    // A return reloads only after setNavigatedAway(true). The flag is cleared first, so one return
    // gives one load.
    activity.setLifecycleCallback(new GridRefreshListener()
    {
      public void onRefresh()
      {
        if (view.navigatedAway)
        {
          view.navigatedAway = false;
          load(view);
        }
      }
    });
    // This callback reloads every time, with no flag.
    activity.setEventCallback(new GridLoadCallback()
    {
      public void onLoad()
      {
        load(view);
      }
    });
    load(this);
  }

  /** Loads the page on a worker thread and shows it; a refusal or an error is told in a dialog. */
  public static void load(final WeShopPersonalCenterView view)
  {
    new Thread()
    {
      public void run()
      {
        try
        {
          final DynamicPage page = LogUtil.fetchHomePage(view.activity, view.item);
          view.handler.post(new Runnable()
          {
            public void run()
            {
              if (page.status.success)
                view.show(page);
              else
                view.alert(page.status.message);
            }
          });
        }
        catch (final Exception e)
        {
          // Failures are posted too, because the dialog needs the UI thread. The message may be
          // null.
          view.handler.post(new Runnable()
          {
            public void run()
            {
              view.alert(e.getMessage());
            }
          });
        }
      }
    }.start();
  }

  private void show(DynamicPage page)
  {
    // The avatar is asked for at 60dp in pixels, which is also the size it is shown at.
    int size = DensityUtil.dpToPx(this.activity, 60);
    this.activity.imageLoader.displayImage(this.activity, LogUtil.getImageUrl(this.activity, page.user.avatar, size), (RoundImageView)findViewById(R.id.pc_avatar), this.activity.defaultAvatar, size, size, null, 0);
    ((TextView)findViewById(R.id.pc_name)).setText(page.user.name);
    ((TextView)findViewById(R.id.pc_counts)).setText(this.activity.getString(R.string.follow_counts, page.user.followingCount, page.user.followerCount));
    ArrayList pairs = new ArrayList();
    // Products go two to a row: 5 products make 3 rows, and the last row's right side is null.
    for (int i = 0; i < page.products.size(); i += 2)
    {
      PairItem pair = new PairItem(this);
      pair.left = (ItemInfo)page.products.get(i);
      pair.right = (i + 1 < page.products.size()) ? (ItemInfo)page.products.get(i + 1) : null;
      pairs.add(pair);
    }
    // This is read before productAdapter is replaced, so a reload keeps the product tab if it was
    // showing.
    boolean products = (this.listView.getAdapter() != null) && (this.listView.getAdapter() == this.productAdapter);
    this.dynamicAdapter = new PersonalCenterListAdapter(this, this.activity, page.items);
    this.productAdapter = new PairListAdapter(this, this.activity, pairs);
    showTab(this, products ? 1 : 0);
  }

  private void alert(String message)
  {
    new AlertDialog.Builder(this.activity).setMessage(message).setPositiveButton(R.string.close, null).show();
  }

  /** Shows what the user did (tab 0) or the user's products (tab 1). */
  public static void showTab(WeShopPersonalCenterView view, int tab)
  {
    view.listView.setAdapter(tab == 0 ? view.dynamicAdapter : view.productAdapter);
  }

  /** Where the tab marker is now, as a distance from the first tab. */
  public static int getIndicatorOffset(WeShopPersonalCenterView view)
  {
    // This is the marker's translation in pixels, so 0 means the first tab.
    return (int)view.indicator.getTranslationX();
  }

  /** Moves the tab marker by step pixels. */
  public static void moveBy(WeShopPersonalCenterView view, int step)
  {
    view.indicator.setTranslationX(view.indicator.getTranslationX() + step);
  }

  public static int getScreenWidth(WeShopPersonalCenterView view)
  {
    return view.activity.screenWidth;
  }

  public static void setNavigatedAway(WeShopPersonalCenterView view, boolean navigatedAway)
  {
    view.navigatedAway = navigatedAway;
  }
}
