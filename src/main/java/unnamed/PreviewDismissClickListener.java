package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

/**
 * Hides the preview panel with a slide up of one screen height.
 */
final class PreviewDismissClickListener implements View.OnClickListener {
  PreviewDismissClickListener(ProductPreviewClickListener p) {
    parent = p;
  }

  private ProductPreviewClickListener parent;

  public final void onClick(View paramView)
  {
    TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -1 * parent.adapter.activity.screenHeight);
    localTranslateAnimation.setDuration(500L);
    WeShopMessageHistroyListView.getPreviewPanel(parent.adapter.view).startAnimation(localTranslateAnimation);
    // The panel is hidden at once, while the animation still plays on it.
    WeShopMessageHistroyListView.getPreviewPanel(parent.adapter.view).setVisibility(View.GONE);
  }
}
