package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the home web view's download dialog: downloads nothing.
 */
final class CancelDownloadListener
  implements DialogInterface.OnClickListener
{
  CancelDownloadListener(DownloadStartListener2 owner)
  {
  }

  /**
   * Left empty, since AlertDialog closes itself when a button is tapped.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
