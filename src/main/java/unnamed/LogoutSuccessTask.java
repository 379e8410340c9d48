/*
 * Runs on the activity's handler after the server confirms logout. It clears the global logged-in
 * flag and returns result code 10099 to the caller, with the activity's fromUserInfo value as the
 * isFromUserInfo extra. It then shows a toast, finishes the activity and dismisses the progress
 * dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import welvavan.com.client3499656.MyApplication;
import welvavan.com.client3499656.OptionListActivity;

final class LogoutSuccessTask
    implements Runnable
{

    @Override
    public final void run()
    {
        MyApplication.loggedIn = false;
        Intent intent = new Intent();
        intent.putExtra("isFromUserInfo", task.listener.listener.adapter.activity.fromUserInfo);
        task.listener.listener.adapter.activity.setResult(10099, intent);
        Toast.makeText(task.listener.listener.adapter.activity, task.listener.listener.adapter.activity.getString(R.string.logout_done), Toast.LENGTH_SHORT).show();
        task.listener.listener.adapter.activity.finish();
        OptionListActivity.getProgressDialog(task.listener.listener.adapter.activity).dismiss();
    }

    private LogoutTask task;

    LogoutSuccessTask(LogoutTask task)
    {
        this.task = task;
    }
}
