/*
 * Cancel handler for the web download dialog; it takes no action, so the dialog simply closes.
 */
package unnamed;

import android.content.DialogInterface;

final class DownloadCancelListener
  implements DialogInterface.OnClickListener
{
  DownloadCancelListener(WebDownloadListener listener)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
