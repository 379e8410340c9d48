/*
 * Turns the product preview's arrow while the preview panel slides in: to 180 degrees when the
 * animation starts and 360 when it ends. View.setRotation exists only from API 11, so older
 * devices skip the rotation.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

final class PreviewAnimationListener implements Animation.AnimationListener {
	PreviewAnimationListener(ProductPreviewClickListener parent) {
		super();
		this.parent = parent;
	}

	private ProductPreviewClickListener parent;

	public final void onAnimationEnd(Animation animation) {
		if (Build.VERSION.SDK_INT >= 11)
			WeShopMessageHistroyListView.getPreviewArrow(this.parent.adapter.view).setRotation(
					360.0F);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
		if (Build.VERSION.SDK_INT >= 11)
			WeShopMessageHistroyListView.getPreviewArrow(this.parent.adapter.view).setRotation(
					180.0F);
	}
}
