package unnamed;

import welvavan.com.client3499656.MediaPlayerActivity;

// 更新播放时间和进度条
final class ProgressUpdateRunnable implements Runnable
{
	private MediaProgressTask owner;
	
	ProgressUpdateRunnable(MediaProgressTask mpt)
	{
		owner = mpt;
	}
	
	public final void run()
	{
		if(MediaPlayerActivity.getPlayer(owner.parent.activity).isPlaying())
		{
			float current = MediaPlayerActivity.getPlayer(owner.parent.activity).getCurrentPosition();
			int duration = MediaPlayerActivity.getPlayer(owner.parent.activity).getDuration();
			MediaPlayerActivity.getTimeText(owner.parent.activity).setText(MediaPlayerActivity.formatTime((int)current) + " / " + MediaPlayerActivity.formatTime(duration));
			MediaPlayerActivity.getProgressBar(owner.parent.activity).setProgress((int)(current / duration * MediaPlayerActivity.getProgressBar(owner.parent.activity).getMax()));
		}
	}
}
