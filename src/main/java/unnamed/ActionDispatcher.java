package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.LoginActivity;
import welvavan.com.client3499656.MyApplication;
import welvavan.com.client3499656.ManageAccountActivity;
import welvavan.com.client3499656.OptionListActivity;
import welvavan.com.client3499656.RegActivity;
import welvavan.com.client3499656.ImageViewDialogActivity;
import welvavan.com.client3499656.MediaPlayerActivity;
import welvavan.com.client3499656.HtmlModeActivity;
import welvavan.com.client3499656.PhoneGap;
import welvavan.com.client3499656.PaylistActivity;
import welvavan.com.client3499656.MyCouponActivity;

/**
 * Opens what an item's type names: most types are a view that BaseActivity builds; some open
 * their own activity.
 */
public final class ActionDispatcher
{
  /**
   * A null item does nothing. A guest tapping an item marked needLogin gets the login screen
   * (3000) instead, carrying the original item.
   */
  public static void dispatch(Context context, ActionItem item, ActionOptions options)
  {
    if (item == null)
      return;
    Intent intent;
    // An item for users only asks a guest to log in first.
    int type = (item.needLogin && !MyApplication.loggedIn) ? 3000 : item.type;
    switch (type)
    {
    case 6001:
      intent = new Intent(context, MediaPlayerActivity.class);
      intent.putExtra("ActionItem", item);
      break;
    // The class array below is indexed by type - 3000, so its order must follow 3000 to 3003. A
    // new case here needs a class at the same offset.
    case 3000:
    case 3001:
    case 3002:
    case 3003:
      // Account screens: log in, register, manage the account, the options list.
      intent = new Intent(context, new Class[] {LoginActivity.class, RegActivity.class, ManageAccountActivity.class, OptionListActivity.class}[type - 3000]);
      intent.putExtra("ActionItem", item);
      if ((options != null) && options.showMenu)
        intent.putExtra("MenuItems", options.items);
      break;
    case 15000:
      intent = new Intent(context, HtmlModeActivity.class);
      intent.putExtra("ActionItem", item);
      break;
    case 15001:
      intent = new Intent(context, PhoneGap.class);
      // The hybrid page gets only the url, not the item.
      intent.putExtra("url", item.url);
      break;
    case 8003:
      intent = new Intent(context, PaylistActivity.class);
      intent.putExtra("ActionItem", item);
      break;
    case 9000:
      intent = new Intent(context, MyCouponActivity.class);
      intent.putExtra("ActionItem", item);
      break;
    case 240:
      // A chat answers the screen that opened it (60235: the recent list may have changed).
      intent = new Intent(context, BaseActivity.class);
      intent.putExtra("ActionItem", item);
      // Only an Activity can get a result back. From any other context the chat starts plainly,
      // with the new-task flag added below.
      if (context instanceof android.app.Activity)
      {
        ((android.app.Activity)context).startActivityForResult(intent, 240);
        // Returning here keeps the generic start below from starting the same screen a second time
        // under request 60234.
        return;
      }
      break;
    case 6002:
      intent = new Intent(context, ImageViewDialogActivity.class);
      // The picture viewer gets only the source id, not the item.
      intent.putExtra("SourceID", item.sourceId);
      break;
    case 11005:
      // An order request asks for confirmation and talks to the server itself, so no intent is
      // built here.
      dispatchWithParams(context, item, "", options, null);
      return;
    case 10:
      // A web address opened outside the app; open mode 20 shows it in the app's browser
      // (InnerWebView, which BaseActivity builds).
      if (item.openMode != 20)
      {
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.url));
        break;
      }
    // With open mode 20, case 10 has no break and falls through to here on purpose.
    default:
      intent = new Intent(context, BaseActivity.class);
      intent.putExtra("ActionItem", item);
      if ((options != null) && options.showMenu)
        intent.putExtra("MenuItems", options.items);
      break;
    }
    // Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK.
    if (!(context instanceof android.app.Activity))
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // A screen opened from a screen answers it under request 60234 (e.g. 60235: an order was finished).
    if ((context instanceof android.app.Activity) && BaseActivity.class.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName()))
      ((android.app.Activity)context).startActivityForResult(intent, 60234);
    else
      context.startActivity(intent);
  }

  /**
   * Opens a raw link: a jump link on the app's server opens the item it describes (see
   * LogUtil.handleUrl); any other address opens as a web page.
   */
  public static void dispatch(Context context, String url, ActionOptions options)
  {
    if (LogUtil.handleUrl(context, url).passThrough)
      openWebPage(context, "", url);
  }

  /** Opens the web page at url under title. */
  public static void openWebPage(Context context, String title, String url)
  {
    // openMode stays 0 and needLogin stays false, so this page always opens outside the app with
    // no login step.
    ActionItem item = new ActionItem();
    item.type = 10;
    item.title = title;
    item.url = url;
    dispatch(context, item, null);
  }

  /** Offers items to choose from; the chosen one opens. */
  public static void openAll(final Context context, final java.util.ArrayList items, final ActionOptions options)
  {
    // titles[i] belongs to items.get(i), so `which` picks the tapped item. Every element must be
    // an ActionItem.
    CharSequence[] titles = new CharSequence[items.size()];
    for (int i = 0; i < titles.length; i++)
      titles[i] = ((ActionItem)items.get(i)).title;
    new android.app.AlertDialog.Builder(context).setItems(titles, new android.content.DialogInterface.OnClickListener()
    {
      public void onClick(android.content.DialogInterface dialog, int which)
      {
        dispatch(context, (ActionItem)items.get(which), options);
      }
    }).show();
  }

  /**
   * Opens item as dispatch does. An order request (type 11005) goes to the server instead, at its
   * url with extraParams, once the user confirmed it: its answer's message shows, the first item
   * it offers opens, and listener is told that it succeeded.
   */
  public static void dispatchWithParams(final Context context, final ActionItem item, final String extraParams, final ActionOptions options, final DoneListener listener)
  {
    // dispatch ignores a null item, so null ends there.
    if ((item == null) || (item.type != 11005))
    {
      dispatch(context, item, options);
      return;
    }
    // confirmed is set on the item itself and stays set, so the same item asks only once. A later
    // call goes straight to the server.
    if (!item.confirmed)
    {
      new android.app.AlertDialog.Builder(context).setTitle(R.string.dialog_title).setMessage(item.title + "?").setNegativeButton(R.string.cancel, null)
        .setPositiveButton(R.string.ok, new android.content.DialogInterface.OnClickListener()
        {
          public void onClick(android.content.DialogInterface dialog, int which)
          {
            item.confirmed = true;
            dispatchWithParams(context, item, extraParams, options, listener);
          }
        }).show();
      return;
    }
    // The request runs off the UI thread. Its outcome is posted back to the main looper because
    // dialogs and toasts need it.
    new Thread()
    {
      public void run()
      {
        // Both tails start with "&", so item.url must already hold a "?". For example,
        // "…/Order.json?id=5" with extraParams "n=2" becomes
        // "…/Order.json?id=5&n=2&AppID=…&LoginStr=…".
        final String url = item.url + (((extraParams != null) && (extraParams.length() > 0)) ? "&" + extraParams : "") + ApiConfig.getCommonParams(context);
        ActionResult answer = null;
        String error = null;
        try
        {
          // Only the "StatusInfo" object of the answer is read.
          answer = new ActionResult(HttpClientUtil.request(context, url, 0, true, true).getObject("StatusInfo"));
        }
        catch (Exception e)
        {
          error = e.getMessage();
        }
        final ActionResult result = answer;
        final String message = (result == null) ? error : result.message;
        // Final copies, because the anonymous Runnable can only capture final locals.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable()
        {
          public void run()
          {
            if ((result == null) || !result.success)
            {
              LogUtil.showAlert(context, context.getString(R.string.dialog_title), message, 0);
              return;
            }
            // result is non-null here and its message defaults to "", so length() is safe.
            if (message.length() > 0)
              android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
            // Only the first offered item opens; any others are ignored.
            if (result.items.size() > 0)
              dispatch(context, (ActionItem)result.items.get(0), options);
            // The listener hears only of success, never of a failure or error.
            if (listener != null)
              listener.onDone();
          }
        });
      }
    }.start();
  }
}
