package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopDetailPageView;

/**
 * Opens the item's link, but only after the login check passes.
 */
public final class LoggedInUrlClickListener implements View.OnClickListener {
  private WeShopDetailPageView view;

  public LoggedInUrlClickListener(WeShopDetailPageView view) {
    this.view = view;
  }

  public final void onClick(View v) {
    if (DensityUtil.checkLogin(WeShopDetailPageView.getActivity(this.view))) {
      ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).buyAction, null);
    }
  }
}
