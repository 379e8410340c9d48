package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import welvavan.com.client3499656.view.WeShopUserInfoView;

/**
 * Pull-to-refresh on the panel: it moves the header with the drag and springs it back on release.
 */
public final class PanelTouchListener implements View.OnTouchListener {
    private WeShopUserInfoView view;

    public PanelTouchListener(WeShopUserInfoView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Releasing after pulling down more than 100 triggers a refresh
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // An offset below -100 means the user pulled far enough.
            if (WeShopUserInfoView.getPullTracker(this.view).offset < -100) {
                WeShopUserInfoView.refresh(this.view);
            } else {
                WeShopUserInfoView.getRefreshIndicator(this.view).setVisibility(View.GONE);
            }
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) WeShopUserInfoView.getHeaderLayout(this.view).getLayoutParams();
        // The header follows at half the drag distance, starting from a 150dp hidden margin.
        if (WeShopUserInfoView.getPullTracker(this.view).offset < 0 && motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            if (WeShopUserInfoView.getPullTracker(this.view).offset < -100) {
                WeShopUserInfoView.getRefreshIndicator(this.view).setVisibility(View.VISIBLE);
            }
            // For example, with 150dp = 300px and offset -200, the top margin becomes -(300 +
            // -100) = -200.
            layoutParams.setMargins(0,
                    -(DensityUtil.dpToPx(WeShopUserInfoView.getActivity(this.view), 150.0f) + (WeShopUserInfoView.getPullTracker(this.view).offset / 2)),
                    0, 0);
            WeShopUserInfoView.getHeaderLayout(this.view).setLayoutParams(layoutParams);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
            // The task animates the visible header height back in steps of -10.
            new ScrollAnimTask(this.view).execute(new Integer[]{Integer.valueOf(DensityUtil.dpToPx(WeShopUserInfoView.getActivity(this.view), 150.0f)
                    - Math.abs(((LinearLayout.LayoutParams) WeShopUserInfoView.getHeaderLayout(this.view).getLayoutParams()).topMargin)), Integer.valueOf(-10)});
        }
        // Returning false leaves the event unconsumed, so the panel still scrolls normally.
        return false;
    }
}
