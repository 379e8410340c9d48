package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import welvavan.com.client3499656.MyApplication;
import welvavan.com.client3499656.view.ModulePageView;

/**
 * Asks for confirmation before a web download. Only the URL is kept, for the confirm button.
 */
public final class WebDownloadListener
  implements DownloadListener
{
  public WebDownloadListener(ModulePageView paramModulePageView)
  {
  }

  @Override
  public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong)
  {
    // The negative button's listener does nothing, so cancel only closes the dialog.
    new AlertDialog.Builder(MyApplication.context).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmListener(this, paramString1)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
  }
}
