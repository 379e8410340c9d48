/*
 * Refresh callback that starts the shake view's shake detector.
 */
package unnamed;

import welvavan.com.client3499656.view.CShakeView;

public final class ShakeStartCallback implements GridRefreshListener
{
	private CShakeView view;

	public ShakeStartCallback(CShakeView view)
	{
		this.view = view;
	}

	@Override
	public final void onRefresh()
	{
		CShakeView.getShakeDetector(view).start();
	}
}
