/*
 * Runs on each scheduler tick and posts the progress update to the activity's handler instead of
 * running it on the scheduler thread.
 */
package unnamed;

import welvavan.com.client3499656.MediaPlayerActivity;

final class MediaProgressTask implements Runnable {
  final MediaPreparedListener listener;

  MediaProgressTask(MediaPreparedListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    MediaPlayerActivity.getHandler(this.listener.activity).post(new ProgressUpdateRunnable(this));
  }
}
