package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeShopAroundDetailView;

/**
 * The detail view's screen opens what the page offers.
 */
public final class ShopDownloadListener implements DownloadListener {
	private WeShopAroundDetailView view;

	public ShopDownloadListener(WeShopAroundDetailView view) {
		this.view = view;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// Asks before a download is handed off. Only the URL reaches the OK handler; the
		// other details are dropped.
		new AlertDialog.Builder(WeShopAroundDetailView.getActivity(this.view)).setIcon(R.drawable.icon).setTitle(R.string.app_name)
				.setMessage(R.string.shouldotherapp)
				.setPositiveButton(R.string.ok, new DownloadConfirmListener(WeShopAroundDetailView.getActivity(this.view), url))
				.setNegativeButton(R.string.cancel, new ShopDownloadCancelListener(this)).show();
	}
}
