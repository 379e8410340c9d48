/*
 * Plays the media address of the ActionItem passed in the Intent. onCreate looks up the views,
 * attaches the seek, play/pause and close listeners, and starts asynchronous preparation, after
 * which MediaPreparedListener is called. The player, handler, single-thread scheduler and views
 * reach the listeners through the static getters. onDestroy shuts the scheduler down and then
 * releases the player, which ends both for good with the activity.
 */
package welvavan.com.client3499656;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.MediaCloseListener;
import unnamed.MediaPlayPauseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekListener;

/**
 * Plays the item's media address (type 6001): play/pause, a seek bar with the time, close.
 */
public class MediaPlayerActivity extends Activity
{
  /**
   * Created with the activity and released in onDestroy; a released MediaPlayer cannot be used
   * again.
   */
  private final MediaPlayer player = new MediaPlayer();
  /**
   * A no-argument Handler binds to the looper of the thread that creates it, here the main thread,
   * so runnables posted to it may touch views.
   */
  private final Handler handler = new Handler();
  /**
   * A single background thread for scheduled work; shutdownNow in onDestroy interrupts the running
   * task and drops queued ones.
   */
  private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
  private View loadingView;
  private View contentView;
  private TextView statusText;
  private TextView timeText;
  private SeekBar progressBar;
  private ImageView playPauseButton;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.media_player);
    this.loadingView = findViewById(R.id.media_loading);
    this.contentView = findViewById(R.id.media_content);
    this.statusText = (TextView)findViewById(R.id.media_status);
    this.timeText = (TextView)findViewById(R.id.media_time);
    this.progressBar = (SeekBar)findViewById(R.id.media_seek);
    this.playPauseButton = (ImageView)findViewById(R.id.media_play_pause);
    this.progressBar.setOnSeekBarChangeListener(new MediaSeekListener(this));
    this.playPauseButton.setOnClickListener(new MediaPlayPauseListener(this));
    findViewById(R.id.media_close).setOnClickListener(new MediaCloseListener(this));
    // If no "ActionItem" extra was sent this is null, and reading item.title on the next line
    // throws.
    ActionItem item = (ActionItem)getIntent().getSerializableExtra("ActionItem");
    ((TextView)findViewById(R.id.media_title)).setText(item.title);
    // Set before prepareAsync so the ready callback cannot arrive before its listener exists.
    this.player.setOnPreparedListener(new MediaPreparedListener(this));
    try
    {
      this.player.setDataSource(item.url);
      // prepareAsync returns at once, and readiness comes through the prepared listener. A bad
      // address makes setDataSource throw; the catch then shows the network error text plus the
      // exception message in a long toast and leaves the screen open.
      this.player.prepareAsync();
    }
    catch (Exception e)
    {
      Toast.makeText(this, getString(R.string.neterror) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
    }
  }

  @Override
  protected void onDestroy()
  {
    // Scheduled work is stopped first, then the player's resources are freed, before the
    // superclass ends the activity.
    this.scheduler.shutdownNow();
    this.player.release();
    super.onDestroy();
  }

  /** ms as m:ss. */
  public static String formatTime(int ms)
  {
    // Integer division drops the leftover milliseconds and the seconds are zero-padded, so 125400
    // ms gives 125 s, shown as 2:05. Minutes have no cap: 3725000 ms gives 62:05.
    int seconds = ms / 1000;
    return (seconds / 60) + ":" + String.format("%02d", seconds % 60);
  }

  public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity)
  {
    return activity.player;
  }

  public static Handler getHandler(MediaPlayerActivity activity)
  {
    return activity.handler;
  }

  public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity)
  {
    return activity.scheduler;
  }

  public static View getLoadingView(MediaPlayerActivity activity)
  {
    return activity.loadingView;
  }

  public static View getContentView(MediaPlayerActivity activity)
  {
    return activity.contentView;
  }

  public static TextView getStatusText(MediaPlayerActivity activity)
  {
    return activity.statusText;
  }

  public static TextView getTimeText(MediaPlayerActivity activity)
  {
    return activity.timeText;
  }

  public static SeekBar getProgressBar(MediaPlayerActivity activity)
  {
    return activity.progressBar;
  }

  public static ImageView getPlayPauseButton(MediaPlayerActivity activity)
  {
    return activity.playPauseButton;
  }
}
