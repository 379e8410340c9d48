/*
 * Tap handler on the "load more" row. It shows the row's loading indicator, advances the page and
 * runs the history load task on a new thread. It does not check the loading flag first.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

final class RetryLoadClickListener implements View.OnClickListener {
  RetryLoadClickListener(MessageListAdapter adapter)
  {
    this.adapter = adapter;
  }

  private MessageListAdapter adapter;

  public final void onClick(View v)
  {
    v.findViewById(R.id.load_more).setVisibility(View.VISIBLE);
    WeShopMessageHistroyListView.nextPage(adapter.view);
    new Thread(WeShopMessageHistroyListView.getLoadTask(adapter.view)).start();
  }
}
