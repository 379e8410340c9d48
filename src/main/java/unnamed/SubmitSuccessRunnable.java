/*
 * Ends the evaluation screen after a successful comment post. It shows a success toast, sets
 * result code 222 on the activity and finishes it, so the calling activity receives that code.
 */
package unnamed;

import android.widget.Toast;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeShopEvaluationView;

final class SubmitSuccessRunnable implements Runnable {
    private EvaluationSubmitTask task;

    SubmitSuccessRunnable(EvaluationSubmitTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(this.task.listener.view), R.string.hint_eva_succ, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(this.task.listener.view).setResult(222);
        WeShopEvaluationView.getActivity(this.task.listener.view).finish();
    }
}
