/*
 * WebView download listener that asks the user to confirm in a dialog instead of downloading at
 * once. Download passes the URL to DownloadConfirmListener2, and cancel goes to
 * CancelDownloadListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import welvavan.com.client3499656.main;

public final class DownloadStartListener2
implements DownloadListener {
	
	final main activity;

	public DownloadStartListener2(main activity) {
		this.activity = activity;
	}

	/**
	 * Only the URL is passed on; the user agent, content disposition, MIME type and length are
	 * ignored.
	 */
	public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title).setMessage(R.string.begin_download_web_file)
		.setPositiveButton(R.string.download, new DownloadConfirmListener2(this, url))
		.setNegativeButton(R.string.cancel, new CancelDownloadListener(this)).show();
	}

}
