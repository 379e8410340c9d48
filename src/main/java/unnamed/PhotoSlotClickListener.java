/*
 * Starts an upload for the clicked picture slot. Creating the ImageUploadTask first resets that
 * slot's failed mark and progress.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class PhotoSlotClickListener implements View.OnClickListener {
  private EvaluationPicAdapter adapter;
  private int index;

  PhotoSlotClickListener(EvaluationPicAdapter adapter, int index) {
    this.adapter = adapter;
    this.index = index;
  }

  public final void onClick(View v) {
    ImageUploadTask task = new ImageUploadTask(this.adapter.view, this.index);
    // From Honeycomb on, the task runs on a new pool with three core threads and an unbounded
    // queue. Older versions use plain execute.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      task.executeOnExecutor(new ThreadPoolExecutor(3, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()));
    } else {
      task.execute(new Void[0]);
    }
  }
}
