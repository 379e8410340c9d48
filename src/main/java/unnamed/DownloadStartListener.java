/*
 * Web view download hook: instead of downloading, it asks the user and, on OK, opens the URL in
 * another app through DownloadConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

final class DownloadStartListener
  implements DownloadListener
{
  final WebSetupRunnable owner;

  DownloadStartListener(WebSetupRunnable runnable)
  {
    this.owner = runnable;
  }

  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
  {
    // Only the URL is used, and user agent, MIME type and length are ignored; Cancel does nothing
    // beyond closing the dialog.
    new AlertDialog.Builder(this.owner.parent.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title).setMessage(R.string.begin_download_web_file).setPositiveButton(R.string.ok, new DownloadConfirmListener(this.owner.parent.activity, url)).setNegativeButton(R.string.cancel, new NoOpDownloadListener(this)).show();
  }
}
