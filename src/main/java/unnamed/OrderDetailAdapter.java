/*
 * Adapter for an order detail page that builds two kinds of rows from one items list. An item with
 * a non-null detail becomes a goods row with image, tag, title, subtitle, price, count and up to
 * two action buttons. Any other item becomes a summary row with the order's receiver and totals.
 * Goods buttons and the row itself get GoodsFirstActionListener, GoodsSecondActionListener and
 * GoodsItemClickListener, each bound to this adapter and the item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopOrderDetailPage;

/** 订单详情适配器 */ 
public final class OrderDetailAdapter extends BaseAdapter {
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Items drive getCount and the rows, while receiver and totals fill the summary rows; getCount
	 * needs both info and its items list to be non-null.
	 */
	private OrderDetailInfo orderData;

	/**
	 * The page argument is not stored; rows depend only on the activity and the order data.
	 */
	public OrderDetailAdapter(WeShopOrderDetailPage page,
			BaseActivity activity, OrderDetailInfo info) {
		this.activity = activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		orderData = info;
	}

	@Override
	public final int getCount() {
		return orderData.items.size();
	}

	@Override
	public final Object getItem(int index) {
		return orderData.items.get(index);
	}

	@Override
	public final long getItemId(int index) {
		return index;
	}

	@Override
	public final View getView(int position, View itemView, ViewGroup group) {
		OrderItemInfo info = (OrderItemInfo) orderData.items.get(position);
		// A null entry still counts in getCount; the view passed in is returned unchanged.
		if (info == null)
			return itemView;
		if (info.detail != null) {
			GoodsViewHolder goodsViewHolder = null;
			// 加载物品详情到页面
			if (itemView == null || itemView.getTag() == null) {
				goodsViewHolder = new GoodsViewHolder(this);
				itemView = inflater.inflate(R.layout.order_goods_row, null);
				goodsViewHolder.image = (ImageView) itemView
						.findViewById(R.id.cart_image);
				goodsViewHolder.tagText = (TextView) itemView
						.findViewById(R.id.order_goods_tag);
				goodsViewHolder.title = (TextView) itemView
						.findViewById(R.id.order_item_title);
				goodsViewHolder.subtitle = (TextView) itemView
						.findViewById(R.id.order_goods_subtitle);
				goodsViewHolder.price = (TextView) itemView
						.findViewById(R.id.item_price);
				goodsViewHolder.count = (TextView) itemView
						.findViewById(R.id.order_goods_detail);
				goodsViewHolder.firstAction = (TextView) itemView
						.findViewById(R.id.order_first_action);
				goodsViewHolder.secondAction = (TextView) itemView
						.findViewById(R.id.order_second_action);
			} else {
				goodsViewHolder = (GoodsViewHolder) itemView.getTag();
			}
			// 加载商品到加载器异步加载图片
			activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, info.imageUrl, 0),
					goodsViewHolder.image, activity.defaultImage, 0, 0, null, 0);
			// 标签
			if (info.tagText != null && !info.tagText.equals("")) {
				goodsViewHolder.tagText.setVisibility(View.VISIBLE);
				goodsViewHolder.tagText.setText(info.tagText);
			} else {
				// The tag view is hidden when the tag text is null or empty, so a reused row does
				// not keep another item's tag.
				goodsViewHolder.tagText.setVisibility(View.GONE);
			}
			// 标题
			goodsViewHolder.title.setText(info.title);
			// 子标题
			goodsViewHolder.subtitle.setText(info.subtitle);
			// 价格
			goodsViewHolder.price.setText(info.price.getText());
			// 件数
			goodsViewHolder.count.setText(activity.getString(R.string.goods_count) + info.count);
			// A null actions list hides both buttons. Otherwise each button is shown only when its
			// index exists and that entry is non-null.
			if (info.actions != null) {
				if (info.actions.size() > 0 && info.actions.get(0) != null) {
					goodsViewHolder.firstAction.setVisibility(View.VISIBLE);
					goodsViewHolder.firstAction.setText(((ActionItem) info.actions
							.get(0)).title);
					// Types 244 and 245 get the alternate background and the action_counter_normal
					// color; every other type gets the standard background with white text.
					if (((ActionItem) info.actions.get(0)).type == 244
							|| ((ActionItem) info.actions.get(0)).type == 245) {
						goodsViewHolder.firstAction
								.setBackgroundResource(R.drawable.order_action_button_alt);
						goodsViewHolder.firstAction.setTextColor(activity.getResources()
								.getColor(R.color.action_counter_normal));
					} else {
						goodsViewHolder.firstAction
								.setBackgroundResource(R.drawable.order_action_button);
						goodsViewHolder.firstAction.setTextColor(Color.WHITE);
					}
					goodsViewHolder.firstAction
							.setOnClickListener(new GoodsFirstActionListener(
									this, info));
				} else {
					goodsViewHolder.firstAction.setVisibility(View.GONE);
				}
				// size() > 1 guards index 1, so a list with a single action shows only the first
				// button.
				if (info.actions.size() > 1 && info.actions.get(1) != null) {
					goodsViewHolder.secondAction.setVisibility(View.VISIBLE);
					goodsViewHolder.secondAction.setText(((ActionItem) info.actions
							.get(1)).title);
					if (((ActionItem) info.actions.get(1)).type == 244
							|| ((ActionItem) info.actions.get(1)).type == 245) {
						goodsViewHolder.secondAction
								.setBackgroundResource(R.drawable.order_action_button_alt);
						goodsViewHolder.secondAction.setTextColor(activity.getResources()
								.getColor(R.color.action_counter_normal));
					} else {
						goodsViewHolder.secondAction
								.setBackgroundResource(R.drawable.order_action_button);
						goodsViewHolder.secondAction.setTextColor(Color.WHITE);
					}
					goodsViewHolder.secondAction
							.setOnClickListener(new GoodsSecondActionListener(
									this, info));
				} else {
					goodsViewHolder.secondAction.setVisibility(View.GONE);
				}
			} else {
				goodsViewHolder.firstAction.setVisibility(View.GONE);
				goodsViewHolder.secondAction.setVisibility(View.GONE);
			}
			// The row listener is replaced on every bind, so a tap always refers to the item
			// currently shown.
			itemView.setOnClickListener(new GoodsItemClickListener(this, info));
		} else {
			SummaryViewHolder summaryViewHolder = null;
			if (itemView == null || itemView.getTag() == null) {
				summaryViewHolder = new SummaryViewHolder(this);
				itemView = inflater.inflate(R.layout.order_summary_row, null);
				summaryViewHolder.receiverName = (TextView) itemView
						.findViewById(R.id.summary_name);
				summaryViewHolder.receiverPhone = (TextView) itemView
						.findViewById(R.id.summary_phone);
				summaryViewHolder.receiverAddress = (TextView) itemView
						.findViewById(R.id.summary_address);
				summaryViewHolder.totalLabel = (TextView) itemView
						.findViewById(R.id.summary_total_label );
				summaryViewHolder.totalValue = (TextView) itemView
						.findViewById(R.id.summary_total_value);
			} else {
				summaryViewHolder = (SummaryViewHolder) itemView.getTag();
			}
			// Summary rows read order-level receiver and totals rather than the item, so every
			// item without detail shows the same summary.
			summaryViewHolder.receiverName.setText(orderData.receiver.receiverName);
			summaryViewHolder.receiverPhone.setText(orderData.receiver.phone);
			summaryViewHolder.receiverAddress.setText(orderData.receiver.address);
			summaryViewHolder.totalLabel.setText(orderData.totals.label);
			summaryViewHolder.totalValue.setText(orderData.totals.value);
		}
		return itemView;
	}
}
