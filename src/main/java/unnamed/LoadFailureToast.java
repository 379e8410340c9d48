/*
 * Shows the status message of a list load whose status reports failure as a short toast, reading
 * the list view's list data when it runs.
 */
package unnamed;

import android.widget.Toast;

import welvavan.com.client3499656.view.MListView;

final class LoadFailureToast
  implements Runnable
{
  private RefreshTask loader;

  LoadFailureToast(RefreshTask loader)
  {
    this.loader = loader;
  }

  @Override
  public final void run()
  {
    Toast.makeText(MListView.getActivity(this.loader.listView), MListView.getListData(this.loader.listView).statusInfo.message, Toast.LENGTH_SHORT).show();
  }
}
