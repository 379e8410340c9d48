/*
 * A vertical layout that shows one shake result in whichever of four sub-layouts matches the
 * result's type. init stores the activity, the item's url and an image size. It also creates a
 * ShakeDetector bound to this view and registers start and stop callbacks with the activity.
 * onShake starts a ShakeLoadTask on a new thread, guarded by the loading flag, and onLoadFailed
 * lowers that flag and posts an error dialog task. The tasks reach the view's state through the
 * static accessors. setShakeItem posts showItemLayout to the main-looper handler so that the
 * matching layout is the visible one.
 */
package welvavan.com.client3499656.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.GalleryData;
import unnamed.GalleryItem;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialogTask;
import unnamed.ShakeLoadTask;
import unnamed.ShakeStartCallback;
import unnamed.ShakeStopCallback;
import unnamed.ShakeUiUpdateTask;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * "Shake to get something": while the screen is in front, a shake asks the server at the item's
 * url for something and shows it by its type (11 share, 12 post, 18 music, 19 picture); a tap on
 * it opens its first action.
 */
public class CShakeView extends LinearLayout
{
  /**
   * Parallel to the layouts array in showItemLayout: index 0 is share, 1 post, 2 music and 3
   * picture, so an item of type 18 makes musicLayout visible and hides the other three.
   */
  private static final int[] TYPES = {11, 12, 18, 19};
  private BaseActivity activity;
  /**
   * Bound to the main looper, so runnables posted here from the load thread touch views on the UI
   * thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable updateUiTask = new ShakeUiUpdateTask(this);
  private ShakeDetector shakeDetector;
  private String url;
  private int imageSize;
  private int itemType;
  /**
   * Volatile because onShake raises it while onLoadFailed and setLoading lower it, and these can
   * run on different threads once the load thread is started.
   */
  private volatile boolean loading;
  private GalleryData shakeResult;
  private GalleryItem shakeItem;
  private final View contentLayout;
  private final View shareLayout;
  private final View postLayout;
  private final View musicLayout;
  private final View pictureLayout;

  public CShakeView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    inflate(context, R.layout.shake_view, this);
    this.contentLayout = findViewById(R.id.shake_content);
    this.shareLayout = findViewById(R.id.shake_share);
    this.postLayout = findViewById(R.id.shake_post);
    this.musicLayout = findViewById(R.id.shake_music);
    this.pictureLayout = findViewById(R.id.shake_picture);
  }

  public final void init(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.url = item.url;
    // Integer quarter of the screen width; a 1080-pixel screen gives 270.
    this.imageSize = activity.screenWidth / 4;
    this.shakeDetector = new ShakeDetector(activity, this);
    activity.setLifecycleCallback(new ShakeStartCallback(this));
    activity.setStopCallback(new ShakeStopCallback(this));
  }

  /** A shake: fetches a result, unless one is still loading. */
  public final void onShake()
  {
    // While a load is in flight, further shakes are dropped. The flag goes up before the thread
    // starts and stays up until onLoadFailed or setLoading lowers it.
    if (this.loading)
      return;
    this.loading = true;
    new Thread(new ShakeLoadTask(this)).start();
  }

  /** The fetch failed: says so; the next shake may try again. */
  public final void onLoadFailed()
  {
    this.loading = false;
    // The dialog task goes through the main-looper handler, so it runs on the UI thread whatever
    // thread reports the failure.
    this.handler.post(new ShakeErrorDialogTask(this));
  }

  /** Shows the result layout of the item's type only. */
  private void showItemLayout()
  {
    View[] layouts = {this.shareLayout, this.postLayout, this.musicLayout, this.pictureLayout};
    // An itemType that matches none of the four codes, such as 0 before any result arrives, leaves
    // all four layouts GONE.
    for (int i = 0; i < layouts.length; i++)
      layouts[i].setVisibility(TYPES[i] == this.itemType ? VISIBLE : GONE);
  }

  public static BaseActivity getActivity(CShakeView view)
  {
    return view.activity;
  }

  public static Handler getHandler(CShakeView view)
  {
    return view.handler;
  }

  public static String getUrl(CShakeView view)
  {
    return view.url;
  }

  public static int getImageSize(CShakeView view)
  {
    return view.imageSize;
  }

  public static int getItemType(CShakeView view)
  {
    return view.itemType;
  }

  public static Runnable getUpdateUiTask(CShakeView view)
  {
    return view.updateUiTask;
  }

  public static ShakeDetector getShakeDetector(CShakeView view)
  {
    return view.shakeDetector;
  }

  /**
   * Lowering the flag is what lets the next onShake start another load.
   */
  public static void setLoading(CShakeView view, boolean loading)
  {
    view.loading = loading;
  }

  public static GalleryData getShakeResult(CShakeView view)
  {
    return view.shakeResult;
  }

  public static void setShakeResult(CShakeView view, GalleryData result)
  {
    view.shakeResult = result;
  }

  public static GalleryItem getShakeItem(CShakeView view)
  {
    return view.shakeItem;
  }

  /** Called off the main thread; the item's layout is chosen there before the update task runs. */
  public static void setShakeItem(CShakeView view, GalleryItem item)
  {
    view.shakeItem = item;
    // item.type is read at once, so a null item throws NullPointerException before anything is
    // posted.
    view.itemType = item.type;
    // Posted rather than called, so the visibility change happens on the UI thread. Handler
    // messages run in posting order, so this runs ahead of anything posted to the same handler
    // afterwards.
    view.handler.post(view::showItemLayout);
  }

  public static View getContentLayout(CShakeView view)
  {
    return view.contentLayout;
  }

  public static View getShareLayout(CShakeView view)
  {
    return view.shareLayout;
  }

  public static ImageView getShareImage(CShakeView view)
  {
    // Child views are looked up on every call, unlike the four section layouts cached in the
    // constructor; the result is null if the inflated layout lacks the id.
    return (ImageView)view.findViewById(R.id.shake_share_image);
  }

  public static TextView getShareTitle(CShakeView view)
  {
    return (TextView)view.findViewById(R.id.shake_share_title);
  }

  public static TextView getShareUser(CShakeView view)
  {
    return (TextView)view.findViewById(R.id.shake_share_user);
  }

  public static View getPostLayout(CShakeView view)
  {
    return view.postLayout;
  }

  public static ImageView getPostIcon(CShakeView view)
  {
    return (ImageView)view.findViewById(R.id.shake_post_icon);
  }

  public static TextView getPostName(CShakeView view)
  {
    return (TextView)view.findViewById(R.id.shake_post_name);
  }

  public static TextView getPostText(CShakeView view)
  {
    return (TextView)view.findViewById(R.id.shake_post_text);
  }

  public static ImageView getPostImage(CShakeView view)
  {
    return (ImageView)view.findViewById(R.id.shake_post_image);
  }

  public static View getMusicLayout(CShakeView view)
  {
    return view.musicLayout;
  }

  public static ImageView getMusicImage(CShakeView view)
  {
    return (ImageView)view.findViewById(R.id.shake_music_image);
  }

  public static TextView getMusicTitle(CShakeView view)
  {
    return (TextView)view.findViewById(R.id.shake_music_title);
  }

  public static ImageView getMusicState(CShakeView view)
  {
    return (ImageView)view.findViewById(R.id.shake_music_state);
  }

  public static TextView getMusicSubtitle(CShakeView view)
  {
    return (TextView)view.findViewById(R.id.shake_music_subtitle);
  }

  public static TextView getMusicDescription(CShakeView view)
  {
    return (TextView)view.findViewById(R.id.shake_music_description);
  }

  public static View getPictureLayout(CShakeView view)
  {
    return view.pictureLayout;
  }

  public static ImageView getPictureImage(CShakeView view)
  {
    return (ImageView)view.findViewById(R.id.shake_picture_image);
  }
}
