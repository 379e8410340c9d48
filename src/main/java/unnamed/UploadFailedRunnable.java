/*
 * Runs on the evaluation view's handler after an upload throws, setting the slot's progress to 0
 * and its failed mark to 1. A new ImageUploadTask for the same slot clears the mark again.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopEvaluationView;

final class UploadFailedRunnable implements Runnable {
  private ImageUploadTask task;

  UploadFailedRunnable(ImageUploadTask task) {
    this.task = task;
  }

  public final void run() {
    WeShopEvaluationView.getPicAdapter(this.task.view).getEntry(this.task.index).progress = 0;
    WeShopEvaluationView.getPicAdapter(this.task.view).getEntry(this.task.index).failed = 1;
    WeShopEvaluationView.getPicAdapter(this.task.view).notifyDataSetChanged();
  }
}
