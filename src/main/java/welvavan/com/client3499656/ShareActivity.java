/*
 * Shows three share targets in a list, puts the intent's "Title" extra above it and hands row taps
 * to a ShareItemClickListener that receives the activity itself. The static getters read the
 * intent's extras each time they are called. The sharing flag, share result, loading dialog and
 * handler are not set anywhere in this class; other classes read and write them only through the
 * static accessor pairs, which take the activity as their first argument.
 */
package welvavan.com.client3499656;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;

/**
 * Shares an item ("ActionItem", with "Title" and, when given, "ImageURL" and "Description") to
 * the target the user picks.
 */
public class ShareActivity extends Activity
{
  /**
   * Holds ShareItem objects in the order the rows are shown, so row n of the list stands for
   * items.get(n).
   */
  private final ArrayList items = new ArrayList();
  /**
   * Created while the activity is constructed, so it is bound to that thread's looper, which for
   * an Android activity is the main thread.
   */
  private final Handler handler = new Handler();
  private boolean sharing;
  private ActionGroup shareResult;
  private LoadingDialog dialog;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Must come before the findViewById calls, which would return null without the layout in
    // place.
    setContentView(R.layout.share);
    this.items.add(new ShareItem(1, getString(R.string.share_wechat_session)));
    this.items.add(new ShareItem(2, getString(R.string.share_wechat_timeline)));
    this.items.add(new ShareItem(3, getString(R.string.share_feed)));
    ((TextView)findViewById(R.id.share_title)).setText(getShareTitle(this));
    // Filled in the same order as items, which keeps each row's label and its ShareItem at the
    // same index.
    ArrayList titles = new ArrayList();
    for (int i = 0; i < this.items.size(); i++)
      titles.add(((ShareItem)this.items.get(i)).title);
    ListView targets = (ListView)findViewById(R.id.share_targets);
    targets.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, titles));
    targets.setOnItemClickListener(new ShareItemClickListener(this));
  }

  /**
   * An absent extra gives "", so the getters that use this never return null.
   */
  private static String extra(ShareActivity activity, String key)
  {
    String value = activity.getIntent().getStringExtra(key);
    return value == null ? "" : value;
  }

  public static ArrayList getItems(ShareActivity activity)
  {
    return activity.items;
  }

  public static ActionItem getShareItem(ShareActivity activity)
  {
    // Returns null when the intent carries no "ActionItem" extra; a value of another type fails
    // the cast with ClassCastException.
    return (ActionItem)activity.getIntent().getSerializableExtra("ActionItem");
  }

  public static String getShareTitle(ShareActivity activity)
  {
    return extra(activity, "Title");
  }

  public static String getShareImage(ShareActivity activity)
  {
    return extra(activity, "ImageURL");
  }

  public static String getShareDesc(ShareActivity activity)
  {
    return extra(activity, "Description");
  }

  public static boolean isSharing(ShareActivity activity)
  {
    return activity.sharing;
  }

  public static void setSharing(ShareActivity activity, boolean sharing)
  {
    activity.sharing = sharing;
  }

  public static ActionGroup getShareResult(ShareActivity activity)
  {
    return activity.shareResult;
  }

  public static void setShareResult(ShareActivity activity, ActionGroup result)
  {
    activity.shareResult = result;
  }

  public static LoadingDialog getDialog(ShareActivity activity)
  {
    return activity.dialog;
  }

  public static void setLoadingDialog(ShareActivity activity, LoadingDialog dialog)
  {
    activity.dialog = dialog;
  }

  public static Handler getHandler(ShareActivity activity)
  {
    return activity.handler;
  }

  public static void showMessage(ShareActivity activity, Context context, String message)
  {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
  }
}
