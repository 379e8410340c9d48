/*
 * Shows the receivers held in the management view's receiver list, reading that list again on
 * every call rather than keeping a copy. Each row shows the name, the address and a default
 * marker. It also gets select and edit listeners bound to its position: select returns the
 * receiver to the caller, and edit opens it for editing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopReceiverAddressMgtView;

public final class ReceiverListAdapter extends BaseAdapter {
    final WeShopReceiverAddressMgtView mgtView;
    /**
     * Package-visible so the row listeners can start activities and set results on it.
     */
    BaseActivity activity;
    private LayoutInflater inflater;

    public ReceiverListAdapter(WeShopReceiverAddressMgtView view, BaseActivity activity) {
        super();
        this.mgtView = view;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        // The count comes from the view's current list each time, so nothing here needs resetting
        // when that list is replaced.
        return WeShopReceiverAddressMgtView.getReceiverList(this.mgtView).receivers.size();
    }

    @Override
    public final Object getItem(int position) {
        return WeShopReceiverAddressMgtView.getReceiverList(this.mgtView).receivers.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ReceiverViewHolder holder;
        // A null convertView means a new row. It is inflated, its five text views are looked up
        // once and kept in a ReceiverViewHolder tag, and a recycled row reuses that tag and skips
        // the lookups.
        if(convertView == null) {
            convertView = this.inflater.inflate(R.layout.receiver_row, null);
            holder = new ReceiverViewHolder(this.mgtView);
            holder.selectView = (TextView)convertView.findViewById(R.id.receiver_select);
            holder.editView = (TextView)convertView.findViewById(R.id.receiver_edit);
            holder.addressView = (TextView)convertView.findViewById(R.id.receiver_address);
            holder.nameView = (TextView)convertView.findViewById(R.id.receiver_name);
            holder.defaultView = (TextView)convertView.findViewById(R.id.receiver_default);
            convertView.setTag(holder);
        }
        else {
            holder = (ReceiverViewHolder)convertView.getTag();
        }

        // The cast requires every entry of the receivers list to be a ReceiverInfo.
        ReceiverInfo info = (ReceiverInfo)WeShopReceiverAddressMgtView.getReceiverList(this.mgtView).receivers.get(position);
        // Visibility is set in both branches because recycled rows keep the state of their
        // previous item.
        if(info.isDefault) {
            holder.defaultView.setVisibility(View.VISIBLE);
        }
        else {
            holder.defaultView.setVisibility(View.GONE);
        }

        holder.addressView.setText(info.address);
        holder.nameView.setText(info.receiverName);
        // New listeners are set on every bind and replace those from the row's previous position,
        // so a click acts on the position now shown.
        holder.selectView.setOnClickListener(new ReceiverSelectClickListener(this, position));
        holder.editView.setOnClickListener(new ReceiverEditClickListener(this, position));
        return convertView;
    }
}
