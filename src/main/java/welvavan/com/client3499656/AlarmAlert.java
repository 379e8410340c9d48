package welvavan.com.client3499656;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened from the new-content notification: shows the new content and offers to open the app.
 */
public class AlarmAlert extends Activity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The notification has been read: a later one counts afresh.
    CheckAlarmReceiver.totalNewCount = 0;
    new AlertDialog.Builder(this).setIcon(R.drawable.ic_launcher).setTitle(getString(R.string.app_name) + getString(R.string.zhuixinfan))
      .setMessage(getIntent().getStringExtra("NewContent"))
      .setPositiveButton(R.string.open, new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which)
        {
          // CLEAR_TOP reuses an existing main screen and closes those above it, rather than
          // stacking another one.
          startActivity(new Intent(AlarmAlert.this, main.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
      })
      .setNegativeButton(R.string.close, null)
      .setOnDismissListener(new DialogInterface.OnDismissListener()
      {
        public void onDismiss(DialogInterface dialog)
        {
          // However the dialog closes (either button, back, or outside), this activity ends,
          // leaving no blank screen behind.
          finish();
        }
      }).show();
  }
}
