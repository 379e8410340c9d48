package unnamed;

import android.content.DialogInterface;

/** "No" to a picked file: the dialog closes and browsing goes on. */
final class CancelPickListener implements DialogInterface.OnClickListener
{
  CancelPickListener(FileItemClickListener listener)
  {
  }

  /**
   * Left empty, since the dialog closes itself on the tap.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
