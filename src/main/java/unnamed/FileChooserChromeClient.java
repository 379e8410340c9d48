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
		this.owner.parent.activity.startActivityForResult(Intent.createChooser(intent, this.owner.parent.activity.getString(2131165411)), 1);
	}

	public final void openFileChooser(ValueCallback uploadCallback, String acceptType)
	{
		HtmlModeActivity.setUploadCallback(this.owner.parent.activity, uploadCallback);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		this.owner.parent.activity.startActivityForResult(Intent.createChooser(intent, this.owner.parent.activity.getString(2131165411)), 1);
	}

	public final void openFileChooser(ValueCallback uploadCallback)
	{
		if (HtmlModeActivity.getUploadCallback(this.owner.parent.activity) == null)
		{
	        HtmlModeActivity.setUploadCallback(this.owner.parent.activity, uploadCallback);
	        Intent intent = new Intent("android.intent.action.GET_CONTENT");
	        intent.addCategory("android.intent.category.OPENABLE");
	        intent.setType("*/*");
			this.owner.parent.activity.startActivityForResult(Intent.createChooser(intent, this.owner.parent.activity.getString(2131165274)), 1);
		}
	}

	public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		AlertDialog.Builder builder2 = new AlertDialog.Builder(this.owner.parent.activity).setTitle(2131165224).setMessage(message).setNegativeButton(2131165225, new NoOpClickListener(this));
		builder2.setCancelable(false);
		builder2.create();
		builder2.show();
		result.cancel();
		return true;
	}
}
