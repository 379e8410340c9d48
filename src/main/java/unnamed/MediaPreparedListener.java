/*
 * When the media is prepared, swaps the loading view for the content view, sets the status text,
 * and starts playback. It then schedules a progress task on the activity's scheduler, first one
 * second after preparation and every second after that.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import welvavan.com.client3499656.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
  final MediaPlayerActivity activity;

  public MediaPreparedListener(MediaPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPrepared(MediaPlayer mediaPlayer) {
    MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
    MediaPlayerActivity.getContentView(this.activity).setVisibility(View.VISIBLE);
    MediaPlayerActivity.getStatusText(this.activity).setText("film");
    mediaPlayer.start();
    MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new MediaProgressTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
  }
}
