/*
 * Close-button handler for the alert dialog; it does nothing, since a button click already
 * dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpClickListener
  implements DialogInterface.OnClickListener
{
  NoOpClickListener(FileChooserChromeClient client)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
