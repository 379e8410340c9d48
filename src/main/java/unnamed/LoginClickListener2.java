/*
 * Dialog button listener that opens LoginActivity from the task's activity with isExtends set to
 * true and waits for a result under request code 1.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import welvavan.com.client3499656.LoginActivity;

final class LoginClickListener2 implements DialogInterface.OnClickListener {
	private ActionHost host;
	
	LoginClickListener2(ActionHost host) {
		this.host = host;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(); 
        intent.setClass(host.task.activity, LoginActivity.class); 
        intent.putExtra("isExtends", true);
        // The result returns to that activity under code 1, the same code RegClickListener2 uses.
        host.task.activity.startActivityForResult( intent, 1);
	}
}
