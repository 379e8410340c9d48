package unnamed;

import welvavan.com.client3499656.view.WeShopEvaluationView;

/**
 * Posted back to hand the exception's message to the evaluation view's error display.
 */
final class EvaluationErrorTask implements Runnable {
	EvaluationErrorTask(EvaluationHolder holder, Exception e)
	{
		this.task = holder;
		this.error = e;
	}

	private EvaluationHolder task;
	private Exception error;

	public final void run()
	{
		WeShopEvaluationView.showMessage(this.task.outer.view, WeShopEvaluationView.getActivity(this.task.outer.view), this.error.getMessage());
	}
}
