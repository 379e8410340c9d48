/*
 * Stop callback that stops the shake view's shake detector.
 */
package unnamed;

import welvavan.com.client3499656.view.CShakeView;

public final class ShakeStopCallback implements StopCallback
{
	private CShakeView view;

	public ShakeStopCallback(CShakeView view)
	{
		this.view = view;
	}

	@Override
	public final void onStop()
	{
		CShakeView.getShakeDetector(view).stop();
	}
}
