package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import welvavan.com.client3499656.view.WeShopCartView;

/**
 * Row views of the cart list: a product row fills all but groupNameText, a seller row only
 * checkImage and groupNameText.
 */
final class CartItemViewHolder
{
  TextView countText;
  ImageView checkImage;
  LinearLayout checkLayout;
  LinearLayout itemLayout;
  ImageView productImage;
  TextView titleText;
  TextView specText;
  TextView priceText;
  TextView extraText;
  TextView deleteText;
  TextView groupNameText;

  /**
   * The cart view is not kept; the adapter assigns every field after construction.
   */
  CartItemViewHolder(WeShopCartView cartView)
  {
  }
}
