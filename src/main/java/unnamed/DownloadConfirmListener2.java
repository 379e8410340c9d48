package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Download button of the home web view's dialog: hands the file's address to the system.
 */
final class DownloadConfirmListener2
  implements DialogInterface.OnClickListener
{
  private DownloadStartListener2 owner;
  private String url;

  DownloadConfirmListener2(DownloadStartListener2 owner, String url)
  {
    this.owner = owner;
    this.url = url;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
  }
}
