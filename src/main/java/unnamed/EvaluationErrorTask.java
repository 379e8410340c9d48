/*
 * Runnable that reports a failed evaluation submit. It reaches the view through the submit task's
 * listener and shows the exception's message there.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopEvaluationView;

final class EvaluationErrorTask implements Runnable {
	EvaluationErrorTask(EvaluationSubmitTask task, Exception e)
	{
		this.task = task;
		this.error = e;
	}

	private EvaluationSubmitTask task;
	private Exception error;

	public final void run()
	{
		WeShopEvaluationView.showMessage(this.task.listener.view, WeShopEvaluationView.getActivity(this.task.listener.view), this.error.getMessage());
	}
}
