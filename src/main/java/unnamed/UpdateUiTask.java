/*
 * Posted to the handler after a successful content load to update the view's UI.
 */
package unnamed;

final class UpdateUiTask implements Runnable
{
	private ContentLoadTask task;

	UpdateUiTask(ContentLoadTask task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		task.view.UpdateUI();
	}
}
