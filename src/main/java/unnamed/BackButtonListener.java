/*
 * Handles the back button of the web screen: it steps back in the web view's history when it can,
 * and otherwise asks whether to exit the app.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class BackButtonListener implements View.OnClickListener
{
	final WebSetupRunnable owner;

	BackButtonListener(WebSetupRunnable owner)
	{
		this.owner = owner;
	}

	public final void onClick(View v)
	{
		if (this.owner.parent.activity.webView.canGoBack()) {
            this.owner.parent.activity.webView.goBack();
        } else {
            // OK ends the app through BackConfirmListener, while Cancel only sets a canceled
            // result and leaves the activity open.
            new AlertDialog.Builder(this.owner.parent.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title).setMessage(R.string.exitprompt).setPositiveButton(R.string.ok, new BackConfirmListener(this)).setNegativeButton(R.string.cancel, new BackCancelListener(this)).show();
        }
	}
}
