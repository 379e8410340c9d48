/*
 * OK button of the download prompt: it hands the file URL to whatever app handles ACTION_VIEW for
 * it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DownloadConfirmListener
  implements DialogInterface.OnClickListener
{
  private Context context;
  private String url;

  DownloadConfirmListener(Context context, String url)
  {
    this.context = context;
    this.url = url;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent("android.intent.action.VIEW");
    intent.setData(Uri.parse(this.url));
    // Throws ActivityNotFoundException if no installed app can open the URL.
    this.context.startActivity(intent);
  }
}
