/*
 * Merges the last loaded data into a CListGridImgTxtView's gallery or feed list and updates the
 * grid's adapter. A refresh clears both lists, and otherwise a trailing TopicItem2 or ImageItem is
 * dropped. It then shows the empty state or stores the page info, and appends the new gallery
 * items, or else the feed items. Later pages refresh the current adapter, page 1 gets a new one,
 * and finally the loading flag is cleared, the data bound and the progress dialog dismissed.
 */
package unnamed;

import welvavan.com.client3499656.view.CListGridImgTxtView;

public final class ListUpdateTask
	implements Runnable
{
	private CListGridImgTxtView gridView;
	
	public ListUpdateTask(CListGridImgTxtView gridView)
	{
		this.gridView = gridView;
	}
	
	@Override
	public final void run()
	{
		if(CListGridImgTxtView.isRefresh(gridView))
		{
			CListGridImgTxtView.getGalleryItems(gridView).clear();
			CListGridImgTxtView.getFeedItems(gridView).clear();
		} else
		{
			// When the view has a single page, the adapter is pointed at the shortened list and
			// redrawn right away.
			if(CListGridImgTxtView.getGalleryItems(gridView).size() > 0 && (CListGridImgTxtView.getGalleryItems(gridView).get(CListGridImgTxtView.getGalleryItems(gridView).size() - 1) instanceof TopicItem2))
			{
				CListGridImgTxtView.getGalleryItems(gridView).remove(CListGridImgTxtView.getGalleryItems(gridView).size() - 1);
				if(CListGridImgTxtView.getPageCount(gridView) == 1)
				{
					GalleryGridAdapter adapter = (GalleryGridAdapter)CListGridImgTxtView.getGridView(gridView).getAdapter();
					adapter.items = CListGridImgTxtView.getGalleryItems(gridView);
					adapter.notifyDataSetChanged();
				}
			}
			if(CListGridImgTxtView.getFeedItems(gridView).size() > 0 && (CListGridImgTxtView.getFeedItems(gridView).get(CListGridImgTxtView.getFeedItems(gridView).size() - 1) instanceof ImageItem))
			{
				CListGridImgTxtView.getFeedItems(gridView).remove(CListGridImgTxtView.getFeedItems(gridView).size() - 1);
				if(CListGridImgTxtView.getPageCount(gridView) == 1)
				{
					FeedGridAdapter adapter = (FeedGridAdapter)CListGridImgTxtView.getGridView(gridView).getAdapter();
					adapter.items = CListGridImgTxtView.getFeedItems(gridView);
					adapter.notifyDataSetChanged();
				}
			}
		}
		// Tested before the new items are appended. After a refresh both lists were just cleared,
		// so showEmpty runs and setPageInfo does not.
		if(CListGridImgTxtView.getGalleryItems(gridView).size() <= 0 && CListGridImgTxtView.getFeedItems(gridView).size() <= 0)
		{
			gridView.showEmpty(CListGridImgTxtView.getData(gridView).pageInfo);
		} else
		{
			CListGridImgTxtView.setPageInfo(gridView, CListGridImgTxtView.getData(gridView).pageInfo);
		}
		// Gallery items come first, and feed items are appended only when the loaded data has no
		// gallery items.
		if(CListGridImgTxtView.getData(gridView).galleryItems.size() > 0)
		{
			for(Object item : CListGridImgTxtView.getData(gridView).galleryItems)
			{
				CListGridImgTxtView.getGalleryItems(gridView).add(item);
			}
			if(CListGridImgTxtView.getPage(gridView) > 1)
			{
				// If the grid's current adapter is not a GalleryGridAdapter, the cast throws, the
				// exception is caught, and the grid is not redrawn.
				try
				{
					GalleryGridAdapter adapter = (GalleryGridAdapter)CListGridImgTxtView.getGridView(gridView).getAdapter();
					adapter.items = CListGridImgTxtView.getGalleryItems(gridView);
					adapter.notifyDataSetChanged();
				}
				catch(Exception e) { }
			} else
			{
				CListGridImgTxtView.getGridView(gridView).setAdapter(new GalleryGridAdapter(gridView, CListGridImgTxtView.getActivity(gridView)));
			}
		} else
		if(CListGridImgTxtView.getData(gridView).feedItems.size() > 0)
		{
			for(Object item : CListGridImgTxtView.getData(gridView).feedItems)
			{
				CListGridImgTxtView.getFeedItems(gridView).add(item);
			}
			if(CListGridImgTxtView.getPage(gridView) > 1)
			{
				try
				{
					FeedGridAdapter adapter = (FeedGridAdapter)CListGridImgTxtView.getGridView(gridView).getAdapter();
					adapter.items = CListGridImgTxtView.getFeedItems(gridView);
					adapter.notifyDataSetChanged();
				}
				catch(Exception e) { }
			} else
			{
				CListGridImgTxtView.getGridView(gridView).setAdapter(new FeedGridAdapter(gridView, CListGridImgTxtView.getActivity(gridView)));
			}
		}
		// Cleared here so InfiniteScrollListener may start loading the next page.
		CListGridImgTxtView.setLoading(gridView, false);
		CListGridImgTxtView.getActivity(gridView).bindData(CListGridImgTxtView.getData(gridView));
		CListGridImgTxtView.getProgressDialog(gridView).dismiss();
	}
}
