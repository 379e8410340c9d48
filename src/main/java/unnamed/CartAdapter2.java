package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart list adapter with two row kinds: a title row holding an input field, and a goods row.
 */
public final class CartAdapter2 extends BaseAdapter {
    private BaseActivity activity;
    final WeShopOrderCartView cartView;
    private ArrayList items = new ArrayList();
    private LayoutInflater inflater;
    /**
     * Position of the title row whose input should keep focus after redraw; -1 means none.
     */
    int focusedPosition = -1;

    public CartAdapter2(WeShopOrderCartView weShopOrderCartView, ArrayList arrayList, BaseActivity baseActivity) {
        cartView = weShopOrderCartView;
        activity = baseActivity;
        items = arrayList;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(final int i, View convertView, ViewGroup parent) {
        CartViewHolder cartViewHolder;
        boolean hasTitle = true;
        View view;
        if (convertView == null) {
            // equals() here compares the title against the adapter itself, not an empty string, so
            // the title check amounts to a null test.
            if (((CartEntry) items.get(i)).title == null || equals(((CartEntry) items.get(i)).title)) {
                hasTitle = false;
            }
            if (hasTitle) {
                cartViewHolder = new CartViewHolder(cartView);
                // Title-row layout: title, subtitle and input field.
                view = inflater.inflate(R.layout.order_cart_title, null);
                cartViewHolder.title = (TextView) view.findViewById(R.id.order_seller_name);
                cartViewHolder.subtitle = (TextView) view.findViewById(R.id.order_seller_total);
                cartViewHolder.input = (EditText) view.findViewById(R.id.order_seller_code);
            } else {
                cartViewHolder = new CartViewHolder(cartView);
                // Goods-row layout; the two lookups whose results are dropped do not change the
                // holder.
                view = inflater.inflate(R.layout.order_cart_goods, null);
                cartViewHolder.name = (TextView) view.findViewById(R.id.order_goods_name);
                cartViewHolder.detail = (TextView) view.findViewById(R.id.order_goods_detail);
                cartViewHolder.price = (TextView) view.findViewById(R.id.item_spec);
                cartViewHolder.quantity = (TextView) view.findViewById(R.id.order_goods_quantity);
                view.findViewById(2131362471);
                view.findViewById(2131362472);
                cartViewHolder.discount = (TextView) view.findViewById(R.id.order_goods_discount);
                cartViewHolder.extra = (TextView) view.findViewById(R.id.order_goods_extra);
                cartViewHolder.expandPanel = (LinearLayout) view.findViewById(R.id.order_offers);
                cartViewHolder.couponPanel = (RelativeLayout) view.findViewById(R.id.order_coupon_panel);
                cartViewHolder.freightPanel = (RelativeLayout) view.findViewById(R.id.order_freight_panel);
                cartViewHolder.couponLabel = (TextView) view.findViewById(R.id.coupon_text);
                cartViewHolder.freightText = (TextView) view.findViewById(R.id.order_freight);
            }
            view.setTag(cartViewHolder);
        } else {
            // A recycled view is reused only if its holder has the fields this row kind needs;
            // otherwise a fresh row of the right kind is inflated.
            CartViewHolder cartViewHolder2 = (CartViewHolder) convertView.getTag();
            // A title row needs holder.title, so a recycled goods row can't serve it.
            if (((CartEntry) items.get(i)).title != null && cartViewHolder2.title == null) {
                cartViewHolder = new CartViewHolder(cartView);
                view = inflater.inflate(R.layout.order_cart_title, null);
                cartViewHolder.title = (TextView) view.findViewById(R.id.order_seller_name);
                cartViewHolder.subtitle = (TextView) view.findViewById(R.id.order_seller_total);
                cartViewHolder.input = (EditText) view.findViewById(R.id.order_seller_code);
                view.setTag(cartViewHolder);
            } else if (((CartEntry) items.get(i)).title != null || cartViewHolder2.name != null) {
                cartViewHolder = cartViewHolder2;
                view = convertView;
            } else {
                cartViewHolder = new CartViewHolder(cartView);
                view = inflater.inflate(R.layout.order_cart_goods, null);
                cartViewHolder.name = (TextView) view.findViewById(R.id.order_goods_name);
                cartViewHolder.detail = (TextView) view.findViewById(R.id.order_goods_detail);
                cartViewHolder.price = (TextView) view.findViewById(R.id.item_spec);
                cartViewHolder.quantity = (TextView) view.findViewById(R.id.order_goods_quantity);
                view.findViewById(2131362471);
                view.findViewById(2131362472);
                cartViewHolder.discount = (TextView) view.findViewById(R.id.order_goods_discount);
                cartViewHolder.extra = (TextView) view.findViewById(R.id.order_goods_extra);
                cartViewHolder.expandPanel = (LinearLayout) view.findViewById(R.id.order_offers);
                cartViewHolder.couponPanel = (RelativeLayout) view.findViewById(R.id.order_coupon_panel);
                cartViewHolder.freightPanel = (RelativeLayout) view.findViewById(R.id.order_freight_panel);
                cartViewHolder.couponLabel = (TextView) view.findViewById(R.id.coupon_text);
                cartViewHolder.freightText = (TextView) view.findViewById(R.id.order_freight);
                view.setTag(cartViewHolder);
            }
        }
        boolean isTitleRow = ((CartEntry) items.get(i)).title != null && !equals(((CartEntry) items.get(i)).title);
        CartEntry cartEntry = (CartEntry) items.get(i);
        if (isTitleRow) {
            cartViewHolder.title.setText(cartEntry.title);
            cartViewHolder.subtitle.setText(WeShopOrderCartView.getCurrencySymbol(cartView) + String.format("%.2f", new Object[]{Double.valueOf(cartEntry.totalPrice)}));
            // Listeners are set on each bind; the watcher of the entry bound before is removed, so
            // a reused input field changes only its current entry's code.
            cartViewHolder.input.setOnTouchListener(new EditTouchListener(this, i));
            cartViewHolder.input.removeTextChangedListener(cartViewHolder.watcher);
            cartViewHolder.watcher = new AmountTextWatcher(this, cartEntry);
            cartViewHolder.input.addTextChangedListener(cartViewHolder.watcher);
            // Focus is dropped first, then given back only to the row recorded by the touch
            // listener, so redraws don't move focus to recycled inputs.
            cartViewHolder.input.clearFocus();
            if (focusedPosition != -1 && focusedPosition == i) {
                cartViewHolder.input.requestFocus();
            }
        } else {
            cartViewHolder.name.setText(cartEntry.name);
            cartViewHolder.detail.setText(cartEntry.detail + activity.getResources().getString(R.string.goods_unit) + "  ");
            cartViewHolder.price.setText(cartEntry.price);
            cartViewHolder.quantity.setText(cartEntry.quantity.getText());
            // Collapsed entries hide the freight, coupon and expand panels.
            if (cartEntry.expanded) {
                cartViewHolder.freightPanel.setVisibility(0);
                // groupHeaders is looked up by groupId, and its first element is the group header
                // whose summary holds the freight text.
                cartViewHolder.freightText.setText(((CartGroupItem) ((ArrayList) cartView.groupHeaders.get(Integer.valueOf(cartEntry.groupId))).get(0)).summary);
                cartViewHolder.expandPanel.setVisibility(0);
                // "length" acts as a flag: it becomes 1 once any selected coupon is found.
                int length = 0;
                if (((ArrayList) cartView.groupCoupons.get(cartEntry.groupId)).size() > 0) {
                    cartViewHolder.couponPanel.setVisibility(0);
                    for (int j = 0; j < ((ArrayList) cartView.groupCoupons.get(cartEntry.groupId)).size(); j++) {
                        CouponItem couponItem = (CouponItem) ((ArrayList) cartView.groupCoupons.get(cartEntry.groupId)).get(j);
                        if (couponItem.selected) {
                            switch (couponItem.type) {
                                case 0:
                                    cartViewHolder.couponLabel.setText(activity.getResources().getString(R.string.coupon_unused));
                                    cartViewHolder.expandPanel.setVisibility(0);
                                    cartView.renderGroupItems((List) cartView.groupHeaders.get(Integer.valueOf(cartEntry.groupId)), cartViewHolder.expandPanel);
                                    // Type 0 means no coupon, so the selected id is reset to -1
                                    // and the group's items are listed instead.
                                    WeShopOrderCartView.setSelectedCouponId(cartView, 0xFFFFFFFF);
                                    length = 1;
                                    break;
                                case 1:
                                    cartViewHolder.expandPanel.setVisibility(8);
                                    cartViewHolder.couponLabel.setText(couponItem.amount.text + activity.getResources().getString(R.string.coupon_suffix));
                                    WeShopOrderCartView.setSelectedCouponId(cartView, couponItem.couponId);
                                    length = 1;
                                    break;
                                // Types 1 and 3 show the amount with different suffixes and record
                                // the coupon id.
                                case 3:
                                    cartViewHolder.expandPanel.setVisibility(8);
                                    cartViewHolder.couponLabel.setText(couponItem.amount.text + activity.getResources().getString(R.string.voucher_suffix));
                                    WeShopOrderCartView.setSelectedCouponId(cartView, couponItem.couponId);
                                    length = 1;
                                    break;
                                default:
                                    length = 1;
                                    break;
                            }
                        }
                    }
                } else {
                    cartViewHolder.couponPanel.setVisibility(8);
                }
                // With no selected coupon, the items are listed when the group has more than the
                // header, or a fallback label is shown.
                if (length == 0) {
                    if (((ArrayList) cartView.groupHeaders.get(cartEntry.groupId)).size() > 1) {
                        cartViewHolder.couponLabel.setText(activity.getResources().getString(R.string.coupon_unused));
                        cartView.renderGroupItems((List) cartView.groupHeaders.get(Integer.valueOf(cartEntry.groupId)), cartViewHolder.expandPanel);
                    } else {
                        cartViewHolder.couponLabel.setText(activity.getResources().getString(R.string.coupon_choose));
                    }
                }
            } else {
                cartViewHolder.expandPanel.setVisibility(8);
                cartViewHolder.freightPanel.setVisibility(8);
                cartViewHolder.couponPanel.setVisibility(8);
            }
            // Tapping the coupon panel opens the coupon dialog for this entry's group.
            cartViewHolder.couponPanel.setOnClickListener(new ExpandClickListener2(this, cartEntry));
            if (cartEntry.extraType == 0) {
                cartViewHolder.extra.setVisibility(8);
            } else {
                cartViewHolder.extra.setVisibility(0);
                cartViewHolder.extra.setText(cartEntry.extraText);
            }
            if (cartEntry.discountType == 0) {
                cartViewHolder.discount.setVisibility(8);
            } else {
                cartViewHolder.discount.setVisibility(0);
                cartViewHolder.discount.setText(cartEntry.discountText);
            }
        }
        return view;
    }
}
