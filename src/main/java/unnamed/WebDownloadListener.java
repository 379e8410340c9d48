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

  public WebDownloadListener(ModulePageView paramModulePageView)
  {
    this.view = paramModulePageView;
  }

  @Override
  public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong)
  {
    // The negative button's listener does nothing, so cancel only closes the dialog.
    new AlertDialog.Builder(ModulePageView.getActivity(this.view)).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmListener2(ModulePageView.getActivity(this.view), paramString1)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
  }
}
