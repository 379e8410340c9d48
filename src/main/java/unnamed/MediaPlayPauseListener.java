/*
 * Toggles playback on click. A playing player is paused and the button shows the play icon;
 * otherwise playback starts and the button shows the pause icon. The icon therefore names the
 * action the next click will take.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.MediaPlayerActivity;

public final class MediaPlayPauseListener implements View.OnClickListener {
  private MediaPlayerActivity activity;

  public MediaPlayPauseListener(MediaPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    if(MediaPlayerActivity.getMediaPlayer(this.activity).isPlaying()) {
      MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.play);
      MediaPlayerActivity.getMediaPlayer(this.activity).pause();
    }
    else {
      MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.pause);
      MediaPlayerActivity.getMediaPlayer(this.activity).start();
    }
  }
}
