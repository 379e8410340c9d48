/*
 * Turns web page events in the inner web view into native UI. File-input requests open the system
 * content chooser, page alerts become dialogs, and location requests ask the user. Before a
 * chooser starts, the pending upload callback is stored on the web view's mUploadMessage field.
 * The chooser itself is started on the hosting activity with request code 1.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import welvavan.com.client3499656.MyWebChromeClient;
import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.InnerWebView;

public final class ChooserChromeClient extends MyWebChromeClient {
	private InnerWebView webView;

	public ChooserChromeClient(InnerWebView webView, WebChromeClient client) {
		super(client);
		this.webView = webView;
	}

	/**
	 * The two- and three-argument forms accept images only, and they ignore the accept type and
	 * capture values the page passes in.
	 */
	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		// Replaces any callback that is still pending, unlike the one-argument form below.
		webView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		webView.context.startActivityForResult(Intent.createChooser(i, webView.context.getString(R.string.chooseafile)), 1);
	}

	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		webView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		webView.context.startActivityForResult(Intent.createChooser(i, webView.context.getString(R.string.chooseafile)), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback<Uri> uploadMsg) {
		// A chooser starts only when no callback is pending, so a second request made while one is
		// open is ignored; this form accepts any file type.
		if (webView.mUploadMessage == null) {
			webView.mUploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			webView.context.startActivityForResult(Intent.createChooser(i, webView.context.getString(R.string.get_file)),
					1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		// The dialog is built on the page's own activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(webView.context).setTitle(R.string.app_name)
				.setMessage(message)
				.setNegativeButton(R.string.close, new AlertCancelListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// Cancelling the result at once lets the page's alert() return without waiting for the
		// dialog, and returning true stops the web view from showing its own.
		result.cancel();
		return true;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// The user's button decides the grant, and the third invoke argument being false means the
		// choice is not retained. Because the dialog is not cancelable, it closes only through one
		// of the two buttons.
		new AlertDialog.Builder(webView.context).setTitle(R.string.app_name)
				.setMessage(origin + " 请求获取您的位置信息")
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, true, false);
					}
				})
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, false, false);
					}
				})
				.setCancelable(false)
				.show();
		// The parent class also receives the same request after the dialog is shown.
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}
}
