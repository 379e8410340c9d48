/*
 * Runnable run after an evaluation is submitted. It shows a short "sent" toast, sets result code
 * 60235 on the activity and finishes it.
 */
package unnamed;

import android.widget.Toast;

import welvavan.com.client3499656.view.WeShopEvaluationView;

final class EvaluationFinishTask implements Runnable {
	EvaluationFinishTask(EvaluationSubmitTask task)
	{
		this.task = task;
	}

	private EvaluationSubmitTask task;

	public final void run()
	{
		Toast.makeText(WeShopEvaluationView.getActivity(this.task.listener.view), R.string.wx_sent, Toast.LENGTH_SHORT).show();
		// The result is set before finish() so the starting activity receives 60235.
		WeShopEvaluationView.getActivity(this.task.listener.view).setResult(60235);
		WeShopEvaluationView.getActivity(this.task.listener.view).finish();
	}
}
