/*
 * Starts payment for the clicked channel. Channel 1 goes ahead only when a PayCheck reports ready.
 * Channel 2 first shows a progress dialog and then starts a PayTask without any check. Other ids
 * do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import welvavan.com.client3499656.PaylistActivity;

final class PayChannelClickListener implements View.OnClickListener {
  private PayChannelAdapter adapter;
  private int position;

  PayChannelClickListener(PayChannelAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    switch(((PayChannel)this.adapter.items.get(position)).channelId) {
      case 1:
        PayCheck accCheck = new PayCheck(this.adapter.activity);

        if(accCheck.isReady()) {
          // The task receives the channel id as its pay type, and that value picks the branch
          // taken in its post-execute step.
          new PayTask(this.adapter.activity, this.adapter.activity.request, this.adapter.context, ((PayChannel)this.adapter.items.get(position)).channelId).execute(new Void[0]);
        }

        break;
      case 2:
        PaylistActivity.setProgressDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "", this.adapter.activity.getString(R.string.progress_paying2)));
        new PayTask(this.adapter.activity, this.adapter.activity.request, this.adapter.context, ((PayChannel)this.adapter.items.get(position)).channelId).execute(new Void[0]);
    }
  }
}
