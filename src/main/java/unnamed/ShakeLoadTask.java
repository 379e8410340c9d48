/*
 * Loads one shake result in the background and stores it on the view. On success it keeps the
 * first gallery item and posts the view's UI update task. An unsuccessful result or an exception
 * calls onLoadFailed instead.
 */
package unnamed;

import welvavan.com.client3499656.view.CShakeView;

public final class ShakeLoadTask implements Runnable
{
	private CShakeView view;

	public ShakeLoadTask(CShakeView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		try
		{
			CShakeView.setLoading(view, true);
			CShakeView.setShakeResult(view, LogUtil.loadShakeInfo(CShakeView.getActivity(view), CShakeView.getUrl(view), "", 0, CShakeView.getImageSize(view), false));
			if (CShakeView.getShakeResult(view).result.success)
			{
				CShakeView.setShakeItem(view, (GalleryItem)CShakeView.getShakeResult(view).galleryItems.get(0));
				CShakeView.getHandler(view).post(CShakeView.getUpdateUiTask(view));
			}
			else
			{
				view.onLoadFailed();
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			view.onLoadFailed();
		}
	}
}
