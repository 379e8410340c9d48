/*
 * Opens the screen for adding pictures to an evaluation when the add-picture slot is tapped. It
 * reaches the evaluation view through the adapter, then starts a BaseActivity for a result. The
 * intent carries an action item of type 200007, the view's first cover info and its current
 * selected pictures, with request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopEvaluationView;

import java.io.Serializable;

final class AddPicClickListener implements View.OnClickListener {
	AddPicClickListener(EvaluationPicAdapter adapter)
	{
		this.adapter = adapter;
	}

	private EvaluationPicAdapter adapter;

	public final void onClick(View v)
	{
		Intent intent = new Intent(WeShopEvaluationView.getActivity(this.adapter.view), BaseActivity.class);
		ActionItem item = new ActionItem();
		item.type = 200007;
		// The cover info list must hold at least one entry, or get(0) throws before the activity
		// starts.
		intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverInfos(this.adapter.view).get(0));
		intent.putExtra("ActionItem", item);
		intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.adapter.view));
		WeShopEvaluationView.getActivity(this.adapter.view).startActivityForResult(intent, 60234);
	}

}
