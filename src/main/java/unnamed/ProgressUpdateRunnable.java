/*
 * Refreshes the elapsed and total time text and the progress bar from the media player, doing
 * nothing while playback is not running.
 */
package unnamed;

import welvavan.com.client3499656.MediaPlayerActivity;

// 更新播放时间和进度条
final class ProgressUpdateRunnable implements Runnable
{
	private MediaProgressTask owner;
	
	ProgressUpdateRunnable(MediaProgressTask task)
	{
		this.owner = task;
	}
	
	public final void run()
	{
		if(MediaPlayerActivity.getMediaPlayer(owner.listener.activity).isPlaying())
		{
			float current = MediaPlayerActivity.getMediaPlayer(owner.listener.activity).getCurrentPosition();
			int duration = MediaPlayerActivity.getMediaPlayer(owner.listener.activity).getDuration();
			MediaPlayerActivity.getTimeText(owner.listener.activity).setText(MediaPlayerActivity.formatTime((int)current) + " / " + MediaPlayerActivity.formatTime(duration));
			// current is a float, so the ratio is not truncated: 30000 of 120000 ms with a bar max
			// of 100 sets 25.
			MediaPlayerActivity.getProgressBar(owner.listener.activity).setProgress((int)(current / duration * MediaPlayerActivity.getProgressBar(owner.listener.activity).getMax()));
		}
	}
}
