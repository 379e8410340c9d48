/*
 * Chrome client for the HTML-mode web view that turns page file-upload requests into a system
 * chooser and shows page alert() calls as native dialogs. Each file-chooser path stores the page's
 * ValueCallback on the activity, then launches an ACTION_GET_CONTENT chooser with request code 1,
 * and the result comes back to that activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import welvavan.com.client3499656.HtmlModeActivity;
import welvavan.com.client3499656.MyWebChromeClient;

final class FileChooserChromeClient extends MyWebChromeClient
{
	private WebSetupRunnable owner;

	FileChooserChromeClient(WebSetupRunnable owner, WebChromeClient client)
    {
		super(client);
		this.owner = owner;
	}

	public final void openFileChooser(ValueCallback uploadCallback, String acceptType, String capture)
	{
		HtmlModeActivity.setUploadCallback(this.owner.parent.activity, uploadCallback);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		this.owner.parent.activity.startActivityForResult(Intent.createChooser(intent, this.owner.parent.activity.getString(R.string.chooseafile)), 1);
	}

	/**
	 * Same as the three-argument form, with acceptType likewise ignored.
	 */
	public final void openFileChooser(ValueCallback uploadCallback, String acceptType)
	{
		HtmlModeActivity.setUploadCallback(this.owner.parent.activity, uploadCallback);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		this.owner.parent.activity.startActivityForResult(Intent.createChooser(intent, this.owner.parent.activity.getString(R.string.chooseafile)), 1);
	}

	/**
	 * Unlike the other overloads, this one starts only when no callback is pending, and it accepts
	 * any file type under a different chooser title.
	 */
	public final void openFileChooser(ValueCallback uploadCallback)
	{
		if (HtmlModeActivity.getUploadCallback(this.owner.parent.activity) == null)
		{
	        HtmlModeActivity.setUploadCallback(this.owner.parent.activity, uploadCallback);
	        Intent intent = new Intent("android.intent.action.GET_CONTENT");
	        intent.addCategory("android.intent.category.OPENABLE");
	        intent.setType("*/*");
			this.owner.parent.activity.startActivityForResult(Intent.createChooser(intent, this.owner.parent.activity.getString(R.string.get_file)), 1);
		}
	}

	/**
	 * Shows the page's alert text in a non-cancelable dialog whose only button is Close.
	 */
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		AlertDialog.Builder builder2 = new AlertDialog.Builder(this.owner.parent.activity).setTitle(R.string.dialog_title).setMessage(message).setNegativeButton(R.string.close, new NoOpClickListener(this));
		builder2.setCancelable(false);
		builder2.create();
		builder2.show();
		// Cancelling the JsResult at once lets the page script resume without waiting for the
		// dialog, and returning true tells the web view the alert was handled, so it shows none of
		// its own.
		result.cancel();
		return true;
	}
}
