/*
 * Hosts the server-driven screens: onCreate wires the header, back and menu buttons from the
 * layout, reads the ActionItem and extra menu items from the intent, and buildContent adds the
 * view matching the item's type to contentContainer and calls its init. Views register callbacks
 * through the setters; each setter keeps one callback, replacing the last, and the activity's
 * lifecycle, result, menu, save-state and key events are forwarded to whichever callbacks are set.
 * The header starts with the item's title and is replaced by titles reported through bindData,
 * updateDetail and showInfo.
 */
package welvavan.com.client3499656;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.AlbumInfo;
import unnamed.DialogHost;
import unnamed.DoneListener;
import unnamed.ResultListener;
import unnamed.GalleryData;
import unnamed.GridLoadCallback;
import unnamed.GridRefreshListener;
import unnamed.ImageLoader;
import unnamed.MListHost;
import unnamed.ModuleData;
import unnamed.SelectedPic;
import unnamed.PersonInfo;
import unnamed.SaveStateCallback;
import unnamed.StopCallback;
import unnamed.TouchEventCallback;
import welvavan.com.client3499656.component.LayoutImageView;
import welvavan.com.client3499656.component.ReloadView;
import welvavan.com.client3499656.component.TouchLayout;
import welvavan.com.client3499656.view.ActionView;
import welvavan.com.client3499656.view.BaseMenuBar;
import welvavan.com.client3499656.view.WeShopAlbumCoverView;
import welvavan.com.client3499656.view.WeShopAlbumView;
import welvavan.com.client3499656.view.WeShopLoginView;
import welvavan.com.client3499656.view.ContentShowView;
import welvavan.com.client3499656.view.InnerWebView;
import welvavan.com.client3499656.view.ShareResultView;
import welvavan.com.client3499656.view.CListFullView;
import welvavan.com.client3499656.view.CListGalleryView;
import welvavan.com.client3499656.view.CListGridImgTxtView;
import welvavan.com.client3499656.view.CListGridView;
import welvavan.com.client3499656.view.CListView;
import welvavan.com.client3499656.view.ModulePageView;
import welvavan.com.client3499656.view.CShakeView;
import welvavan.com.client3499656.view.CommodityDetailPageView;
import welvavan.com.client3499656.view.WeShopCommentListView;
import welvavan.com.client3499656.view.WeShopDetailPageView;
import welvavan.com.client3499656.view.WeShopShopHomeView;
import welvavan.com.client3499656.view.WeShopCartView;
import welvavan.com.client3499656.view.WeShopOrderCartView;
import welvavan.com.client3499656.view.WeShopOrderSubmitView;
import welvavan.com.client3499656.view.WeShopReceiverAddressDetailView;
import welvavan.com.client3499656.view.WeShopReceiverAddressMgtView;
import welvavan.com.client3499656.view.WeShopSelectCityView;
import welvavan.com.client3499656.view.CListGMapView;
import welvavan.com.client3499656.view.CListMapView;
import welvavan.com.client3499656.view.WeShopAroundDetailView;
import welvavan.com.client3499656.view.WeShopAroundView;
import welvavan.com.client3499656.view.WeShopMessageHistroyListView;
import welvavan.com.client3499656.view.WeShopMessageLastListView;
import welvavan.com.client3499656.view.WeShopEvaluationView;
import welvavan.com.client3499656.view.WeShopFinishView;
import welvavan.com.client3499656.view.WeShopLogisticView;
import welvavan.com.client3499656.view.WeShopMyOrderView;
import welvavan.com.client3499656.view.WeShopOrderDetailPage;
import welvavan.com.client3499656.view.PersonDetailPageView;
import welvavan.com.client3499656.view.WeShopFriendDynamicView;
import welvavan.com.client3499656.view.WeShopPersonalCenterView;
import welvavan.com.client3499656.view.WeShopUserInfoView;
import welvavan.com.client3499656.view.WeiboDetailPageView;

/**
 * The one screen for server-driven views: reads the "ActionItem" extra, builds the view its type
 * names into contentContainer, and hands the activity's events on to that view.
 */
public class BaseActivity extends Activity
{
  /**
   * Static, so one loader is shared by every BaseActivity and by AlbumActivity, which reads this
   * field.
   */
  static final ImageLoader sharedImageLoader = new ImageLoader();
  public ActionItem action;
  public LinearLayout contentContainer;
  public View headerRightView;
  /**
   * Starts as the shared loader; the menu bar is given this field each time setMenuItems runs.
   */
  public ImageLoader imageLoader = sharedImageLoader;
  public TouchLayout touchLayout;
  public ReloadView reloadView;
  /**
   * Pixel size of the display as read once in onCreate, for the orientation at that time.
   */
  public int screenWidth;
  public int screenHeight;
  /** Placeholders shown until a picture or an avatar arrives. */
  public Integer defaultImage = Integer.valueOf(R.drawable.default_image);
  public Integer defaultAvatar = Integer.valueOf(R.drawable.default_avatar);
  private TextView headerTitle;
  private BaseMenuBar menuBar;
  /**
   * Extra menu entries from the opener's "MenuItems" extra; null when the opener sent none.
   */
  private ArrayList menuItems;
  /**
   * Each callback field holds one listener; a second set replaces the first, and a null field
   * leaves its event with only the default handling.
   */
  private GridRefreshListener lifecycleCallback;
  private GridLoadCallback eventCallback;
  private ActivityResultListener resultListener;
  private StopCallback stopCallback;
  private OptionsMenuCallback optionsMenuCallback;
  private SaveStateCallback saveStateCallback;
  private DoneListener doneListener;
  private ResultListener keyResultListener;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The layout must be set before the findViewById calls below, which would otherwise find
    // nothing.
    setContentView(R.layout.base_activity);
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    this.screenWidth = metrics.widthPixels;
    this.screenHeight = metrics.heightPixels;
    // The one parent buildContent adds views to.
    this.contentContainer = (LinearLayout)findViewById(R.id.content_container);
    this.headerRightView = findViewById(R.id.header_right);
    this.headerTitle = (TextView)findViewById(R.id.header_title);
    this.touchLayout = (TouchLayout)findViewById(R.id.touch_layout);
    this.reloadView = (ReloadView)findViewById(R.id.header_reload);
    this.menuBar = (BaseMenuBar)findViewById(R.id.menu_bar);
    // The done listener is told before finish, so a view can act on leaving while the activity is
    // still running.
    findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        if (doneListener != null)
          doneListener.onDone();
        finish();
      }
    });
    findViewById(R.id.header_menu).setOnClickListener(new unnamed.MenuBarToggleListener(this.menuBar));
    // An absent extra gives null, replaced by a blank ActionItem so the header and buildContent
    // below still have an item to read.
    this.action = (ActionItem)getIntent().getSerializableExtra("ActionItem");
    this.menuItems = (ArrayList)getIntent().getSerializableExtra("MenuItems");
    if (this.action == null)
      this.action = new ActionItem();
    // Header and menu are set up before the content view is built, so a view's init can replace
    // the title or call setMenuItems again with its own items.
    setHeader(this.action.title, null);
    setMenuItems(null, new ArrayList());
    // Runs last, once contentContainer, the header and the action are all ready.
    buildContent();
  }

  /** Builds the view that the item's type names. */
  protected void buildContent()
  {
    // One params object is shared by the cases that use it; only one case runs per call, so it is
    // attached to a single view.
    LinearLayout.LayoutParams fill = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    // Several types reach the same view (261 and 5000, 222 and 7002, 211 and 200004); a type not
    // listed falls to the default message and no view is added.
    switch (this.action.type)
    {
    case 3004:
      WeShopLoginView loginView = new WeShopLoginView(this);
      this.contentContainer.addView(loginView);
      loginView.init(this, this.action);
      break;
    case 3:
      // An action group: the one a share (ShareActivity) hands in, or else the one the item names.
      ShareResultView shareResult = new ShareResultView(this);
      this.contentContainer.addView(shareResult, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      ActionGroup group = (ActionGroup)getIntent().getSerializableExtra("ApiFormShowList");
      if (group != null)
        shareResult.init(this, group);
      else
        shareResult.load(this, this.action);
      break;
    case 10:
      InnerWebView browser = new InnerWebView(this);
      this.contentContainer.addView(browser, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      browser.init(this, this.action);
      break;
    case 6000:
      ContentShowView content = new ContentShowView(this);
      this.contentContainer.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      content.init(this, this.action);
      break;
    case 261:
    case 5000:
      CListView listView = new CListView(this);
      this.contentContainer.addView(listView, fill);
      listView.init(this, this.action);
      break;
    case 5001:
      CListGalleryView galleryView = new CListGalleryView(this);
      this.contentContainer.addView(galleryView, fill);
      galleryView.init(this, this.action);
      break;
    case 5002:
      CListFullView fullView = new CListFullView(this);
      this.contentContainer.addView(fullView, fill);
      fullView.init(this, this.action);
      break;
    case 5003:
    case 5004:
      // Type 5004 gets a CListGridView held as a CListGridImgTxtView, which it therefore extends;
      // 5003 gets the image-and-text grid itself.
      CListGridImgTxtView gridView = this.action.type == 5004 ? new CListGridView(this) : new CListGridImgTxtView(this);
      this.contentContainer.addView(gridView, fill);
      gridView.init(this, this.action);
      break;
    case 5005:
      // Adds no view here: the MListHost runnable, given this activity and the item, runs on a new
      // thread.
      new Thread(new MListHost(this, this.action)).start();
      break;
    case 4000:
      // A module page: shown empty at once, then loaded.
      ModulePageView page = new ModulePageView(this);
      this.contentContainer.addView(page, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      // init comes before startLoad, so the page is attached and set up with empty data before
      // loading begins.
      page.init(this, this.action, new ModuleData());
      ModulePageView.startLoad(page);
      break;
    case 4001:
      // A form page.
      ActionView form = new ActionView(this);
      this.contentContainer.addView(form, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      form.init(this, this.action);
      break;
    case 200007:
      // The picture picker: the opener's album ("CoverInfo") or else the album list, with the
      // opener's picks ("SelectedPics", ending with the "add" slot).
      ArrayList pics = getIntent().getParcelableArrayListExtra("SelectedPics");
      // Without the extra, the list holds only the add slot, so the picker always receives at
      // least one entry.
      if (pics == null)
      {
        pics = new ArrayList();
        SelectedPic addSlot = new SelectedPic();
        addSlot.type = 3;
        // Type 3 marks the trailing add slot; its id is left null.
        pics.add(addSlot);
      }
      Object cover = getIntent().getSerializableExtra("CoverInfo");
      // instanceof is false for null or any other type, so an absent or unexpected cover opens the
      // album list.
      if (cover instanceof AlbumInfo)
      {
        WeShopAlbumView albumView = new WeShopAlbumView(this);
        albumView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.contentContainer.addView(albumView);
        albumView.init(this, (AlbumInfo)cover, pics);
      }
      else
      {
        WeShopAlbumCoverView coverView = new WeShopAlbumCoverView(this);
        coverView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.contentContainer.addView(coverView);
        coverView.init(this, pics);
      }
      break;
    case 16000:
      CShakeView shakeView = new CShakeView(this);
      this.contentContainer.addView(shakeView, fill);
      shakeView.init(this, this.action);
      break;
    case 200010:
      WeShopShopHomeView shopHome = new WeShopShopHomeView(this);
      this.contentContainer.addView(shopHome, fill);
      shopHome.init(this, this.action);
      break;
    case 7000:
      WeShopDetailPageView itemDetail = new WeShopDetailPageView(this);
      this.contentContainer.addView(itemDetail, fill);
      itemDetail.init(this, this.action);
      break;
    case 7001:
      CommodityDetailPageView goods = new CommodityDetailPageView(this);
      this.contentContainer.addView(goods, fill);
      goods.init(this, this.action);
      break;
    case 222:
    case 7002:
      WeShopCommentListView comments = new WeShopCommentListView(this);
      this.contentContainer.addView(comments, fill);
      comments.init(this, this.action);
      break;
    case 200002:
      // The picture viewer: the pictures ("Pictures") one under the other.
      LayoutImageView pictures = new LayoutImageView(this, null);
      pictures.setOrientation(LinearLayout.VERTICAL);
      android.widget.ScrollView scroll = new android.widget.ScrollView(this);
      // The vertical picture column goes inside a ScrollView so a long list can scroll; the
      // ScrollView is what fills the container.
      scroll.addView(pictures);
      this.contentContainer.addView(scroll, fill);
      // The "Pictures" extra must be a serialized ArrayList, or this cast throws
      // ClassCastException.
      pictures.setImageResource(this, (ArrayList)getIntent().getSerializableExtra("Pictures"));
      break;
    case 8000:
      WeShopCartView cart = new WeShopCartView(this);
      this.contentContainer.addView(cart, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      cart.init(this, this.action);
      break;
    case 8001:
      WeShopOrderCartView orderCart = new WeShopOrderCartView(this);
      this.contentContainer.addView(orderCart, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      orderCart.init(this, this.action);
      break;
    case 8002:
      WeShopOrderSubmitView orderSubmit = new WeShopOrderSubmitView(this);
      this.contentContainer.addView(orderSubmit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      orderSubmit.init(this, this.action);
      break;
    case 210:
      WeShopReceiverAddressMgtView receivers = new WeShopReceiverAddressMgtView(this);
      this.contentContainer.addView(receivers, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      receivers.init(this, this.action);
      break;
    case 211:
    case 200004:
      WeShopReceiverAddressDetailView receiver = new WeShopReceiverAddressDetailView(this);
      this.contentContainer.addView(receiver, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      receiver.init(this, this.action);
      break;
    case 200005:
      WeShopSelectCityView cities = new WeShopSelectCityView(this);
      this.contentContainer.addView(cities, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      cities.init(this, this.action);
      break;
    case 14000:
      CListMapView mapView = new CListMapView(this);
      this.contentContainer.addView(mapView, fill);
      mapView.init(this, this.action);
      break;
    case 14001:
      CListGMapView googleMap = new CListGMapView(this);
      this.contentContainer.addView(googleMap, fill);
      googleMap.init(this, this.action);
      break;
    case 14002:
      WeShopAroundView shopsAround = new WeShopAroundView(this);
      this.contentContainer.addView(shopsAround, fill);
      shopsAround.init(this, this.action);
      break;
    case 281:
      WeShopAroundDetailView shopAround = new WeShopAroundDetailView(this);
      this.contentContainer.addView(shopAround, fill);
      shopAround.init(this, this.action);
      break;
    case 13000:
      WeShopMessageLastListView recent = new WeShopMessageLastListView(this);
      this.contentContainer.addView(recent, fill);
      recent.init(this, this.action);
      break;
    case 240:
      WeShopMessageHistroyListView chat = new WeShopMessageHistroyListView(this);
      this.contentContainer.addView(chat, fill);
      chat.init(this, this.action);
      break;
    case 232:
      WeShopMyOrderView orders = new WeShopMyOrderView(this);
      this.contentContainer.addView(orders, fill);
      orders.init(this, this.action);
      break;
    case 11001:
      WeShopOrderDetailPage order = new WeShopOrderDetailPage(this);
      this.contentContainer.addView(order, fill);
      order.init(this, this.action);
      break;
    case 11002:
      WeShopLogisticView parcels = new WeShopLogisticView(this);
      this.contentContainer.addView(parcels, fill);
      parcels.init(this, this.action);
      break;
    case 11003:
      WeShopFinishView done = new WeShopFinishView(this);
      this.contentContainer.addView(done, fill);
      done.init(this, this.action);
      break;
    case 11004:
      WeShopEvaluationView evaluation = new WeShopEvaluationView(this);
      this.contentContainer.addView(evaluation, fill);
      evaluation.init(this, this.action);
      break;
    case 12000:
      WeShopUserInfoView userCentre = new WeShopUserInfoView(this);
      this.contentContainer.addView(userCentre, fill);
      userCentre.init(this, this.action);
      break;
    case 200009:
      WeShopPersonalCenterView homePage = new WeShopPersonalCenterView(this);
      this.contentContainer.addView(homePage, fill);
      homePage.init(this, this.action);
      break;
    case 241:
      WeShopFriendDynamicView friends = new WeShopFriendDynamicView(this);
      this.contentContainer.addView(friends, fill);
      friends.init(this, this.action);
      break;
    case 262:
      // A person's profile: shown empty at once, then loaded.
      PersonDetailPageView person = new PersonDetailPageView(this);
      this.contentContainer.addView(person, fill);
      person.init(this, this.action, new PersonInfo());
      PersonDetailPageView.startLoad(person, this);
      break;
    case 12001:
      // A post: shown empty at once, then loaded.
      WeiboDetailPageView post = new WeiboDetailPageView(this);
      this.contentContainer.addView(post, fill);
      post.bind(this, this.action, new PersonInfo());
      WeiboDetailPageView.startLoading(post, this);
      break;
    default:
      // Unknown types leave contentContainer empty and only pass the cannot-open text to
      // DialogHost.
      new DialogHost(this).show(getString(R.string.cannot_open));
      break;
    }
  }

  /** Shows title in the header, and rightView (when given) at its right. */
  public void setHeader(String title, View rightView)
  {
    // Each call replaces the title.
    this.headerTitle.setText(title);
    // rightView is inserted at index 0, so later views go left of earlier ones; this method
    // removes none, so repeated calls accumulate views.
    if (rightView != null)
      ((LinearLayout)this.headerRightView).addView(rightView, 0);
  }

  /**
   * The menu: home and options, the server's entries, the opener's other items, then the view's
   * own items; listener answers the page-menu entry (type 102).
   */
  public void setMenuItems(BaseMenuBar.MenuListener listener, ArrayList items)
  {
    // Rebuilt from scratch on each call, so a later call's items replace the earlier ones while
    // the fixed entries and opener's items come back each time. Example: with two server entries,
    // one opener item and one view item, the bar gets six entries: 100, 101, the two server ones,
    // the opener's, then the view's.
    ArrayList all = new ArrayList();
    all.add(menuItem(100));
    all.add(menuItem(101));
    // MyApplication.menuItems is static and shared by all screens; its content at the time of this
    // call is added.
    all.addAll(MyApplication.menuItems);
    if (this.menuItems != null)
      all.addAll(this.menuItems);
    all.addAll(items);
    this.menuBar.setItems(this, this.imageLoader, all, "", listener);
  }

  /**
   * Builds an item that carries nothing but its type.
   */
  private static ActionItem menuItem(int type)
  {
    ActionItem item = new ActionItem();
    item.type = type;
    return item;
  }

  /**
   * Its onRefresh runs on each onResume, including the first one after onCreate when the view set
   * it during init.
   */
  public void setLifecycleCallback(GridRefreshListener callback)
  {
    this.lifecycleCallback = callback;
  }

  public void setEventCallback(GridLoadCallback callback)
  {
    this.eventCallback = callback;
  }

  public void setActivityResultListener(ActivityResultListener listener)
  {
    this.resultListener = listener;
  }

  public void setStopCallback(StopCallback callback)
  {
    this.stopCallback = callback;
  }

  public void setTouchEventCallback(TouchEventCallback callback)
  {
    // Touch callbacks go straight to the touch layout; the activity keeps no reference to them.
    this.touchLayout.setTouchEventCallback(callback);
  }

  /** Called by a view whose content was touched. */
  public void onContentTouched()
  {
    // A touch on the content closes an open menu.
    if (this.menuBar.getVisibility() == View.VISIBLE)
      this.menuBar.toggle();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    if (this.lifecycleCallback != null)
      this.lifecycleCallback.onRefresh();
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    // The stop callback runs after the platform's onStop has finished.
    if (this.stopCallback != null)
      this.stopCallback.onStop();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // A result listener takes precedence: while one is set, a request 1 result never reaches
    // eventCallback from here.
    if (this.resultListener != null)
      this.resultListener.onActivityResult(requestCode, resultCode, data);
    else if ((requestCode == 1) && (resultCode == RESULT_OK) && (this.eventCallback != null))
      // Back from login or registration: the view loads again as the new user.
      this.eventCallback.onLoad();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    super.onCreateOptionsMenu(menu);
    // Ids 1 (refresh) and 2 (close) are what onOptionsItemSelected tests; the view's own entries
    // are added after them.
    menu.add(0, 1, 0, R.string.refresh);
    menu.add(0, 2, 0, R.string.close);
    if (this.optionsMenuCallback != null)
      this.optionsMenuCallback.onCreateOptionsMenu(menu);
    // Returning true lets the menu be shown.
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // Only id 2 closes; every other id, refresh and any entry the view added, triggers
    // eventCallback.onLoad when one is set, and the selection is always reported as handled.
    if (item.getItemId() == 2)
      finish();
    else if (this.eventCallback != null)
      this.eventCallback.onLoad();
    return true;
  }

  /** Adds a view's own entries to the options menu. */
  public interface OptionsMenuCallback
  {
    void onCreateOptionsMenu(Menu menu);
  }

  public void setOptionsMenuCallback(OptionsMenuCallback callback)
  {
    this.optionsMenuCallback = callback;
  }

  /** A content list's data arrived or is shown again: its title becomes the header's. */
  public void bindData(GalleryData data)
  {
    // data.title must not be null; an empty title keeps the current header.
    if ((data != null) && (data.title.length() > 0))
      setHeader(data.title, null);
  }

  public void dismissLoading(android.app.Dialog dialog)
  {
    // Dismisses whatever dialog the view passes; the activity keeps no track of it.
    dialog.dismiss();
  }

  /** A goods page's data arrived or is shown again: its title becomes the header's. */
  public void updateDetail(PersonInfo result)
  {
    // Same rule as bindData: result.title must not be null, and an empty one leaves the header
    // unchanged.
    if ((result != null) && (result.title.length() > 0))
      setHeader(result.title, null);
  }

  public void setSaveStateCallback(SaveStateCallback callback)
  {
    this.saveStateCallback = callback;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // Runs after super, so the callback adds its map state to a bundle that already holds the view
    // hierarchy's state.
    if (this.saveStateCallback != null)
      this.saveStateCallback.saveMapState(outState);
  }

  /** A line about what the screen shows: it becomes the header's title. */
  public void showInfo(String info)
  {
    // Null or empty info leaves the header as it is.
    if ((info != null) && (info.length() > 0))
      setHeader(info, null);
  }

  /** Told when the user leaves by the header's back button. */
  public void setDoneListener(DoneListener listener)
  {
    this.doneListener = listener;
  }

  /** Told of the keys the user presses (4: back). */
  public void setResultListener(ResultListener listener)
  {
    this.keyResultListener = listener;
  }

  @Override
  public boolean onKeyDown(int keyCode, android.view.KeyEvent event)
  {
    // The listener only observes: every key is passed on, and the return value still comes from
    // the default handling, so back keeps its usual effect.
    if (this.keyResultListener != null)
      this.keyResultListener.onResult(keyCode);
    return super.onKeyDown(keyCode, event);
  }
}
