/*
 * Animates folding a detail page panel in or out by moving it in small steps. It takes the total
 * distance and a signed step size. doInBackground computes the step count and publishes one
 * progress value per step, and onProgressUpdate moves the panel on the UI thread by that step,
 * clipped on the last one. The animating flag is set before the task starts and cleared at its
 * end, so ExpandClickListener ignores taps while it runs. onPostExecute also flips the collapsed
 * flag.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import welvavan.com.client3499656.view.WeShopDetailPageView;

public final class ExpandAnimationTask extends AsyncTask {
    private WeShopDetailPageView pageView;

    ExpandAnimationTask(WeShopDetailPageView view) {
        this.pageView = view;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return animateExpand((Integer[])params);

    }

    @Override
    protected final void onPostExecute(Object result) {
        // Reads the state from before the toggle: a panel that was folded out is hidden only at the
        // end, and then the flag flips.
        if (!WeShopDetailPageView.isCollapsed(this.pageView).booleanValue()) {
            WeShopDetailPageView.getExpandPanel(this.pageView).setVisibility(View.INVISIBLE);
        }
        WeShopDetailPageView.setCollapsed(this.pageView, Boolean.valueOf(!WeShopDetailPageView.isCollapsed(this.pageView).booleanValue()));
        // Clearing the flag here lets ExpandClickListener accept taps again.
        WeShopDetailPageView.setAnimating(this.pageView, false);
        super.onPostExecute(result);
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        Integer[] params = (Integer[])values;

        // moved is the total distance after this step and remaining what is left, e.g. 310 and 15 at
        // step 21 give 315 and -5.
        int moved = Math.abs(params[1].intValue()) * params[2].intValue();
        int remaining = params[0].intValue() - moved;
        // the last step only moves by the distance that is left
        int realDelta = remaining >= 0 ? params[1].intValue() : (params[1].intValue() < 0 ? -(Math.abs(params[1].intValue()) - Math.abs(remaining)) : Math.abs(params[1].intValue()) - Math.abs(remaining));
        WeShopDetailPageView.movePanel(this.pageView, realDelta);
    }

    @Override
    protected final void onPreExecute() {
        WeShopDetailPageView.setAnimating(this.pageView, true);
        Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    private Void animateExpand(Integer[] params) {


        // With any other number of arguments the task finishes at once with no movement, but
        // onPostExecute still flips the collapsed flag.
        if (params.length == 2) {
            // The step count is the distance divided by the step size, rounded up. For example,
            // height 315 with step 15 gives 21 steps, and height 320 gives 22.
            int stepCount = params[0].intValue() / Math.abs(params[1].intValue());

            if (params[0].intValue() % Math.abs(params[1].intValue()) != 0) {
                stepCount++;
            }
            for (int step = 0; step < stepCount; step++) {
                // Each progress value carries the distance, the signed step and the 1-based step
                // number, which onProgressUpdate uses to clip the final step.
                publishProgress(new Integer[]{params[0], params[1], step + 1});
                try {
                    // The short sleep spaces the steps out so each move can be drawn.
                    Thread.sleep(2L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // when expanding, bounce back and forth by a tenth of the height
            if (params[1].intValue() > 0) {
                // The offset is 10% of the distance in integer math, e.g. 315 gives 31. Bounce
                // steps are a quarter of the step size (15 / 4 = 3), so 31 / 3 rounds up to 11
                // steps.
                int offset = params[0].intValue() * 10 / 100;
                int interStepCount = offset / Math.abs(params[1].intValue() / 4);
                if (offset % Math.abs(params[1].intValue() / 4) != 0) {
                    interStepCount++;
                }
                for (int step = 0; step < interStepCount; step++) {
                    // The panel first moves back by the offset, and the next loop moves it forward
                    // by the same clipped total (31 each way in the example), so it ends where the
                    // main loop left it.
                    publishProgress(new Integer[]{offset, -params[1].intValue() / 4, step + 1});
                    try {
                        Thread.sleep(20L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                for (int step = 0; step < interStepCount; step++) {
                    publishProgress(new Integer[]{offset, params[1].intValue() / 4, step + 1});
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }
}
