/*
 * Hides the product preview panel when its close control is tapped. It starts a 500 ms animation
 * moving the panel up by the screen height, then sets the panel to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

final class PreviewDismissClickListener implements View.OnClickListener {
  PreviewDismissClickListener(ProductPreviewClickListener parent) {
    this.parent = parent;
  }

  private ProductPreviewClickListener parent;

  public final void onClick(View v)
  {
    TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -parent.adapter.activity.screenHeight);
    animation.setDuration(500L);
    WeShopMessageHistroyListView.getPreviewPanel(parent.adapter.view).startAnimation(animation);
    WeShopMessageHistroyListView.getPreviewPanel(parent.adapter.view).setVisibility(View.GONE);
  }
}
