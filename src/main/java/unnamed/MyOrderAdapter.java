/*
 * Adapter for the my-orders list. A row shows the seller, status, paid total and item count, plus
 * the first item's title and image. Up to two action buttons follow: the first dispatches directly
 * through OrderActionClickListener, and the second asks for confirmation through
 * ConfirmDialogClickListener. Tapping the row opens the details via OrderItemClickListener. For
 * later pages, OrderListUpdateRunnable swaps this adapter's orders field for the view's growing
 * list and calls notifyDataSetChanged, so this field is what the counts and rows read.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopMyOrderView;

import java.util.ArrayList;

/** 订购的列表适配器 */
public final class MyOrderAdapter extends BaseListAdapter {
	/**
	 * The empty list is replaced in the constructor. It stays package-visible so
	 * OrderListUpdateRunnable can point it at a new list.
	 */
	ArrayList orders = new ArrayList();
	final WeShopMyOrderView view;
	BaseActivity activity;
	private LayoutInflater inflater;

	public MyOrderAdapter(WeShopMyOrderView view,
			BaseActivity activity, ListModel listModel, ArrayList orders) {
		super(activity, listModel, orders);
		this.view = view;
		this.activity = activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.orders = orders;
	}

	@Override
	public final int getCount() {
		return orders.size();
	}

	@Override
	public final Object getItem(int index) {
		return orders.get(index);
	}

	@Override
	public final long getItemId(int index) {
		return index;
	}

	@Override
	public final View getItemView(int index, View itemView, ViewGroup viewgroup) {
		OrderInfo info = (OrderInfo) orders.get(index);
		// Orders with no items get no order row built; an empty view of their own stands in.
		if ((info != null && info.orderCount > 0) && info.orderItems != null
				&& info.orderItems.size() > 0) {
			MyOrderViewHolder myOrderViewHolder = null;
			// 重用convertView
			if (itemView == null || itemView.getTag() == null) {
				myOrderViewHolder = new MyOrderViewHolder(view);
				itemView = inflater.inflate(R.layout.order_row, null);
				myOrderViewHolder.shopName = (TextView) itemView
						.findViewById(R.id.order_shop_name);
				myOrderViewHolder.image = (ImageView) itemView
						.findViewById(R.id.cart_image);
				myOrderViewHolder.statusText = (TextView) itemView
						.findViewById(R.id.order_status);
				myOrderViewHolder.itemName = (TextView) itemView
						.findViewById(R.id.order_item_title);
				myOrderViewHolder.priceText = (TextView) itemView
						.findViewById(R.id.item_price);
				myOrderViewHolder.countText = (TextView) itemView
						.findViewById(R.id.order_goods_detail);
				myOrderViewHolder.firstButton = (TextView) itemView
						.findViewById(R.id.order_first_action);
				myOrderViewHolder.secondButton = (TextView) itemView
						.findViewById(R.id.order_second_action);
				itemView.setTag(myOrderViewHolder);
			} else {
				myOrderViewHolder = (MyOrderViewHolder) itemView.getTag();
			}
			myOrderViewHolder.shopName.setText(info.sellerNickName);
			// Only the first order item supplies the image and title, while the count text below
			// covers all items.
			activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity,
					((OrderItemInfo) info.orderItems.get(0)).imageUrl, 0, 0),
					myOrderViewHolder.image, activity.defaultImage, 0, 0, null, 0);
			myOrderViewHolder.statusText.setText(info.statusName);
			myOrderViewHolder.itemName
					.setText(((OrderItemInfo) info.orderItems.get(0)).title);
			myOrderViewHolder.priceText.setText(info.realPay.getText());
			// String.replace swaps every "#" in the order_count string for the item count; for
			// example, three items insert "3".
			myOrderViewHolder.countText.setText(activity.getString(
					R.string.order_count).replace("#",
					String.valueOf(info.orderItems.size())));
			// Both buttons are set on every bind, either visible or GONE, because a recycled row
			// may have shown buttons for another order.
			if (info.actionItems != null && info.actionItems.size() > 0) {
				myOrderViewHolder.firstButton.setVisibility(View.VISIBLE);
				myOrderViewHolder.firstButton
						.setText(((ActionItem) info.actionItems.get(0)).title);
				myOrderViewHolder.firstButton
						.setOnClickListener(new OrderActionClickListener(
								this, info));
			} else {
				myOrderViewHolder.firstButton.setVisibility(View.GONE);
			}
			// The second button needs at least two action items; with exactly one, only the first
			// button appears.
			if (info.actionItems != null && info.actionItems.size() >= 2) {
				myOrderViewHolder.secondButton.setVisibility(View.VISIBLE);
				myOrderViewHolder.secondButton
						.setText(((ActionItem) info.actionItems.get(1)).title);
				myOrderViewHolder
						.secondButton
						.setOnClickListener(new ConfirmDialogClickListener(
								this, info));
			} else {
				myOrderViewHolder.secondButton.setVisibility(View.GONE);
			}
			itemView.setOnClickListener(new OrderItemClickListener(
					this, info));
		} else {
			// A bare View has no tag. If it comes back later as the recycled view, the tag check
			// above inflates a real row instead of casting a missing holder.
			itemView = new View(activity);
		}
		return itemView;
	}
}
