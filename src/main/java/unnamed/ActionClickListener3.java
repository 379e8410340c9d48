/*
 * Click handler for the music layout of a shake result. It dispatches the shake item's first
 * action, using the shake view's activity as context.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.CShakeView;

final class ActionClickListener3 implements View.OnClickListener
{
	private ShakeUiUpdateTask task;

	ActionClickListener3(ShakeUiUpdateTask task)
	{
		this.task = task;
	}

	@Override
	public final void onClick(View v)
	{
		ActionDispatcher.dispatch(CShakeView.getActivity(task.view), (ActionItem)CShakeView.getShakeItem(task.view).actions.get(0), null);
	}
}
