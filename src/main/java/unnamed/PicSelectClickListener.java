/*
 * Opens the picture picker for the evaluation view, or shows a hint when there is no cover info.
 * The picker activity gets the first cover info, an action of type 200007 and the current
 * selection. It is started with request code 60234, which PicSelectResultListener checks for.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopEvaluationView;

import java.io.Serializable;

public final class PicSelectClickListener implements View.OnClickListener {
    final WeShopEvaluationView view;

    public PicSelectClickListener(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopEvaluationView.getCoverInfos(this.view).size() > 0) {
            Intent intent = new Intent(WeShopEvaluationView.getActivity(this.view), BaseActivity.class);
            ActionItem item = new ActionItem();
            item.type = 200007;
            intent.putExtra("CoverInfo", ((Serializable) WeShopEvaluationView.getCoverInfos(this.view).get(0)));
            intent.putExtra("ActionItem", item);
            intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.view));
            WeShopEvaluationView.getActivity(this.view).startActivityForResult(intent, 60234);
        } else {
            // Without cover info the picker is not opened, and ShowHintRunnable shows the
            // minimum-picture hint instead.
            WeShopEvaluationView.getHandler(this.view).post(new ShowHintRunnable(this));
        }
    }
}
