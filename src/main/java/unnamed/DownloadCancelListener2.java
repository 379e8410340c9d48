package unnamed;

import android.content.DialogInterface;

/**
 * Empty handler for the download prompt's cancel button; the dialog dismisses itself on click.
 */
final class DownloadCancelListener2 implements DialogInterface.OnClickListener {
	DownloadCancelListener2(DownloadPromptListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
