/*
 * Merges a freshly fetched page into a CListGalleryView. A refresh clears the banner and feed
 * lists; otherwise a trailing TopicItem2 or ImageItem entry is removed first. The page header is
 * then shown or updated. The new gallery items are appended, or the feed items when the page has
 * no gallery items. Page 1 installs a new BannerAdapter or GalleryAdapter, while later pages hand
 * the grown list to the current adapter. Finally the activity binds the data and loading is
 * cleared.
 */
package unnamed;

import welvavan.com.client3499656.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryLoadTask
    implements Runnable
{
    private CListGalleryView gallery;

    public GalleryLoadTask(CListGalleryView gallery)
    {
        this.gallery = gallery;
    }

    @Override
    public final void run()
    {
        if (CListGalleryView.isRefreshing(this.gallery))
        {
            CListGalleryView.getItems(this.gallery).clear();
            CListGalleryView.getFeedItems(this.gallery).clear();
        }
        else
        {
            // Drops the last banner entry only when it is a TopicItem2. With a single page, the
            // banner adapter gets the list again at once, which requires the gallery's adapter to
            // be a BannerAdapter.
            if ((CListGalleryView.getItems(this.gallery).size() > 0) && ((CListGalleryView.getItems(this.gallery).get(CListGalleryView.getItems(this.gallery).size() - 1) instanceof TopicItem2)))
            {
                CListGalleryView.getItems(this.gallery).remove(CListGalleryView.getItems(this.gallery).size() - 1);
                if (CListGalleryView.getPageCount(this.gallery) == 1)
                {
                    BannerAdapter bannerAdapter = (BannerAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
                    bannerAdapter.items = CListGalleryView.getItems(this.gallery);
                    bannerAdapter.notifyDataSetChanged();
                }
            }
            // Same step for a trailing ImageItem in the feed list; here the adapter must be a
            // GalleryAdapter.
            if ((CListGalleryView.getFeedItems(this.gallery).size() > 0) && ((CListGalleryView.getFeedItems(this.gallery).get(CListGalleryView.getFeedItems(this.gallery).size() - 1) instanceof ImageItem)))
            {
                CListGalleryView.getFeedItems(this.gallery).remove(CListGalleryView.getFeedItems(this.gallery).size() - 1);
                if (CListGalleryView.getPageCount(this.gallery) == 1)
                {
                    GalleryAdapter galleryAdapter = (GalleryAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
                    galleryAdapter.items = CListGalleryView.getFeedItems(this.gallery);
                    galleryAdapter.notifyDataSetChanged();
                }
            }
        }
        // Checked after any clearing. E.g. on a refresh both lists are empty here, so showHeader
        // runs; while earlier pages are still held, updateHeader runs instead.
        if ((CListGalleryView.getItems(this.gallery).size() <= 0) && (CListGalleryView.getFeedItems(this.gallery).size() <= 0))
            this.gallery.showHeader(CListGalleryView.getData(this.gallery).pageInfo);
        else
            CListGalleryView.updateHeader(this.gallery, CListGalleryView.getData(this.gallery).pageInfo);
        // Gallery items win: feed items are appended only when the page brought no gallery items,
        // and a page with neither adds nothing.
        if (CListGalleryView.getData(this.gallery).galleryItems.size() > 0)
        {
            for (GalleryItem item : (ArrayList<GalleryItem>)CListGalleryView.getData(this.gallery).galleryItems)
            {
                CListGalleryView.getItems(this.gallery).add(item);
            }
            // Later pages keep the adapter from page 1 and only swap in the grown list. A cast or
            // notify failure is caught, and the display stays as it was.
            if (CListGalleryView.getPage(this.gallery) > 1)
            {
                try
                {
                    BannerAdapter bannerAdapter = (BannerAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
                    bannerAdapter.items = CListGalleryView.getItems(this.gallery);
                    bannerAdapter.notifyDataSetChanged();
                }
                catch (Exception e)
                {
                }
            }
            else
            {
                // BannerAdapter reads the gallery's item list in its constructor, so the items
                // must be appended before this line.
                CListGalleryView.getGallery(this.gallery).setAdapter(new BannerAdapter(this.gallery, CListGalleryView.getActivity(this.gallery)));
            }
        }
        else if (CListGalleryView.getData(this.gallery).feedItems.size() > 0)
        {
            for (FeedItem item : (ArrayList<FeedItem>)CListGalleryView.getData(this.gallery).feedItems)
            {
                CListGalleryView.getFeedItems(this.gallery).add(item);
            }
            if (CListGalleryView.getPage(this.gallery) > 1)
            {
                try
                {
                    GalleryAdapter galleryAdapter = (GalleryAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
                    galleryAdapter.items = CListGalleryView.getFeedItems(this.gallery);
                    galleryAdapter.notifyDataSetChanged();
                }
                catch (Exception e)
                {
                }
            }
            else
            {
                // Page 1 or below gets a new GalleryAdapter for the feed items.
                CListGalleryView.getGallery(this.gallery).setAdapter(new GalleryAdapter(this.gallery, CListGalleryView.getActivity(this.gallery)));
            }
        }
        CListGalleryView.getActivity(this.gallery).bindData(CListGalleryView.getData(this.gallery));
        // Loading is cleared last, after the activity has bound the data;
        // GalleryItemSelectedListener2 starts no page while it is set.
        CListGalleryView.setLoading(this.gallery, false);
    }
}
