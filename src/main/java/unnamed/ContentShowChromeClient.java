/*
 * Routes a content page's web file-upload requests and script alerts through its ContentShowView
 * and that view's activity. Each chooser overload keeps the page's upload callback in the view's
 * mUploadMessage and starts a system chooser for openable content under request code 1. The
 * activity result for that code has to answer the stored callback. Alerts become a native dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import welvavan.com.client3499656.MyWebChromeClient;
import welvavan.com.client3499656.view.ContentShowView;

public final class ContentShowChromeClient extends MyWebChromeClient {
    private ContentShowView view;

    public ContentShowChromeClient(ContentShowView view, WebChromeClient client) {
        super(client);
        this.view = view;
    }

    /**
     * Overwrites any pending callback without checking it and limits the pick to images;
     * acceptType and capture are ignored.
     */
    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        this.view.mUploadMessage = uploadMsg;
        Intent i = new Intent("android.intent.action.GET_CONTENT");
        i.addCategory("android.intent.category.OPENABLE");
        i.setType("image/*");
        this.view.context.startActivityForResult(Intent.createChooser(i, this.view.context.getString(R.string.chooseafile)), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        this.view.mUploadMessage = uploadMsg;
        Intent i = new Intent("android.intent.action.GET_CONTENT");
        i.addCategory("android.intent.category.OPENABLE");
        i.setType("image/*");
        this.view.context.startActivityForResult(Intent.createChooser(i, this.view.context.getString(R.string.chooseafile)), 1);
    }

    /**
     * Unlike the other two overloads, this one does nothing while a callback is still pending, and
     * it accepts any content type.
     */
    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {
        if (this.view.mUploadMessage == null) {
            this.view.mUploadMessage = uploadMsg;
            Intent i = new Intent("android.intent.action.GET_CONTENT");
            i.addCategory("android.intent.category.OPENABLE");
            i.setType("*/*");
            this.view.context.startActivityForResult(Intent.createChooser(i, this.view.context.getString(R.string.get_file)), 1);
        }
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        // Built on the page's own activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.view.context).setTitle(R.string.dialog_title).setMessage(message).setNegativeButton(R.string.close, new EmptyDialogClickListener(this));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // The script is released right away, not when the user closes the dialog. Returning true
        // keeps the web view from showing its own alert.
        result.cancel();
        return true;
    }
}
