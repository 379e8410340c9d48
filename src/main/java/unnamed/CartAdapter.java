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

/**
 * Cart list adapter with two row kinds: products, which have a price, and group headers, whose
 * price is null.
 */
public final class CartAdapter extends BaseAdapter
{
  BaseActivity activity;
  final WeShopCartView cartView;
  ArrayList items = new ArrayList();
  private LayoutInflater inflater;

  public CartAdapter(WeShopCartView paramWeShopCartView, BaseActivity paramBaseActivity, ArrayList paramArrayList)
  {
    this.cartView = paramWeShopCartView;
    this.activity = paramBaseActivity;
    this.items = paramArrayList;
    this.inflater = LayoutInflater.from(this.activity);
    // Replaces the cart view's checked map with an entry set to false for every row index.
    paramWeShopCartView.checkedMap = new HashMap();
    for (int i = 0; i < paramArrayList.size(); i++)
      paramWeShopCartView.checkedMap.put(Integer.valueOf(i), Boolean.valueOf(false));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CartItemViewHolder localHolder;
    // Layout is chosen by price: a non-null price inflates the product row, a null price the
    // header row.
    if (paramView == null)
    {
      localHolder = new CartItemViewHolder(this.cartView);
      View localView;
      if (((CartItem)this.items.get(paramInt)).price != null)
      {
        localView = this.inflater.inflate(R.layout.cart_item, null);
        localHolder.countText = ((TextView)localView.findViewById(R.id.cart_count));
        localHolder.checkImage = ((ImageView)localView.findViewById(R.id.cart_check));
        localHolder.checkLayout = ((LinearLayout)localView.findViewById(R.id.cart_check_layout));
        localHolder.itemLayout = ((LinearLayout)localView.findViewById(R.id.item_layout));
        localHolder.productImage = ((ImageView)localView.findViewById(R.id.cart_image));
        localHolder.titleText = ((TextView)localView.findViewById(R.id.item_title));
        localHolder.specText = ((TextView)localView.findViewById(R.id.item_spec));
        localHolder.priceText = ((TextView)localView.findViewById(R.id.item_price));
        localHolder.extraText = ((TextView)localView.findViewById(R.id.cart_extra));
        localHolder.priceText = ((TextView)localView.findViewById(R.id.item_price));
        localHolder.deleteText = ((TextView)localView.findViewById(R.id.entry_button));
      }
      else
      {
        localView = this.inflater.inflate(R.layout.cart_group, null);
        localHolder.checkImage = ((ImageView)localView.findViewById(R.id.cart_group_check));
        localHolder.groupNameText = ((TextView)localView.findViewById(R.id.cart_group_name));
      }
      localView.setTag(localHolder);
      paramView = localView;
    }
    else
    {
      localHolder = (CartItemViewHolder)paramView.getTag();
      // A recycled row of the wrong kind is rebuilt: deleteText only exists on product rows and
      // groupNameText only on header rows.
      if ((((CartItem)this.items.get(paramInt)).price != null) && (localHolder.deleteText == null))
      {
        localHolder = new CartItemViewHolder(this.cartView);
        paramView = this.inflater.inflate(R.layout.cart_item, null);
        localHolder.countText = ((TextView)paramView.findViewById(R.id.cart_count));
        localHolder.checkImage = ((ImageView)paramView.findViewById(R.id.cart_check));
        localHolder.checkLayout = ((LinearLayout)paramView.findViewById(R.id.cart_check_layout));
        localHolder.itemLayout = ((LinearLayout)paramView.findViewById(R.id.item_layout));
        localHolder.productImage = ((ImageView)paramView.findViewById(R.id.cart_image));
        localHolder.titleText = ((TextView)paramView.findViewById(R.id.item_title));
        localHolder.specText = ((TextView)paramView.findViewById(R.id.item_spec));
        localHolder.priceText = ((TextView)paramView.findViewById(R.id.item_price));
        localHolder.extraText = ((TextView)paramView.findViewById(R.id.cart_extra));
        localHolder.priceText = ((TextView)paramView.findViewById(R.id.item_price));
        localHolder.deleteText = ((TextView)paramView.findViewById(R.id.entry_button));
        paramView.setTag(localHolder);
      }
      else if ((((CartItem)this.items.get(paramInt)).price == null) && (localHolder.groupNameText == null))
      {
        localHolder = new CartItemViewHolder(this.cartView);
        paramView = this.inflater.inflate(R.layout.cart_group, null);
        localHolder.checkImage = ((ImageView)paramView.findViewById(R.id.cart_group_check));
        localHolder.groupNameText = ((TextView)paramView.findViewById(R.id.cart_group_name));
        paramView.setTag(localHolder);
      }
    }
    CartItem localItem = (CartItem)this.items.get(paramInt);
    // Only product rows touch count, price and image fields; header rows bind only the check icon
    // and the name.
    if (((CartItem)this.items.get(paramInt)).price != null)
    {
      if (localItem.checked)
        localHolder.checkImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.check_on));
      else
        localHolder.checkImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.check_off));
      // Concatenating with "" turns the int count into text.
      localHolder.countText.setText("" + localItem.count);
      localHolder.titleText.setText(localItem.title);
      // A null or empty spec hides the line; a spec shows it again on a recycled row.
      if ((localItem.spec != null) && (!localItem.spec.equals("")))
      {
        localHolder.specText.setText(localItem.spec);
        localHolder.specText.setVisibility(0);
      }
      else
        localHolder.specText.setVisibility(8);
      localHolder.priceText.setText(localItem.price.getText());
      // The product image is requested and shown as a 96dp square.
      this.activity.imageLoader.displayImage(this.activity, LogUtil.getImageUrl(this.activity, localItem.imageUrl, DensityUtil.dpToPx(this.activity, 96.0F)), localHolder.productImage, null, DensityUtil.dpToPx(this.activity, 96.0F), DensityUtil.dpToPx(this.activity, 96.0F), null, 0);
      localHolder.extraText.setVisibility(8);
      localHolder.countText.setOnTouchListener(new CartItemTouchListener(this, paramInt));
      localHolder.countText.setOnClickListener(new QuantityClickListener(this));
      // Focus goes back only to the row whose count is being edited, so it survives rebinding on
      // scroll.
      localHolder.countText.clearFocus();
      if ((WeShopCartView.getSelectedPosition(this.cartView) != -1) && (WeShopCartView.getSelectedPosition(this.cartView) == paramInt))
        localHolder.countText.requestFocus();
      localHolder.checkLayout.setOnClickListener(new ItemCheckClickListener(this, localItem, paramInt));
      localHolder.deleteText.setOnClickListener(new ItemDeleteClickListener(this, localItem, paramInt));
      localHolder.itemLayout.setOnClickListener(new CartItemDetailClickListener(this, localItem));
    }
    else
    {
      if (localItem.checked)
        localHolder.checkImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.check_on));
      else
        localHolder.checkImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.check_off));
      localHolder.groupNameText.setText(localItem.name);
      localHolder.checkImage.setOnClickListener(new GroupCheckClickListener(this, paramInt));
    }
    return paramView;
  }
}
