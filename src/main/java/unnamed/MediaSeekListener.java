/*
 * Seeks the player when the user drags the seek bar. Changes made by code are ignored, and the
 * start and stop tracking callbacks do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import welvavan.com.client3499656.MediaPlayerActivity;

public final class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {
  private MediaPlayerActivity activity;

  public MediaSeekListener(MediaPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if(fromUser) {
      // Scales progress to a position within the duration. For example, progress 50 of max 100 on
      // a 200000 ms clip seeks to 100000 ms.
      MediaPlayerActivity.getMediaPlayer(this.activity).seekTo((int)(1.0D * progress / seekBar.getMax() * MediaPlayerActivity.getMediaPlayer(this.activity).getDuration()));
      seekBar.setProgress(progress);
    }
  }
}
