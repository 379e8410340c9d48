/*
 * Toggles the detail page's fold-out panel on tap. Taps are ignored while an animation runs. By
 * the collapsed flag, it either shows the panel and expands it with step 15, or collapses it with
 * step -22; on API 11 and later the arrow is turned to match.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import welvavan.com.client3499656.view.WeShopDetailPageView;

public final class ExpandClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public ExpandClickListener(WeShopDetailPageView view) {
        this.pageView = view;
    }

    @Override
    public final void onClick(View view) {
        if (!WeShopDetailPageView.isAnimating(this.pageView)) {
            if (WeShopDetailPageView.isCollapsed(this.pageView).booleanValue()) {
                WeShopDetailPageView.getExpandPanel(this.pageView).setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getArrowView(this.pageView).setRotation(180.0F);
                }
                // The panel height is the distance to move. The positive step also makes
                // ExpandAnimationTask add its bounce.
                new ExpandAnimationTask(this.pageView).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandPanel(this.pageView).getHeight())), Integer.valueOf(15)});
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getArrowView(this.pageView).setRotation(360.0F);
                }
                // The panel stays visible here; ExpandAnimationTask hides it once the collapse
                // ends.
                new ExpandAnimationTask(this.pageView).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandPanel(this.pageView).getHeight())), Integer.valueOf(-22)});
            }
        }
    }
}
