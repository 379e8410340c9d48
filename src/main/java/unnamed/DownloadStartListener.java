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
    new AlertDialog.Builder(this.owner.parent.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmListener(this.owner.parent.activity, url)).setNegativeButton(2131165222, new NoOpDownloadListener(this)).show();
  }
}
