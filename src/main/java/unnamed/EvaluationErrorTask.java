package unnamed;

import welvavan.com.client3499656.view.WeShopEvaluationView;

/**
 * Posted back to hand the exception's message to the evaluation view's error display.
 */
final class EvaluationErrorTask implements Runnable {
	EvaluationErrorTask(EvaluationHolder h, Exception e)
	{
		this.context = h;
		this.error = e;
	}

	private EvaluationHolder context;
	private Exception error;

	public final void run()
	{
		WeShopEvaluationView.showMessage(this.context.outer.view, WeShopEvaluationView.getActivity(this.context.outer.view), this.error.getMessage());
	}
}
