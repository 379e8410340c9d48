package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import welvavan.com.client3499656.view.CListView;

public final class ItemDialogListener
  implements DialogInterface.OnClickListener
{
  private Context context;
  private CharSequence[] labels;
  private CListView listView;
  private ActionResult page;

  public ItemDialogListener(CListView listView, ActionResult page, Context context, CharSequence[] labels)
  {
    this.listView = listView;
    this.page = page;
    this.context = context;
    this.labels = labels;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Indexes below the item count open that item; the next index reloads, but only when the page
    // has no more items.
    if (which < this.page.items.size())
    {
      ActionDispatcher.dispatch(this.context, (ActionItem)this.page.items.get(which), null);
    }
    else if ((which == this.page.items.size()) && (!this.page.hideRetry))
    {
      new Thread(CListView.getFetchTask(this.listView)).start();
    }
    else
    {
      // Any other choice does nothing.
    }
  }
}
