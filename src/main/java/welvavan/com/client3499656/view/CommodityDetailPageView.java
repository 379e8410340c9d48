/*
 * A frame layout holding one goods page: it inflates the goods layout and keeps the page's state
 * for helper tasks, which read and write it through the static accessors. init stores the activity
 * and item, builds the progress dialog, sets the header, registers event and lifecycle callbacks,
 * and calls startLoad. startLoad shows the dialog and runs loadTask on a new thread. setUI turns
 * content into a CommodityDetail and posts a CommodityDetailUpdater to the main handler.
 * showActionDialog dismisses the wait dialog and lists the choices of a refused load.
 */
package welvavan.com.client3499656.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ChoiceDialogListener;
import unnamed.CommodityDetail;
import unnamed.CommodityDetailUpdater;
import unnamed.CommodityLoadCallback;
import unnamed.CommodityLoadTask;
import unnamed.CommodityRefreshCallback;
import unnamed.JsonObjectReader;
import unnamed.JsonParseException;
import unnamed.PersonInfo;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * A goods page (type 7001), loaded as a content page whose content is the goods: its picture
 * (a tap opens the album), texts, a button and entries that run the server's actions, a list of
 * pictures, and share. Its tasks read and write its state through the static accessors below.
 */
public class CommodityDetailPageView extends FrameLayout
{
  private BaseActivity activity;
  private ActionItem actionInfo;
  private PersonInfo detailResult;
  /**
   * Lowered by setUI; isLoading and setLoading expose it to the helper tasks.
   */
  private boolean loading;
  /**
   * A single Runnable created with the view; every startLoad starts it on a fresh Thread.
   */
  private final Runnable loadTask = new CommodityLoadTask(this);
  /**
   * Main-looper handler, so the updater posted by setUI changes views on the UI thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Created once in init and reused: each startLoad shows it and showActionDialog dismisses it.
   */
  private ProgressDialog progressDialog;
  /**
   * These four actions, like the picture data below, are only assigned through the static setters
   * in this class and returned through the getters.
   */
  private ActionItem goodsButtonAction;
  private ActionItem textEntryAction;
  private ActionItem buttonEntryAction;
  private ActionItem iconEntryAction;
  private String[] pictures;
  private ArrayList imageItems;

  public CommodityDetailPageView(Context context)
  {
    super(context);
    // Inflated in the constructor, so the find-based getters work before init. init must still run
    // before startLoad, which needs progressDialog to exist.
    LayoutInflater.from(context).inflate(R.layout.commodity_detail, this);
  }

  public void init(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.actionInfo = item;
    this.progressDialog = new ProgressDialog(activity);
    this.progressDialog.setMessage(activity.getString(R.string.please_wait));
    activity.setHeader(item.title, null);
    activity.setEventCallback(new CommodityLoadCallback(this));
    activity.setLifecycleCallback(new CommodityRefreshCallback(this));
    // Comes last, so the dialog and both callbacks are in place before the load thread starts.
    startLoad(this, activity);
  }

  /** Loads the page on a thread, with the progress dialog up. */
  public static void startLoad(CommodityDetailPageView view, Activity activity)
  {
    view.progressDialog.show();
    new Thread(view.loadTask).start();
  }

  /** Called on the loading thread: shows content, the goods as JSON, on the main thread. */
  public void setUI(Activity activity, String content)
    throws JsonParseException
  {
    // An empty string gives a null detail, which is still posted to the updater. Other content
    // must parse as a JSON object; otherwise JsonParseException leaves setUI before anything is
    // posted and before loading is lowered. A null content throws on length().
    CommodityDetail detail = content.length() == 0 ? null : new CommodityDetail(new JsonObjectReader(content));
    // Posted rather than applied here, because views may only change on the main thread the
    // handler is bound to.
    this.handler.post(new CommodityDetailUpdater(this, detail, activity));
    // The page is shown, so a refresh may load it again.
    this.loading = false;
  }

  /** The load failed: its message, with its actions to choose from and, unless hidden, retry. */
  public void showActionDialog(Activity activity, ActionResult result)
  {
    // The wait dialog is closed first, so only the choice dialog stays on screen.
    this.progressDialog.dismiss();
    // Retry takes one extra, final slot unless it is hidden. Three result items give four labels
    // with Retry at index 3, or three labels when hideRetry is true. A null hideRetry would throw
    // on booleanValue.
    int count = result.items.size() + (result.hideRetry.booleanValue() ? 0 : 1);
    CharSequence[] labels = new CharSequence[count];
    // Result items fill the labels in their own order, so a chosen index below items.size() is the
    // item at that same index.
    for (int i = 0; i < result.items.size(); i++)
      labels[i] = ((ActionItem)result.items.get(i)).title;
    if (!result.hideRetry.booleanValue())
      labels[count - 1] = activity.getString(R.string.retry);
    // The listener receives the result, the activity and the labels it needs to act on the chosen
    // entry.
    new AlertDialog.Builder(activity).setTitle(result.message).setItems(labels, new ChoiceDialogListener(this, result, activity, labels)).show();
  }

  public static BaseActivity getActivity(CommodityDetailPageView view)
  {
    return view.activity;
  }

  public static ActionItem getActionInfo(CommodityDetailPageView view)
  {
    return view.actionInfo;
  }

  public static PersonInfo getDetailResult(CommodityDetailPageView view)
  {
    return view.detailResult;
  }

  public static void setDetailResult(CommodityDetailPageView view, PersonInfo result)
  {
    view.detailResult = result;
  }

  public static boolean isLoading(CommodityDetailPageView view)
  {
    return view.loading;
  }

  public static void setLoading(CommodityDetailPageView view, boolean loading)
  {
    view.loading = loading;
  }

  public static Runnable getLoadTask(CommodityDetailPageView view)
  {
    return view.loadTask;
  }

  public static Handler getHandler(CommodityDetailPageView view)
  {
    return view.handler;
  }

  public static ProgressDialog getProgressDialog(CommodityDetailPageView view)
  {
    return view.progressDialog;
  }

  public static ActionItem getGoodsButtonAction(CommodityDetailPageView view)
  {
    return view.goodsButtonAction;
  }

  public static void setGoodsButtonAction(CommodityDetailPageView view, ActionItem action)
  {
    view.goodsButtonAction = action;
  }

  public static ActionItem getTextEntryAction(CommodityDetailPageView view)
  {
    return view.textEntryAction;
  }

  public static void setTextEntryAction(CommodityDetailPageView view, ActionItem action)
  {
    view.textEntryAction = action;
  }

  public static ActionItem getButtonEntryAction(CommodityDetailPageView view)
  {
    return view.buttonEntryAction;
  }

  public static void setButtonEntryAction(CommodityDetailPageView view, ActionItem action)
  {
    view.buttonEntryAction = action;
  }

  public static ActionItem getIconEntryAction(CommodityDetailPageView view)
  {
    return view.iconEntryAction;
  }

  public static void setIconEntryAction(CommodityDetailPageView view, ActionItem action)
  {
    view.iconEntryAction = action;
  }

  public static String[] getPictures(CommodityDetailPageView view)
  {
    return view.pictures;
  }

  public static void setPictures(CommodityDetailPageView view, String[] pictures)
  {
    view.pictures = pictures;
  }

  public static ArrayList getImageItems(CommodityDetailPageView view)
  {
    return view.imageItems;
  }

  public static void setImageItems(CommodityDetailPageView view, ArrayList items)
  {
    view.imageItems = items;
  }

  /**
   * The unchecked cast follows the caller's target type, so a view of another class surfaces as
   * ClassCastException where the result is assigned. An id not in the layout gives null.
   */
  private static <T extends View> T find(CommodityDetailPageView view, int id)
  {
    return (T)view.findViewById(id);
  }

  /**
   * This and the getters below search the view tree on every call instead of caching the child
   * views.
   */
  public static ImageView getPictureView(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_picture);
  }

  public static TextView getTitleView(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_title);
  }

  public static TextView getSubtitleView(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_subtitle);
  }

  public static TextView getSummaryView(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_summary);
  }

  public static TextView getStruckTextView(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_struck);
  }

  public static TextView getTagTextView(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_tag);
  }

  public static TextView getLabelTextView(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_label);
  }

  public static TextView getRemarkTextView(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_remark);
  }

  public static View getGoodsButton(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_button);
  }

  public static TextView getGoodsButtonText(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_button_text);
  }

  public static View getTextEntryLayout(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_text_entry);
  }

  public static TextView getTextEntryTitleView(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_text_entry_title);
  }

  public static TextView getTextEntrySubtitleView(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_text_entry_subtitle);
  }

  public static TextView getTextEntryDetailView(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_text_entry_detail);
  }

  public static View getEntryButton(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_entry_button);
  }

  public static TextView getEntryButtonText(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_entry_button_text);
  }

  public static View getIconEntryLayout(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_icon_entry);
  }

  public static ImageView getIconEntryImageView(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_icon_entry_image);
  }

  public static TextView getIconEntryTextView(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_icon_entry_text);
  }

  public static ImageView getIconEntryIconView(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_icon_entry_icon);
  }

  public static View getImagesLayout(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_images);
  }

  public static ListView getImagesListView(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_images_list);
  }

  public static ImageView getShareButton(CommodityDetailPageView view)
  {
    return find(view, R.id.goods_share);
  }
}
