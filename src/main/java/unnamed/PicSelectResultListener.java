/*
 * Takes the picker's result back into the evaluation view. For request code 60234 and result code
 * 50000 it stores the returned selection. With more than one entry it swaps the single picture
 * view for a grid, rebuilds the grid adapter, places the text area below the grid and starts an
 * ImageUploadTask for entries not yet at progress 100. Otherwise it shows the single picture view.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import welvavan.com.client3499656.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PicSelectResultListener implements ActivityResultListener {
    private WeShopEvaluationView view;

    public PicSelectResultListener(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code is ignored.
        if ((requestCode == 60234) && (resultCode == 50000)) {
            ArrayList selectedPics = data.getParcelableArrayListExtra("SelectedPics");
            // A result without a list keeps the previous selection, which is still checked below.
            if (selectedPics != null) {
                WeShopEvaluationView.setSelectedPics(this.view, selectedPics);
            }
            // Only a count above one takes the grid path; for example, a single returned picture
            // keeps the single view.
            if (WeShopEvaluationView.getSelectedPics(this.view).size() > 1) {
                WeShopEvaluationView.getSinglePicView(this.view).setVisibility(View.GONE);
                WeShopEvaluationView.getPicGridView(this.view).setVisibility(View.VISIBLE);
                WeShopEvaluationView.setPicAdapter(this.view, new EvaluationPicAdapter(this.view, WeShopEvaluationView.getSelectedPics(this.view)));
                WeShopEvaluationView.getPicGridView(this.view).setAdapter(WeShopEvaluationView.getPicAdapter(this.view));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopEvaluationView.getContentLayout(this.view).getLayoutParams();
                // Anchoring the content below the grid keeps the text area from overlapping the
                // pictures.
                params.addRule(RelativeLayout.BELOW, R.id.evaluation_pics);
                WeShopEvaluationView.getContentLayout(this.view).setLayoutParams(params);
                // start an upload for every picture that has not reached 100 yet
                for (int i = 0; i < WeShopEvaluationView.getPicAdapter(this.view).getCount() - 1; i++) {
                    // The loop stops before the adapter's last entry, so that entry is never
                    // uploaded here.
                    if (WeShopEvaluationView.getPicAdapter(this.view).getEntry(i).progress != 100) {
                        // Each task gets the index of the entry it uploads.
                        ImageUploadTask task = new ImageUploadTask(this.view, i);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            // On API 11 and later each task runs on its own pool of 3 to 100
                            // threads, so uploads run side by side instead of on the default
                            // serial executor.
                            task.executeOnExecutor(new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()), new Void[0]);
                        } else {
                            task.execute(new Void[0]);
                        }
                    }
                }
            } else {
                WeShopEvaluationView.getSinglePicView(this.view).setVisibility(View.VISIBLE);
                WeShopEvaluationView.getPicGridView(this.view).setVisibility(View.GONE);
            }
        }
    }
}
