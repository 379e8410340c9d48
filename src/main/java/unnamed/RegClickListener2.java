/*
 * Dialog button listener that opens RegActivity from the task's activity with isExtends set to
 * true, and waits for a result under request code 1, the same code the login listener uses.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import welvavan.com.client3499656.RegActivity;

final class RegClickListener2 implements DialogInterface.OnClickListener {
	private ActionHost host;
	
	RegClickListener2(ActionHost host) {
		this.host = host;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(); 
        intent.setClass(host.task.activity, RegActivity.class); 
        intent.putExtra("isExtends", true);
        host.task.activity.startActivityForResult( intent, 1);
	}
	
}
