package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.CListView;

final class ReloadClickListener
  implements View.OnClickListener
{
  private PostListAdapter adapter;

  ReloadClickListener(PostListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    // The refresh flag is cleared so the next page is appended, and the tip text is hidden while
    // the fetch runs.
    CListView.setRefreshing(this.adapter.listView, false);
    view.findViewById(R.id.item_title).setVisibility(View.GONE);
    view.findViewById(R.id.item_extra).setVisibility(View.GONE);
    CListView.prepareFetch(this.adapter.listView);
    // The fetch runs on a new thread, so the UI thread is not blocked.
    new Thread(CListView.getFetchTask(this.adapter.listView)).start();
  }
}
