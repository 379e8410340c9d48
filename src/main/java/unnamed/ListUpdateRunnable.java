/*
 * Applies a finished fetch on the UI thread. It hides the loading row, clears or trims the current
 * lists, adds the result's gallery or feed entries, and then rebuilds or refreshes the list
 * adapter. Last, it hands the whole result to the activity. Refresh mode replaces both lists;
 * otherwise new entries are appended to what is shown. When a result holds both kinds, only the
 * gallery entries are used.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.CListView;

import java.util.ArrayList;

public final class ListUpdateRunnable
  implements Runnable
{
  private CListView listView;

  public ListUpdateRunnable(CListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void run()
  {
    CListView.getLoadingView(this.listView).setVisibility(View.GONE);
    // Refreshing empties both lists before the new entries are added, so this page replaces what
    // was shown.
    if (CListView.isRefreshing(this.listView))
    {
      CListView.getGalleryItems(this.listView).clear();
      CListView.getPostItems(this.listView).clear();
    }
    else
    {
      // On a single-page result whose last entry is a load-more marker, the current adapter is
      // pointed at the live list again; a trailing tip row is taken off before the next page.
      if ((CListView.getGalleryItems(this.listView).size() > 0) && ((CListView.getGalleryItems(this.listView).get(CListView.getGalleryItems(this.listView).size() - 1) instanceof LoadMoreItem)) && (CListView.getPageCount(this.listView) == 1))
      {
        CListView.setGalleryAdapter(this.listView, (GalleryListAdapter)CListView.getListWidget(this.listView).getAdapter());
        CListView.getGalleryAdapter(this.listView).items = CListView.getGalleryItems(this.listView);
        CListView.getGalleryAdapter(this.listView).notifyDataSetChanged();
      }
      if ((CListView.getPostItems(this.listView).size() > 0) && ((CListView.getPostItems(this.listView).get(CListView.getPostItems(this.listView).size() - 1) instanceof TipItem)))
      {
        CListView.getPostItems(this.listView).remove(CListView.getPostItems(this.listView).size() - 1);
        PostListAdapter postAdapter = (PostListAdapter)CListView.getListWidget(this.listView).getAdapter();
        postAdapter.items = CListView.getPostItems(this.listView);
        postAdapter.notifyDataSetChanged();
      }
    }
    // An empty list reports the result's page info to the view; otherwise it is stored.
    if ((CListView.getGalleryItems(this.listView).size() <= 0) && (CListView.getPostItems(this.listView).size() <= 0))
      this.listView.onPageLoaded(CListView.getResult(this.listView).pageInfo);
    else
      CListView.setPageInfo(this.listView, CListView.getResult(this.listView).pageInfo);
    if (CListView.getResult(this.listView).galleryItems.size() > 0)
    {
      for (GalleryItem galleryItem : (ArrayList<GalleryItem>)CListView.getResult(this.listView).galleryItems)
        CListView.getGalleryItems(this.listView).add(galleryItem);
      // Page 2 and later reuse the adapter already on the widget and point it at the grown list. A
      // failed cast, for example when the widget holds another adapter type, is swallowed, and the
      // rows stay as they were.
      if (CListView.getPage(this.listView) > 1)
      {
        try
        {
          CListView.setGalleryAdapter(this.listView, (GalleryListAdapter)CListView.getListWidget(this.listView).getAdapter());
          CListView.getGalleryAdapter(this.listView).items = CListView.getGalleryItems(this.listView);
          CListView.getGalleryAdapter(this.listView).notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        // Page 1 builds a new gallery adapter over the shared list, installs it on the widget and
        // keeps it on the view for later pages.
        CListView.setGalleryAdapter(this.listView, new GalleryListAdapter(this.listView, CListView.getActivity(this.listView), CListView.getListModel(this.listView), CListView.getGalleryItems(this.listView)));
        CListView.getListWidget(this.listView).setAdapter(CListView.getGalleryAdapter(this.listView));
      }
    }
    else if (CListView.getResult(this.listView).feedItems.size() > 0)
    {
      // Feed entries follow the same rule: later pages refresh the current post adapter, and page
      // 1 installs a new one.
      for (FeedItem feedItem : (ArrayList<FeedItem>)CListView.getResult(this.listView).feedItems)
        CListView.getPostItems(this.listView).add(feedItem);
      if (CListView.getPage(this.listView) > 1)
      {
        try
        {
          PostListAdapter postAdapter = (PostListAdapter)CListView.getListWidget(this.listView).getAdapter();
          postAdapter.items = CListView.getPostItems(this.listView);
          postAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        CListView.getListWidget(this.listView).setAdapter(new PostListAdapter(this.listView, CListView.getActivity(this.listView), CListView.getListModel(this.listView), CListView.getPostItems(this.listView)));
      }
    }
    // Loading is cleared only after the adapters are updated; the post adapter reads this flag
    // when it binds tip rows.
    CListView.setLoading(this.listView, false);
    // The activity receives the full result whichever branch ran, even when it was empty.
    CListView.getActivity(this.listView).bindData(CListView.getResult(this.listView));
  }
}
