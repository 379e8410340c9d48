/*
 * Scrolls WeShopUserInfoView content by a total distance in fixed-size steps. The background
 * thread publishes one progress update per step, and each update, run on the main thread, scrolls
 * by one step. Inputs are the total distance, the signed step size and, in updates, the step
 * number.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import welvavan.com.client3499656.view.WeShopUserInfoView;

public final class ScrollAnimTask extends AsyncTask<Integer, Integer, Void> {
    private WeShopUserInfoView view;

    ScrollAnimTask(WeShopUserInfoView parent) {
        view = parent;
    }

    @Override // android.os.AsyncTask
    protected Void doInBackground(Integer... progress) {
        return publishSteps(progress);
    }

    @Override // android.os.AsyncTask
    protected void onProgressUpdate(Integer... progress) {
        // 最后一步只滚动剩余的距离
        int length = Math.abs(progress[1].intValue()) * progress[2].intValue();
        // For a total of 25 and a step of -10, updates 1 to 3 give remain values of 15, 5 and -5,
        // so the steps scrolled are -10, -10 and -(10-5) = -5, which adds up to -25.
        int remain = progress[0].intValue() - length;
        int step = progress[1].intValue() < 0
                ? remain > 0 ? progress[1].intValue() : -(Math.abs(progress[1].intValue()) - Math.abs(remain))
                : remain > 0 ? progress[1].intValue() : Math.abs(progress[1].intValue()) - Math.abs(remain);
        WeShopUserInfoView.scrollContent(this.view, step);
    }

    @Override // android.os.AsyncTask
    protected void onPreExecute() {
        Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    // 按步长拆分总距离，每隔 10 毫秒发布一步进度
    private Void publishSteps(Integer... progress) {
        // This is a ceiling division: a total of 25 with a step of 10 gives 2 whole steps plus 1
        // for the remainder, so 3. A step of 0 would divide by zero. A total of 0 publishes
        // nothing.
        int steps = progress[0].intValue() / Math.abs(progress[1].intValue());
        if (progress[0].intValue() % Math.abs(progress[1].intValue()) != 0) {
            steps++;
        }
        for (int i = 0; i < steps; i++) {
            // Each update carries the total, the step and the 1-based step number, so
            // onProgressUpdate can work out what distance is left.
            publishProgress(new Integer[] { progress[0], progress[1], Integer.valueOf(i + 1) });
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }
}
