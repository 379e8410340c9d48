package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class ConfirmDialogClickListener implements View.OnClickListener {

	final MyOrderAdapter adapter;
	final OrderInfo order;

	ConfirmDialogClickListener(MyOrderAdapter adapterInPrivate,
			OrderInfo orderInPrivate) {
		this.adapter = adapterInPrivate;
		this.order = orderInPrivate;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(adapter.activity)
				.setTitle(adapter.activity.getResources().getString(
						2131165224))
				.setMessage(
						adapter.activity.getResources().getString(
								2131165221)
								+ ((ActionItem) order.actionItems.get(1)).title + "?")
				.setPositiveButton(
						adapter.activity.getResources().getString(
								2131165445),
						new ConfirmDialogPositiveListener(
								ConfirmDialogClickListener.this))
				.setNegativeButton(
						adapter.activity.getResources().getString(
								2131165222),
						new CancelDialogListener2(ConfirmDialogClickListener.this))
				.setCancelable(false).show();
	}
}
