/*
 * Builds a confirmation dialog each time the web view starts a download. Only the confirm button
 * acts; the cancel listener does nothing, so cancel just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import welvavan.com.client3499656.view.ModulePageView;

/**
 * Asks for confirmation before a web download; the confirm button hands the URL to the page's
 * activity.
 */
public final class WebDownloadListener
  implements DownloadListener
{
  private ModulePageView view;

  public WebDownloadListener(ModulePageView view)
  {
    this.view = view;
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
    // Only the URL is handed on, together with the page's activity; the user agent, content
    // disposition, mime type and length are not used.
    new AlertDialog.Builder(ModulePageView.getActivity(this.view)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title).setMessage(R.string.begin_download_web_file).setPositiveButton(R.string.ok, new DownloadConfirmListener2(ModulePageView.getActivity(this.view), url)).setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
  }
}
