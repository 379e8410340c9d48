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
            new AlertDialog.Builder(this.owner.parent.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165375).setPositiveButton(2131165221, new BackConfirmListener(this)).setNegativeButton(2131165222, new BackCancelListener(this)).show();
        }
	}
}
