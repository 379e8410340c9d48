/*
 * Lists cart rows of two kinds from one list of CartEntry objects. An entry with a non-null title
 * becomes a title row with seller name, total and code input; any other entry becomes a goods row
 * with optional coupon, freight and offers panels. getView inflates the matching layout, or reuses
 * convertView only when its holder is of the right kind, and then binds the row. Title-row inputs
 * write codes back through CodeTextWatcher and record the touched row in focusedPosition via
 * EditTouchListener. Goods rows read the cart view's groupHeaders and groupCoupons by the entry's
 * groupId and may set the cart view's selected coupon id.
 */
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

public final class CartAdapter2 extends BaseAdapter {
    private BaseActivity activity;
    final WeShopOrderCartView cartView;
    /**
     * Holds CartEntry objects; the constructor replaces this initial list with the caller's list
     * reference.
     */
    private ArrayList items = new ArrayList();
    private LayoutInflater inflater;
    /**
     * Position of the title row whose input was last touched, set by EditTouchListener; -1 means
     * none. getView requests focus on that row's input when binding it, so the field takes focus
     * again after rows are rebuilt.
     */
    int focusedPosition = -1;

    public CartAdapter2(WeShopOrderCartView view, ArrayList items, BaseActivity activity) {
        cartView = view;
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(activity);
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
        // The row position doubles as the id, so an id belongs to a place in the list rather than
        // to an entry.
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        CartViewHolder holder;
        boolean hasTitle = true;
        View view;
        if (convertView == null) {
            // With no view to reuse, a null title picks the goods layout and a non-null title
            // picks the title layout.
            if (((CartEntry) items.get(position)).title == null || equals(((CartEntry) items.get(position)).title)) {
                hasTitle = false;
            }
            if (hasTitle) {
                holder = new CartViewHolder(cartView);
                view = inflater.inflate(R.layout.order_cart_title, null);
                holder.title = (TextView) view.findViewById(R.id.order_seller_name);
                holder.subtitle = (TextView) view.findViewById(R.id.order_seller_total);
                holder.input = (EditText) view.findViewById(R.id.order_seller_code);
            } else {
                holder = new CartViewHolder(cartView);
                view = inflater.inflate(R.layout.order_cart_goods, null);
                holder.name = (TextView) view.findViewById(R.id.order_goods_name);
                holder.detail = (TextView) view.findViewById(R.id.order_goods_detail);
                holder.price = (TextView) view.findViewById(R.id.item_spec);
                holder.quantity = (TextView) view.findViewById(R.id.order_goods_quantity);
                view.findViewById(2131362471);
                view.findViewById(2131362472);
                holder.discount = (TextView) view.findViewById(R.id.order_goods_discount);
                holder.extra = (TextView) view.findViewById(R.id.order_goods_extra);
                holder.expandPanel = (LinearLayout) view.findViewById(R.id.order_offers);
                holder.couponPanel = (RelativeLayout) view.findViewById(R.id.order_coupon_panel);
                holder.freightPanel = (RelativeLayout) view.findViewById(R.id.order_freight_panel);
                holder.couponLabel = (TextView) view.findViewById(R.id.coupon_text);
                holder.freightText = (TextView) view.findViewById(R.id.order_freight);
            }
            // The holder is kept as the view's tag so a later call that gets this view as
            // convertView finds its widgets without new lookups.
            view.setTag(holder);
        } else {
            // A recycled view is reused only when its kind matches: a title holder has a non-null
            // title field, and a goods holder has a non-null name field.
            CartViewHolder recycledHolder = (CartViewHolder) convertView.getTag();
            // A title entry received a recycled goods row, whose title field is null, so a fresh
            // title layout is inflated.
            if (((CartEntry) items.get(position)).title != null && recycledHolder.title == null) {
                holder = new CartViewHolder(cartView);
                view = inflater.inflate(R.layout.order_cart_title, null);
                holder.title = (TextView) view.findViewById(R.id.order_seller_name);
                holder.subtitle = (TextView) view.findViewById(R.id.order_seller_total);
                holder.input = (EditText) view.findViewById(R.id.order_seller_code);
                view.setTag(holder);
            } else if (((CartEntry) items.get(position)).title != null || recycledHolder.name != null) {
                holder = recycledHolder;
                view = convertView;
            } else {
                holder = new CartViewHolder(cartView);
                view = inflater.inflate(R.layout.order_cart_goods, null);
                holder.name = (TextView) view.findViewById(R.id.order_goods_name);
                holder.detail = (TextView) view.findViewById(R.id.order_goods_detail);
                holder.price = (TextView) view.findViewById(R.id.item_spec);
                holder.quantity = (TextView) view.findViewById(R.id.order_goods_quantity);
                view.findViewById(2131362471);
                view.findViewById(2131362472);
                holder.discount = (TextView) view.findViewById(R.id.order_goods_discount);
                holder.extra = (TextView) view.findViewById(R.id.order_goods_extra);
                holder.expandPanel = (LinearLayout) view.findViewById(R.id.order_offers);
                holder.couponPanel = (RelativeLayout) view.findViewById(R.id.order_coupon_panel);
                holder.freightPanel = (RelativeLayout) view.findViewById(R.id.order_freight_panel);
                holder.couponLabel = (TextView) view.findViewById(R.id.coupon_text);
                holder.freightText = (TextView) view.findViewById(R.id.order_freight);
                view.setTag(holder);
            }
        }
        // Binding uses the same title test as the layout choice above, so the fields it touches
        // exist in the chosen holder.
        boolean isTitleRow = ((CartEntry) items.get(position)).title != null && !equals(((CartEntry) items.get(position)).title);
        CartEntry cartEntry = (CartEntry) items.get(position);
        if (isTitleRow) {
            holder.title.setText(cartEntry.title);
            // The total is written with two decimals after the cart's currency symbol; for example
            // 12.5 is shown as the symbol followed by 12.50.
            holder.subtitle.setText(WeShopOrderCartView.getCurrencySymbol(cartView) + String.format("%.2f", cartEntry.totalPrice));
            // Listeners are set on each bind; the watcher of the entry bound before is removed, so
            // a reused input field changes only its current entry's code.
            holder.input.setOnTouchListener(new EditTouchListener(this, position));
            holder.input.removeTextChangedListener(holder.watcher);
            holder.watcher = new CodeTextWatcher(this, cartEntry);
            holder.input.addTextChangedListener(holder.watcher);
            // Focus is cleared first, so only the row at focusedPosition takes focus again during
            // binding.
            holder.input.clearFocus();
            if (focusedPosition != -1 && focusedPosition == position) {
                holder.input.requestFocus();
            }
        } else {
            holder.name.setText(cartEntry.name);
            // The unit string and two spaces are appended to the detail text.
            holder.detail.setText(cartEntry.detail + activity.getResources().getString(R.string.goods_unit) + "  ");
            holder.price.setText(cartEntry.price);
            holder.quantity.setText(cartEntry.quantity.getText());
            // Only expanded entries show the freight, coupon and offers panels. The freight text
            // is the summary of the first CartGroupItem in the entry's group.
            if (cartEntry.expanded) {
                holder.freightPanel.setVisibility(View.VISIBLE);
                holder.freightText.setText(((CartGroupItem) ((ArrayList) cartView.groupHeaders.get(cartEntry.groupId)).get(0)).summary);
                holder.expandPanel.setVisibility(View.VISIBLE);
                // selectedFound becomes 1 once any selected coupon is found.
                int selectedFound = 0;
                // The loop does not stop at the first selected coupon, so if several are selected,
                // the last one sets the label and the selected id.
                if (((ArrayList) cartView.groupCoupons.get(cartEntry.groupId)).size() > 0) {
                    holder.couponPanel.setVisibility(View.VISIBLE);
                    for (int j = 0; j < ((ArrayList) cartView.groupCoupons.get(cartEntry.groupId)).size(); j++) {
                        CouponItem couponItem = (CouponItem) ((ArrayList) cartView.groupCoupons.get(cartEntry.groupId)).get(j);
                        if (couponItem.selected) {
                            switch (couponItem.type) {
                                // Type 0 shows the unused-coupon label, renders the group's items
                                // into the offers panel and resets the cart's selected coupon id
                                // to -1.
                                case 0:
                                    holder.couponLabel.setText(activity.getResources().getString(R.string.coupon_unused));
                                    holder.expandPanel.setVisibility(View.VISIBLE);
                                    cartView.renderGroupItems((List) cartView.groupHeaders.get(cartEntry.groupId), holder.expandPanel);
                                    WeShopOrderCartView.setSelectedCouponId(cartView, -1);
                                    selectedFound = 1;
                                    break;
                                // Types 1 and 3 hide the offers panel, show the amount with a
                                // coupon or voucher suffix and record the coupon id on the cart
                                // view.
                                case 1:
                                    holder.expandPanel.setVisibility(View.GONE);
                                    holder.couponLabel.setText(couponItem.amount.text + activity.getResources().getString(R.string.coupon_suffix));
                                    WeShopOrderCartView.setSelectedCouponId(cartView, couponItem.couponId);
                                    selectedFound = 1;
                                    break;
                                case 3:
                                    holder.expandPanel.setVisibility(View.GONE);
                                    holder.couponLabel.setText(couponItem.amount.text + activity.getResources().getString(R.string.voucher_suffix));
                                    WeShopOrderCartView.setSelectedCouponId(cartView, couponItem.couponId);
                                    selectedFound = 1;
                                    break;
                                // Any other type still counts as found but changes no view.
                                default:
                                    selectedFound = 1;
                                    break;
                            }
                        }
                    }
                } else {
                    holder.couponPanel.setVisibility(View.GONE);
                }
                // When no coupon is selected, including when the group has no coupons, a group
                // with more than one header item gets the unused label and its items are rendered.
                // A group with a single header item gets the choose label instead.
                if (selectedFound == 0) {
                    if (((ArrayList) cartView.groupHeaders.get(cartEntry.groupId)).size() > 1) {
                        holder.couponLabel.setText(activity.getResources().getString(R.string.coupon_unused));
                        cartView.renderGroupItems((List) cartView.groupHeaders.get(cartEntry.groupId), holder.expandPanel);
                    } else {
                        holder.couponLabel.setText(activity.getResources().getString(R.string.coupon_choose));
                    }
                }
            } else {
                // Collapsed entries hide all three panels, since a reused goods view may still
                // show them from an earlier bind.
                holder.expandPanel.setVisibility(View.GONE);
                holder.freightPanel.setVisibility(View.GONE);
                holder.couponPanel.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind, so a click opens the coupon dialog for the
            // entry currently bound to this view.
            holder.couponPanel.setOnClickListener(new ExpandClickListener2(this, cartEntry));
            // An extraType or discountType of 0 hides the matching text view; any other value
            // shows the entry's text.
            if (cartEntry.extraType == 0) {
                holder.extra.setVisibility(View.GONE);
            } else {
                holder.extra.setVisibility(View.VISIBLE);
                holder.extra.setText(cartEntry.extraText);
            }
            if (cartEntry.discountType == 0) {
                holder.discount.setVisibility(View.GONE);
            } else {
                holder.discount.setVisibility(View.VISIBLE);
                holder.discount.setText(cartEntry.discountText);
            }
        }
        return view;
    }
}
