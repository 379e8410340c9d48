package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import welvavan.com.client3499656.LoginActivity;

/**
 * Dialog button that opens login for a result with request code 1.
 */
final class LoginClickListener2 implements DialogInterface.OnClickListener {
	private ActionHost owner;
	
	LoginClickListener2(ActionHost host) {
		this.owner = host;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(); 
        intent.setClass(owner.parent.activity, LoginActivity.class); 
        intent.putExtra("isExtends", true);
        owner.parent.activity.startActivityForResult( intent, 1);
	}
}
