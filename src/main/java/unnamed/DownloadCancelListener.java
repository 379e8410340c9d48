package unnamed;

import android.content.DialogInterface;

/**
 * Cancel does nothing extra, since the dialog closes on any button press.
 */
final class DownloadCancelListener
  implements DialogInterface.OnClickListener
{
  DownloadCancelListener(WebDownloadListener paramWebDownloadListener)
  {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
