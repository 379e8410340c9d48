/*
 * Shows the message of an exception caught while loading the list as a short toast. RefreshTask
 * posts it to the list view's handler rather than showing it directly.
 */
package unnamed;

import android.widget.Toast;

import welvavan.com.client3499656.view.MListView;

final class LoadErrorToast
  implements Runnable
{
  private Exception error;
  private RefreshTask loader;

  LoadErrorToast(RefreshTask loader, Exception error)
  {
    this.loader = loader;
    this.error = error;
  }

  @Override
  public final void run()
  {
    Toast.makeText(MListView.getActivity(this.loader.listView), this.error.getMessage(), Toast.LENGTH_SHORT).show();
  }
}
