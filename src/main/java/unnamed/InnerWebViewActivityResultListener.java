package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import welvavan.com.client3499656.view.InnerWebView;

/**
 * Delivers a chosen file back to the pending web upload callback.
 */
public final class InnerWebViewActivityResultListener implements ActivityResultListener {
    private InnerWebView view;

    public InnerWebViewActivityResultListener(InnerWebView view) {
        this.view = view;
    }

    @Override
    @TargetApi(7)
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1 && this.view.mUploadMessage != null) {
            // A cancelled pick (result code not RESULT_OK) or a missing intent reports null so the
            // page is not left waiting.
            Uri result = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
            this.view.mUploadMessage.onReceiveValue(result);
            // Clearing the callback lets the next single-argument chooser request through.
            this.view.mUploadMessage = null;
        }
    }
}
