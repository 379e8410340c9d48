/*
 * Backs the cart list with one flat list in which an item with a price is a product row and an
 * item without a price is a group header. getView inflates one of two layouts to match and
 * re-inflates a recycled view whose layout is the other kind. It then binds the check mark, text
 * and image and attaches fresh listeners for the row's position. Touching the count field records
 * the selected row in the cart view, which the quantity dialog and the focus logic here read
 * later.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopCartView;

import java.util.ArrayList;
import java.util.HashMap;

public final class CartAdapter extends BaseAdapter
{
  BaseActivity activity;
  final WeShopCartView cartView;
  /**
   * Replaced by the constructor's list; the listeners read rows from it by position.
   */
  ArrayList items = new ArrayList();
  private LayoutInflater inflater;

  public CartAdapter(WeShopCartView cartView, BaseActivity activity, ArrayList items)
  {
    this.cartView = cartView;
    this.activity = activity;
    this.items = items;
    this.inflater = LayoutInflater.from(this.activity);
    // checkedMap is rebuilt on the cart view for every new adapter, with one false entry per row
    // index; for 3 rows it holds keys 0, 1 and 2, all false. getView does not read it and uses
    // each item's own checked flag instead.
    cartView.checkedMap = new HashMap();
    for (int i = 0; i < items.size(); i++)
      cartView.checkedMap.put(Integer.valueOf(i), Boolean.valueOf(false));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The position doubles as the id, so an id changes when rows shift.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    CartItemViewHolder holder;
    // A fresh view gets the layout for this row's kind, and the holder is stored as the tag so
    // that reuse can tell the kind later.
    if (convertView == null)
    {
      holder = new CartItemViewHolder(this.cartView);
      View view;
      if (((CartItem)this.items.get(position)).price != null)
      {
        view = this.inflater.inflate(R.layout.cart_item, null);
        holder.countText = ((TextView)view.findViewById(R.id.cart_count));
        holder.checkImage = ((ImageView)view.findViewById(R.id.cart_check));
        holder.checkLayout = ((LinearLayout)view.findViewById(R.id.cart_check_layout));
        holder.itemLayout = ((LinearLayout)view.findViewById(R.id.item_layout));
        holder.productImage = ((ImageView)view.findViewById(R.id.cart_image));
        holder.titleText = ((TextView)view.findViewById(R.id.item_title));
        holder.specText = ((TextView)view.findViewById(R.id.item_spec));
        holder.priceText = ((TextView)view.findViewById(R.id.item_price));
        holder.extraText = ((TextView)view.findViewById(R.id.cart_extra));
        holder.priceText = ((TextView)view.findViewById(R.id.item_price));
        holder.deleteText = ((TextView)view.findViewById(R.id.entry_button));
      }
      else
      {
        view = this.inflater.inflate(R.layout.cart_group, null);
        holder.checkImage = ((ImageView)view.findViewById(R.id.cart_group_check));
        holder.groupNameText = ((TextView)view.findViewById(R.id.cart_group_name));
      }
      view.setTag(holder);
      convertView = view;
    }
    else
    {
      holder = (CartItemViewHolder)convertView.getTag();
      // A recycled view is reused only if its holder matches the row kind: a holder without
      // deleteText came from a group layout, and one without groupNameText came from a product
      // layout. A mismatch inflates a new view and holder.
      if ((((CartItem)this.items.get(position)).price != null) && (holder.deleteText == null))
      {
        holder = new CartItemViewHolder(this.cartView);
        convertView = this.inflater.inflate(R.layout.cart_item, null);
        holder.countText = ((TextView)convertView.findViewById(R.id.cart_count));
        holder.checkImage = ((ImageView)convertView.findViewById(R.id.cart_check));
        holder.checkLayout = ((LinearLayout)convertView.findViewById(R.id.cart_check_layout));
        holder.itemLayout = ((LinearLayout)convertView.findViewById(R.id.item_layout));
        holder.productImage = ((ImageView)convertView.findViewById(R.id.cart_image));
        holder.titleText = ((TextView)convertView.findViewById(R.id.item_title));
        holder.specText = ((TextView)convertView.findViewById(R.id.item_spec));
        holder.priceText = ((TextView)convertView.findViewById(R.id.item_price));
        holder.extraText = ((TextView)convertView.findViewById(R.id.cart_extra));
        holder.priceText = ((TextView)convertView.findViewById(R.id.item_price));
        holder.deleteText = ((TextView)convertView.findViewById(R.id.entry_button));
        convertView.setTag(holder);
      }
      else if ((((CartItem)this.items.get(position)).price == null) && (holder.groupNameText == null))
      {
        holder = new CartItemViewHolder(this.cartView);
        convertView = this.inflater.inflate(R.layout.cart_group, null);
        holder.checkImage = ((ImageView)convertView.findViewById(R.id.cart_group_check));
        holder.groupNameText = ((TextView)convertView.findViewById(R.id.cart_group_name));
        convertView.setTag(holder);
      }
    }
    CartItem item = (CartItem)this.items.get(position);
    if (((CartItem)this.items.get(position)).price != null)
    {
      // The check mark follows the item's own checked flag and is set in both cases, so a recycled
      // row does not keep another row's check mark.
      if (item.checked)
        holder.checkImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.check_on));
      else
        holder.checkImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.check_off));
      holder.countText.setText("" + item.count);
      holder.titleText.setText(item.title);
      // A null or empty spec hides the line; a spec shows it again on a recycled row.
      if ((item.spec != null) && (!item.spec.equals("")))
      {
        holder.specText.setText(item.spec);
        holder.specText.setVisibility(View.VISIBLE);
      }
      else
        holder.specText.setVisibility(View.GONE);
      holder.priceText.setText(item.price.getText());
      // The image is requested and displayed at 96 dp converted to pixels, for both width and
      // height.
      this.activity.imageLoader.displayImage(this.activity, LogUtil.getImageUrl(this.activity, item.imageUrl, DensityUtil.dpToPx(this.activity, 96.0F)), holder.productImage, null, DensityUtil.dpToPx(this.activity, 96.0F), DensityUtil.dpToPx(this.activity, 96.0F), null, 0);
      holder.extraText.setVisibility(View.GONE);
      // The touch listener runs before the click listener and stores this row as selected together
      // with its current count, which QuantityClickListener then reads.
      holder.countText.setOnTouchListener(new CartItemTouchListener(this, position));
      holder.countText.setOnClickListener(new QuantityClickListener(this));
      // Focus is cleared on every bind and given back only to the selected row, so a reused view
      // does not keep focus; -1 means no row is selected.
      holder.countText.clearFocus();
      if ((WeShopCartView.getSelectedPosition(this.cartView) != -1) && (WeShopCartView.getSelectedPosition(this.cartView) == position))
        holder.countText.requestFocus();
      // New listeners are made on each bind, so they carry this row's item and position rather
      // than those of an earlier row that used the same view.
      holder.checkLayout.setOnClickListener(new ItemCheckClickListener(this, item, position));
      holder.deleteText.setOnClickListener(new ItemDeleteClickListener(this, item, position));
      holder.itemLayout.setOnClickListener(new CartItemDetailClickListener(this, item));
    }
    else
    {
      if (item.checked)
        holder.checkImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.check_on));
      else
        holder.checkImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.check_off));
      holder.groupNameText.setText(item.name);
      // In a group row only the check image is clickable, and its listener gets the position, not
      // the item.
      holder.checkImage.setOnClickListener(new GroupCheckClickListener(this, position));
    }
    return convertView;
  }
}
