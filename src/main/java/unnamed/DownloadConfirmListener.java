package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DownloadConfirmListener
  implements DialogInterface.OnClickListener
{
  private DownloadStartListener owner;
  private String url;

  DownloadConfirmListener(DownloadStartListener listener, String url)
  {
    this.owner = listener;
    this.url = url;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent("android.intent.action.VIEW");
    intent.setData(Uri.parse(this.url));
    this.owner.owner.parent.activity.startActivity(intent);
  }
}
