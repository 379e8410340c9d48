/*
 * Click handler for the second action button in a my-orders row. It does not act at once but opens
 * a confirmation dialog whose message is the ok string, the title of the order's second action
 * item and a question mark. The yes button goes to ConfirmDialogPositiveListener and cancel goes
 * to CancelDialogListener2. Both receive this listener, so they can reach the adapter and order it
 * holds.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class ConfirmDialogClickListener implements View.OnClickListener {

	final MyOrderAdapter adapter;
	final OrderInfo order;

	ConfirmDialogClickListener(MyOrderAdapter adapter,
			OrderInfo order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View view) {
		// Because setCancelable(false), back presses and outside taps do not close the dialog;
		// only its buttons do.
		new AlertDialog.Builder(adapter.activity)
				.setTitle(adapter.activity.getResources().getString(
						R.string.dialog_title))
				.setMessage(
						adapter.activity.getResources().getString(
								R.string.ok)
								+ ((ActionItem) order.actionItems.get(1)).title + "?")
				.setPositiveButton(
						adapter.activity.getResources().getString(
								R.string.yes),
						new ConfirmDialogPositiveListener(
								this))
				.setNegativeButton(
						adapter.activity.getResources().getString(
								R.string.cancel),
						new CancelDialogListener2(this))
				.setCancelable(false).show();
	}
}
