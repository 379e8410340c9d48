package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Download button of a web view's download dialog (the home's, or a module page's): hands the
 * file's address to the system.
 */
final class DownloadConfirmListener2
  implements DialogInterface.OnClickListener
{
  private DownloadStartListener2 owner;
  private String url;
  private Activity activity;

  /**
   * The activity is read from owner when the button is clicked, not when this is built.
   */
  DownloadConfirmListener2(DownloadStartListener2 owner, String url)
  {
    this.owner = owner;
    this.url = url;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    (this.owner != null ? this.owner.activity : this.activity).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
  }

  DownloadConfirmListener2(Activity activity, String url)
  {
    this.activity = activity;
    this.url = url;
  }
}
