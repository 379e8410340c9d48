/*
 * Merges a freshly fetched page into a CListFullView and attaches or refreshes the list adapter. A
 * refresh clears both item lists first; otherwise the earlier items are kept. The new gallery
 * items are appended, or the new feed items when the page has no gallery items. Page 1 gets a new
 * FullPhotoAdapter or FullTopicAdapter, while later pages hand the grown list to the existing
 * adapter and notify it. The task ends by binding the data and clearing loading, which lets
 * scrolling request the next page.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.CListFullView;

import java.util.ArrayList;

public final class FullLoadTask
    implements Runnable
{
    private CListFullView fullView;

    public FullLoadTask(CListFullView fullView)
    {
        this.fullView = fullView;
    }

    @Override
    public final void run()
    {
        // Hides the footer that FullListScrollListener shows while a page loads.
        CListFullView.getFooter(this.fullView).setVisibility(View.GONE);
        if (CListFullView.isRefreshing(this.fullView))
        {
            CListFullView.getItems(this.fullView).clear();
            CListFullView.getFeedItems(this.fullView).clear();
        }
        else
        {
            // With one page in total and a trailing LoadMoreItem, the current photo adapter gets
            // the list again and is notified. The cast requires the list's adapter to be a
            // FullPhotoAdapter.
            if ((CListFullView.getItems(this.fullView).size() > 0) && ((CListFullView.getItems(this.fullView).get(CListFullView.getItems(this.fullView).size() - 1) instanceof LoadMoreItem)) && (CListFullView.getPageCount(this.fullView) == 1))
            {
                FullPhotoAdapter photoAdapter = (FullPhotoAdapter)CListFullView.getListView(this.fullView).getAdapter();
                photoAdapter.items = CListFullView.getItems(this.fullView);
                photoAdapter.notifyDataSetChanged();
            }
            // Same step for the feed list when it ends in a TipItem; here the adapter must be a
            // FullTopicAdapter.
            if ((CListFullView.getFeedItems(this.fullView).size() > 0) && ((CListFullView.getFeedItems(this.fullView).get(CListFullView.getFeedItems(this.fullView).size() - 1) instanceof TipItem)) && (CListFullView.getPageCount(this.fullView) == 1))
            {
                FullTopicAdapter topicAdapter = (FullTopicAdapter)CListFullView.getListView(this.fullView).getAdapter();
                topicAdapter.items = CListFullView.getFeedItems(this.fullView);
                topicAdapter.notifyDataSetChanged();
            }
        }
        // Gallery items win: feed items are appended only when the page brought no gallery items,
        // and a page with neither adds nothing.
        if (CListFullView.getData(this.fullView).galleryItems.size() > 0)
        {
            for (GalleryItem item : (ArrayList<GalleryItem>)CListFullView.getData(this.fullView).galleryItems)
            {
                CListFullView.getItems(this.fullView).add(item);
            }
            // Later pages keep the adapter built for page 1 and only swap in the grown list. A
            // cast or notify failure is caught, and the list display stays as it was.
            if (CListFullView.getPage(this.fullView) > 1)
            {
                try
                {
                    FullPhotoAdapter photoAdapter = (FullPhotoAdapter)CListFullView.getListView(this.fullView).getAdapter();
                    photoAdapter.items = CListFullView.getItems(this.fullView);
                    photoAdapter.notifyDataSetChanged();
                }
                catch (Exception e)
                {
                }
            }
            else
            {
                // Page 1 or below builds a new photo adapter over the view's item list and layout
                // type.
                CListFullView.getListView(this.fullView).setAdapter(new FullPhotoAdapter(this.fullView, CListFullView.getActivity(this.fullView), CListFullView.getLayoutType(this.fullView), CListFullView.getItems(this.fullView)));
            }
        }
        else if (CListFullView.getData(this.fullView).feedItems.size() > 0)
        {
            for (FeedItem item : (ArrayList<FeedItem>)CListFullView.getData(this.fullView).feedItems)
            {
                CListFullView.getFeedItems(this.fullView).add(item);
            }
            if (CListFullView.getPage(this.fullView) > 1)
            {
                try
                {
                    FullTopicAdapter topicAdapter = (FullTopicAdapter)CListFullView.getListView(this.fullView).getAdapter();
                    topicAdapter.items = CListFullView.getFeedItems(this.fullView);
                    topicAdapter.notifyDataSetChanged();
                }
                catch (Exception e)
                {
                }
            }
            else
            {
                // Page 1 or below builds a new topic adapter over the view's feed list and layout
                // type.
                CListFullView.getListView(this.fullView).setAdapter(new FullTopicAdapter(this.fullView, CListFullView.getActivity(this.fullView), CListFullView.getLayoutType(this.fullView), CListFullView.getFeedItems(this.fullView)));
            }
        }
        CListFullView.bindData(this.fullView);
        // Loading is cleared last; FullListScrollListener starts no page while it is set.
        CListFullView.setLoading(this.fullView, false);
    }
}
