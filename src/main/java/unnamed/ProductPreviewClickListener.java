package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

import java.util.Iterator;

/**
 * Shows the preview panel for the product named in a message.
 */
final class ProductPreviewClickListener implements View.OnClickListener {
	  ProductPreviewClickListener(MessageListAdapter n, ChatMessage paramChatMessage)
	  {
		this.adapter = n;
	    this.message = paramChatMessage;
	  }

	  final MessageListAdapter adapter;
	  private ChatMessage message;

	  public final void onClick(View paramView)
	  {
	    // Without a product list, or with no id matching, the click does nothing.
	    if (WeShopMessageHistroyListView.getProducts(this.adapter.view) != null)
	    {
	      Iterator localIterator = WeShopMessageHistroyListView.getProducts(this.adapter.view).iterator();
	      ProductInfo localProductInfo;
	      do
	      {
	        if (!localIterator.hasNext())
	          return;
	        localProductInfo = (ProductInfo)localIterator.next();
	      }
	      while (localProductInfo.id != this.message.productId);

	      // Preview is square, three fifths of the screen width, e.g. 1080px gives 648px.
	      int i = 3 * this.adapter.activity.screenWidth / 5;
	      WeShopMessageHistroyListView.getPreviewImage(this.adapter.view).getLayoutParams().width = i;
	      WeShopMessageHistroyListView.getPreviewImage(this.adapter.view).getLayoutParams().height = i;
	      WeShopMessageHistroyListView.getPreviewImage(this.adapter.view).setScaleType(ImageView.ScaleType.FIT_XY);

	      this.adapter.activity.imageLoader.displayImage(this.adapter.activity,LogUtil.getImageUrl(this.adapter.activity, localProductInfo.imageUrl,i,i), WeShopMessageHistroyListView.getPreviewImage(this.adapter.view), this.adapter.activity.defaultImage,i,i, null,0);
	      WeShopMessageHistroyListView.getPreviewTitle(this.adapter.view).setText(localProductInfo.name);
	      WeShopMessageHistroyListView.getPreviewPrice(this.adapter.view).setText(localProductInfo.price.getText());
	      WeShopMessageHistroyListView.getPreviewPanel(this.adapter.view).setVisibility(View.VISIBLE);
	      // slide the preview panel in from the top
	      TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, -1 * this.adapter.activity.screenHeight, 0.0F);
	      localTranslateAnimation.setAnimationListener(new PreviewAnimationListener(this));
	      localTranslateAnimation.setDuration(500L);
	      WeShopMessageHistroyListView.getPreviewPanel(this.adapter.view).startAnimation(localTranslateAnimation);
	      // The close listener is set again on every preview open.
	      WeShopMessageHistroyListView.getPreviewClose(this.adapter.view).setOnClickListener(new PreviewDismissClickListener(this));
	    }
	  }
	}
