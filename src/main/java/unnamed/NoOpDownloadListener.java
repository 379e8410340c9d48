/*
 * Cancel handler for the download prompt; it does nothing, since clicking a dialog button already
 * dismisses it.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpDownloadListener
  implements DialogInterface.OnClickListener
{
  NoOpDownloadListener(DownloadStartListener listener)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
