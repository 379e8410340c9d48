/*
 * Opens the phone dialer filled in with the card's phone number. The DIAL action only shows the
 * number and leaves placing the call to the user.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import welvavan.com.client3499656.MapCardActivity;

final class CallClickListener implements View.OnClickListener {
  private MapCardUpdater updater;

  CallClickListener(MapCardUpdater updater) {
    this.updater = updater;
  }

  @Override
  public final void onClick(View view) {
    Uri uri = Uri.parse("tel:" + MapCardActivity.getCardInfo(this.updater.activity).phone);
    Intent intent = new Intent("android.intent.action.DIAL" , uri);
    this.updater.activity.startActivity(intent);
  }
}
