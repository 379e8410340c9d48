/*
 * List adapter over the activity's payment channel list. Each row is inflated fresh and shows the
 * channel name and a logo looked up by name from the channel id. Each row also gets a click
 * listener that starts payment for its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.PaylistActivity;

import java.util.ArrayList;

public final class PayChannelAdapter extends BaseAdapter {
  final PaylistActivity activity;
  ArrayList items;
  Context context;
  private LayoutInflater inflater;

  public PayChannelAdapter(PaylistActivity activity, Context context) {
    super();
    this.activity = activity;
    // Holds the activity's own list object, not a copy, so changes there show up after a
    // data-change notification.
    this.items = activity.payChannels;
    this.context = context;
    this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount() {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position) {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    View row = this.inflater.inflate(R.layout.paylistitem, null);

    ImageView logoView = (ImageView)row.findViewById(R.id.payLogo);
    TextView nameView = (TextView)row.findViewById(R.id.title);
    // Example: channel id 2 looks up the drawable named paylogo_2 in the app package; when no such
    // drawable exists, getIdentifier returns 0.
    logoView.setImageResource(this.activity.getResources().getIdentifier("paylogo_" + ((PayChannel)this.items.get(position)).channelId, "drawable", this.activity.getPackageName()));
    nameView.setText(((PayChannel)this.items.get(position)).name);
    row.setOnClickListener(new PayChannelClickListener(this, position));

    return row;
  }
}
