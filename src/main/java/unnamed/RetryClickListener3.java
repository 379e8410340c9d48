package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.CListView;

/**
 * Retry button of the fetch error dialog: it runs the list view's fetch task again on a new
 * thread, using the request and page that are still set.
 */
final class RetryClickListener3
  implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable3 owner;

  RetryClickListener3(ErrorDialogRunnable3 owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    new Thread(CListView.getFetchTask(this.owner.owner.listView)).start();
  }
}
