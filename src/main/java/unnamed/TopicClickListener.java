/*
 * Opens a post's topic in place: it resets the list to page 1, sets the request's category id to
 * the item's id and, after prepareReload, starts the fetch task on a new thread.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.CListView;

final class TopicClickListener
  implements View.OnClickListener
{
  private PostListAdapter adapter;
  private FeedItem item;

  TopicClickListener(PostListAdapter adapter, FeedItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    CListView.setPage(this.adapter.listView, 1);
    CListView.getRequest(this.adapter.listView).categoryId = this.item.id;
    // The refresh flag makes the fetched page replace the list.
    CListView.setRefreshing(this.adapter.listView, true);
    CListView.prepareReload(this.adapter.listView);
    new Thread(CListView.getFetchTask(this.adapter.listView)).start();
  }
}
