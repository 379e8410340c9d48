/*
 * Lists the coupons offered for a group in the coupon dialog, with one text row per CouponItem and
 * the text chosen by coupon type. Rows reuse convertView through a CouponViewHolder2 kept in the
 * view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import welvavan.com.client3499656.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class CouponAdapter extends BaseAdapter {
    private Context context;
    private WeShopOrderCartView cartView;
    private ArrayList items;
    private LayoutInflater inflater;

    public CouponAdapter(WeShopOrderCartView view, Context context, ArrayList items) {
        cartView = view;
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        CouponItem couponItem = (CouponItem) items.get(position);
        CouponViewHolder2 couponViewHolder;
        if (view == null) {
            couponViewHolder = new CouponViewHolder2(cartView);
            view = inflater.inflate(R.layout.coupon_choice_row, null);
            couponViewHolder.label = (TextView) view.findViewById(R.id.item_note);
            view.setTag(couponViewHolder);
        } else {
            couponViewHolder = (CouponViewHolder2) view.getTag();
        }
        // The label is looked up again even on reuse, so the holder always points at the current
        // view's text field.
        couponViewHolder.label = (TextView) view.findViewById(R.id.item_note);
        // Type 1 fills a format with the label and amount texts, type 3 fills the voucher format
        // with the amount only, and type 0 shows the no-coupon string. Other types set no text, so
        // a reused row keeps its earlier text.
        if (couponItem.type == 1) {
            // The resource string is the format pattern, and the two texts are filled into its
            // placeholders in order.
            couponViewHolder.label.setText(String.format(cartView.getResources().getString(R.string.coupon_format), couponItem.label.text, couponItem.amount.text));
        } else if (couponItem.type == 3) {
            couponViewHolder.label.setText(String.format(cartView.getResources().getString(R.string.voucher_format), couponItem.amount.text));
        } else if (couponItem.type == 0) {
            couponViewHolder.label.setText(context.getResources().getString(R.string.coupon_none));
        }
        return view;
    }
}
