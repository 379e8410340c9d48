/*
 * When an activity returns result code 60235, empties the message list, refreshes the adapter,
 * resets the page to 1 and reloads that page on a new thread; any other result code is ignored.
 */
package unnamed;

import android.content.Intent;

import welvavan.com.client3499656.view.WeShopMessageLastListView;

public final class ResultRefreshListener
  implements ActivityResultListener
{
  private WeShopMessageLastListView listView;

  public ResultRefreshListener(WeShopMessageLastListView view)
  {
    this.listView = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == 60235)
    {
      WeShopMessageLastListView.getItems(this.listView).clear();
      WeShopMessageLastListView.getAdapter(this.listView).notifyDataSetChanged();
      WeShopMessageLastListView.setPage(this.listView, 1);
      new Thread(WeShopMessageLastListView.getLoadTask(this.listView)).start();
    }
  }
}
