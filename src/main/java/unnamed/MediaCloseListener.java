/*
 * Click listener that closes the media player screen by finishing its activity.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.MediaPlayerActivity;

public final class MediaCloseListener implements View.OnClickListener {
  private MediaPlayerActivity activity;

  public MediaCloseListener(MediaPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.finish();
  }
}
