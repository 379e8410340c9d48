/*
 * Shows the product preview panel for a chat message's product. It finds the ProductInfo whose id
 * matches the message's productId in the view's product list, sizes the preview image and loads
 * it. It fills in the name and price, slides the panel in from the top and attaches the close
 * listener. If the list is null or has no matching id, nothing happens.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

import java.util.Iterator;

final class ProductPreviewClickListener implements View.OnClickListener {
	  ProductPreviewClickListener(MessageListAdapter adapter, ChatMessage message)
	  {
		this.adapter = adapter;
	    this.message = message;
	  }

	  final MessageListAdapter adapter;
	  private ChatMessage message;

	  public final void onClick(View v)
	  {
	    if (WeShopMessageHistroyListView.getProducts(this.adapter.view) != null)
	    {
	      Iterator iterator = WeShopMessageHistroyListView.getProducts(this.adapter.view).iterator();
	      ProductInfo product;
	      // Searches linearly for the first product with a matching id; an exhausted iterator
	      // returns early.
	      do
	      {
	        if (!iterator.hasNext())
	          return;
	        product = (ProductInfo)iterator.next();
	      }
	      while (product.id != this.message.productId);

	      // The image is a square 3/5 of the screen width; for example 1080 px gives 648.
	      int size = 3 * this.adapter.activity.screenWidth / 5;
	      WeShopMessageHistroyListView.getPreviewImage(this.adapter.view).getLayoutParams().width = size;
	      WeShopMessageHistroyListView.getPreviewImage(this.adapter.view).getLayoutParams().height = size;
	      WeShopMessageHistroyListView.getPreviewImage(this.adapter.view).setScaleType(ImageView.ScaleType.FIT_XY);

	      this.adapter.activity.imageLoader.displayImage(this.adapter.activity,LogUtil.getImageUrl(this.adapter.activity, product.imageUrl,size,size), WeShopMessageHistroyListView.getPreviewImage(this.adapter.view), this.adapter.activity.defaultImage,size,size, null,0);
	      WeShopMessageHistroyListView.getPreviewTitle(this.adapter.view).setText(product.name);
	      WeShopMessageHistroyListView.getPreviewPrice(this.adapter.view).setText(product.price.getText());
	      WeShopMessageHistroyListView.getPreviewPanel(this.adapter.view).setVisibility(View.VISIBLE);
	      // slide the preview panel in from the top
	      TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, -this.adapter.activity.screenHeight, 0.0F);
	      animation.setAnimationListener(new PreviewAnimationListener(this));
	      animation.setDuration(500L);
	      WeShopMessageHistroyListView.getPreviewPanel(this.adapter.view).startAnimation(animation);
	      // The close listener is attached on every show, replacing the previous one.
	      WeShopMessageHistroyListView.getPreviewClose(this.adapter.view).setOnClickListener(new PreviewDismissClickListener(this));
	    }
	  }
	}
