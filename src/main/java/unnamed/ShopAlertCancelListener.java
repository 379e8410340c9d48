package unnamed;

import android.content.DialogInterface;

/**
 * Empty handler for the shop page alert's close button; the dialog dismisses itself on click.
 */
final class ShopAlertCancelListener implements DialogInterface.OnClickListener {
	ShopAlertCancelListener(ShopDetailChromeClient client) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
