package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AvatarLoadRunnable;
import unnamed.FriendFeedClickListener;
import unnamed.CouponClickListener;
import unnamed.DefaultPageClickListener;
import unnamed.DensityUtil;
import unnamed.DismissDialogListener;
import unnamed.DynamicItem;
import unnamed.FeatureInfo;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FirstItemClickListener;
import unnamed.FirstOrderClickListener;
import unnamed.GridLoadCallback;
import unnamed.GridRefreshListener;
import unnamed.HomePageClickListener;
import unnamed.ItemInfo;
import unnamed.OptionListClickListener;
import unnamed.OrderNumberLoader;
import unnamed.OrderTabClickListener;
import unnamed.PanelTouchListener;
import unnamed.ReportClickListener;
import unnamed.SecondItemClickListener;
import unnamed.SecondOrderClickListener;
import unnamed.ServiceAltClickListener;
import unnamed.ServiceClickListener;
import unnamed.StatusClickListener;
import unnamed.ThirdItemClickListener;
import unnamed.ThirdOrderClickListener;
import unnamed.TimelineInfo;
import unnamed.UserInfoHolder;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;
import welvavan.com.client3499656.component.RoundImageView;

/**
 * The user centre (type 12000): the user's avatar and name, order tabs, how many orders are in
 * each state, the user's timeline (recent orders, items, coupon, service and status sections) and
 * figures, and the entries to the friends' feed, the profile and the settings. Pulling the page
 * down past its header loads it again; so does coming back after one of its entries was opened.
 */
public class WeShopUserInfoView extends LinearLayout
{
  /** How far the current drag has moved: below 0 when the page is pulled down. */
  public static final class PullTracker
  {
    public int offset;
    float downY;
  }

  private BaseActivity activity;
  private ActionItem item;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final PullTracker pullTracker = new PullTracker();
  private final LinearLayout headerLayout;
  private final View refreshIndicator;
  private final ScrollView contentLayout;
  /**
   * One badge per order state. The constructor fills them in id order, so getFirstCountBadge is
   * ui_badge1 and getFifthCountBadge is ui_badge5.
   */
  private final TextView[] badges = new TextView[5];
  private final View extraInfoLayout;
  private TimelineInfo extraInfo;
  private int actionType;

  public WeShopUserInfoView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    inflate(context, R.layout.weshop_user_info, this);
    this.headerLayout = (LinearLayout)findViewById(R.id.ui_header);
    this.refreshIndicator = findViewById(R.id.ui_refresh);
    this.contentLayout = (ScrollView)findViewById(R.id.ui_content);
    int[] ids = {R.id.ui_badge1, R.id.ui_badge2, R.id.ui_badge3, R.id.ui_badge4, R.id.ui_badge5};
    for (int i = 0; i < ids.length; i++)
      this.badges[i] = (TextView)findViewById(ids[i]);
    this.extraInfoLayout = findViewById(R.id.ui_extra);
  }

  /**
   * Starts with the header pulled up above the page by a negative top margin of
   * DensityUtil.dpToPx(activity, 150), wires the entries, then loads the page.
   */
  public final void init(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.item = item;
    ((LinearLayout.LayoutParams)this.headerLayout.getLayoutParams()).topMargin = -DensityUtil.dpToPx(activity, 150);
    this.contentLayout.setOnTouchListener(new PanelTouchListener(this));
    findViewById(R.id.ui_all_orders).setOnClickListener(new OrderTabClickListener(this, 232));
    findViewById(R.id.ui_cart).setOnClickListener(new OrderTabClickListener(this, 8000));
    // 210 is the receiver address page's type.
    findViewById(R.id.ui_addresses).setOnClickListener(new OrderTabClickListener(this, 210));
    findViewById(R.id.ui_state3).setOnClickListener(new FilterType3ClickListener(this));
    findViewById(R.id.ui_state5).setOnClickListener(new FilterType5ClickListener(this));
    findViewById(R.id.ui_friends).setOnClickListener(new FriendFeedClickListener(this));
    findViewById(R.id.ui_report).setOnClickListener(new ReportClickListener(this));
    findViewById(R.id.ui_settings).setOnClickListener(new OptionListClickListener(this));
    final WeShopUserInfoView view = this;
    activity.setLifecycleCallback(new GridRefreshListener()
    {
      public void onRefresh()
      {
        // Back from an entry that was opened: what it changed shows.
        if (view.actionType != 0)
        {
          // Cleared before the reload, so a later return refreshes only if another entry was
          // opened in between.
          view.actionType = 0;
          refresh(view);
        }
      }
    });
    activity.setEventCallback(new GridLoadCallback()
    {
      public void onLoad()
      {
        // The screen's own refresh always reloads, whatever was opened last.
        refresh(view);
      }
    });
    refresh(this);
  }

  /** Loads the order counts and the user's timeline again. */
  public static void refresh(WeShopUserInfoView view)
  {
    // Both loads run at once on their own threads; nothing here hides the indicator again.
    view.refreshIndicator.setVisibility(VISIBLE);
    new Thread(new OrderNumberLoader(view)).start();
    new Thread(new UserInfoHolder(view)).start();
  }

  /** Shows the timeline's line (its user and sections) and the user's figures. */
  public final void showExtraInfo(DynamicItem line, ArrayList features)
  {
    RoundImageView avatar = (RoundImageView)findViewById(R.id.ui_avatar);
    // The avatar is loaded in a runnable posted to the avatar view rather than right here.
    avatar.post(new AvatarLoadRunnable(this, line, avatar));
    ((TextView)findViewById(R.id.ui_name)).setText(line.user.name);
    findViewById(R.id.ui_home).setOnClickListener(new HomePageClickListener(this, line));
    // At most three orders and three items are shown. Listeners are matched by position, so the
    // first listener opens the first entry.
    entries(line.orderSection.orders, new int[] {R.id.ui_order1, R.id.ui_order2, R.id.ui_order3},
      new View.OnClickListener[] {new FirstOrderClickListener(this, line), new SecondOrderClickListener(this, line), new ThirdOrderClickListener(this, line)});
    entries(line.itemSection.items, new int[] {R.id.ui_item1, R.id.ui_item2, R.id.ui_item3},
      new View.OnClickListener[] {new FirstItemClickListener(this, line), new SecondItemClickListener(this, line), new ThirdItemClickListener(this, line)});
    findViewById(R.id.ui_items_more).setOnClickListener(new DefaultPageClickListener(this, line));
    ((TextView)findViewById(R.id.ui_coupon)).setText(line.couponSection.text);
    findViewById(R.id.ui_coupon).setOnClickListener(new CouponClickListener(this, line));
    ((TextView)findViewById(R.id.ui_service)).setText(line.serviceSection.text);
    findViewById(R.id.ui_service).setOnClickListener(new ServiceClickListener(this, line));
    findViewById(R.id.ui_service_icon).setOnClickListener(new ServiceAltClickListener(this, line));
    ((TextView)findViewById(R.id.ui_status)).setText(line.statusSection.text);
    findViewById(R.id.ui_status).setOnClickListener(new StatusClickListener(this, line));
    LinearLayout figures = (LinearLayout)findViewById(R.id.ui_features);
    // Cleared first, so each refresh replaces the figures instead of adding to them.
    figures.removeAllViews();
    for (Object feature : features)
    {
      TextView figure = new TextView(getContext());
      // A figure with title "Points" and value 120 reads "Points: 120".
      figure.setText(((FeatureInfo)feature).title + ": " + ((FeatureInfo)feature).value);
      figures.addView(figure);
    }
  }

  /** Shows the entries' titles in the views ids, each opening with its listener; the rest are hidden. */
  private void entries(ArrayList entries, int[] ids, View.OnClickListener[] listeners)
  {
    for (int i = 0; i < ids.length; i++)
    {
      TextView entry = (TextView)findViewById(ids[i]);
      // With two entries and three ids, the first two show and the third is hidden. Entries beyond
      // the ids are not shown.
      entry.setVisibility(i < entries.size() ? VISIBLE : GONE);
      if (i < entries.size())
      {
        // Only shown entries get a title and listener. A hidden one keeps whatever it had before.
        entry.setText(((ItemInfo)entries.get(i)).title);
        entry.setOnClickListener(listeners[i]);
      }
    }
  }

  /** A dialog with message and a button that closes it; callable from any thread. */
  public static void showMessage(final WeShopUserInfoView view, final Context context, final String message)
  {
    // Dialogs must be built on the main thread, and the load threads call this, hence the post.
    view.handler.post(new Runnable()
    {
      public void run()
      {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.close, new DismissDialogListener(view)).show();
      }
    });
  }

  /** Records what the page dispatched last. */
  public static void setActionType(WeShopUserInfoView view, int type)
  {
    view.actionType = type;
  }

  /** Moves the header by step pixels (the header hides above the page as it goes up). */
  public static void scrollContent(WeShopUserInfoView view, int step)
  {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.headerLayout.getLayoutParams();
    // A positive step moves the header down into view; a negative step moves it back up above the
    // page.
    params.topMargin += step;
    view.headerLayout.setLayoutParams(params);
  }

  /** Tracks how far a drag has pulled the page down while it is at its top. */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      this.pullTracker.downY = event.getY();
    // Pressed at y 100 and now at 180 gives -80, a pull of 80 px down. Once the page has scrolled
    // away from its top the offset is 0, so only a pull at the top counts.
    this.pullTracker.offset = (this.contentLayout.getScrollY() == 0) ? (int)(this.pullTracker.downY - event.getY()) : 0;
    // Updated before dispatch, so PanelTouchListener on the content already sees this event's
    // offset.
    return super.dispatchTouchEvent(event);
  }

  public static BaseActivity getActivity(WeShopUserInfoView view)
  {
    return view.activity;
  }

  public static View getContentLayout(WeShopUserInfoView view)
  {
    return view.contentLayout;
  }

  public static View getHeaderLayout(WeShopUserInfoView view)
  {
    return view.headerLayout;
  }

  public static View getRefreshIndicator(WeShopUserInfoView view)
  {
    return view.refreshIndicator;
  }

  public static PullTracker getPullTracker(WeShopUserInfoView view)
  {
    return view.pullTracker;
  }

  /** "1" hides the account entries of the settings, "0" shows them; the opening item's extra. */
  public static String getHideAccountFlag(WeShopUserInfoView view)
  {
    return view.item.extra;
  }

  public static TextView getFirstCountBadge(WeShopUserInfoView view)
  {
    return view.badges[0];
  }

  public static TextView getSecondCountBadge(WeShopUserInfoView view)
  {
    return view.badges[1];
  }

  public static TextView getThirdCountBadge(WeShopUserInfoView view)
  {
    return view.badges[2];
  }

  public static TextView getFourthCountBadge(WeShopUserInfoView view)
  {
    return view.badges[3];
  }

  public static TextView getFifthCountBadge(WeShopUserInfoView view)
  {
    return view.badges[4];
  }

  public static View getExtraInfoLayout(WeShopUserInfoView view)
  {
    return view.extraInfoLayout;
  }

  public static TimelineInfo getExtraInfo(WeShopUserInfoView view)
  {
    return view.extraInfo;
  }

  public static void setExtraInfo(WeShopUserInfoView view, TimelineInfo extraInfo)
  {
    view.extraInfo = extraInfo;
  }
}
