package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopEvaluationView;

import java.io.Serializable;

/**
 * Opens the picture picker screen with the current selection and waits for request code 60234.
 */
final class AddPicClickListener implements View.OnClickListener {
	AddPicClickListener(EvaluationPicAdapter paramEvaluationPicAdapter)
	{
		this.adapter = paramEvaluationPicAdapter;
	}

	private EvaluationPicAdapter adapter;

	public final void onClick(View paramView)
	{
		Intent localIntent = new Intent(WeShopEvaluationView.getActivity(this.adapter.view), BaseActivity.class);
		ActionItem localActionItem = new ActionItem();
		localActionItem.type = 200007;
		// Only the first cover is sent, so the cover list must not be empty when this is clicked.
		localIntent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverInfos(this.adapter.view).get(0));
		localIntent.putExtra("ActionItem", localActionItem);
		localIntent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.adapter.view));
		WeShopEvaluationView.getActivity(this.adapter.view).startActivityForResult(localIntent, 60234);
	}

}
