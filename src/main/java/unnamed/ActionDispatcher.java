package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import welvavan.com.client3499656.BaseActivity;

/**
 * Opens what an item's type names: most types are a view that BaseActivity builds; some open
 * their own activity.
 */
public final class ActionDispatcher
{
  public static void dispatch(Context context, ActionItem item, ActionOptions options)
  {
    if (item == null)
      return;
    Intent intent;
    switch (item.type)
    {
    case 10:
      // A web address opened outside the app.
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.url));
      break;
    default:
      intent = new Intent(context, BaseActivity.class);
      intent.putExtra("ActionItem", item);
      if ((options != null) && options.showMenu)
        intent.putExtra("MenuItems", options.items);
      break;
    }
    if (!(context instanceof android.app.Activity))
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /** Offers items to choose from; the chosen one opens. */
  public static void openAll(final Context context, final java.util.ArrayList items, final ActionOptions options)
  {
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
}
