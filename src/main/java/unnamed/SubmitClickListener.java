/*
 * Submits an evaluation on tap. It hides the keyboard and shows a toast if the view says there is
 * not enough to commit. Otherwise it gathers the picture ids and runs EvaluationSubmitTask on a
 * new thread, which reads this listener's view and order action.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeShopEvaluationView;

public final class SubmitClickListener implements View.OnClickListener {
    final WeShopEvaluationView view;
    final ActionItem order;

    public SubmitClickListener(WeShopEvaluationView view, ActionItem actionItem) {
        this.view = view;
        this.order = actionItem;
    }

    @Override
    public final void onClick(View v) {
        WeShopEvaluationView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopEvaluationView.getContentEdit(this.view).getWindowToken(), 0);
        if (!WeShopEvaluationView.canCommit(this.view)) {
            Toast.makeText(WeShopEvaluationView.getActivity(this.view), R.string.hint_not_enough_to_commit, Toast.LENGTH_SHORT).show();
        } else {
            // comma separated ids of the uploaded pictures
            String picIds = "";
            for (int i = 0; i < WeShopEvaluationView.getUploadResults(this.view).size(); i++) {
                // Takes the first picture of each upload result, e.g. ids 11 and 12 give "11,12,"
                // with a trailing comma.
                picIds = picIds + ((UploadedPic) ((UploadResponse) WeShopEvaluationView.getUploadResults(this.view).get(i)).pics.get(0)).id + ",";
            }
            // The network work runs off the UI thread; its results come back through the view's
            // handler.
            new Thread(new EvaluationSubmitTask(this, picIds)).start();
        }
    }
}
