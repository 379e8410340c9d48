package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopDetailPageView;

/**
 * Opens the comments' "more" link from the loaded detail.
 */
public final class OpenUrlClickListener implements View.OnClickListener {
  private WeShopDetailPageView view;

  public OpenUrlClickListener(WeShopDetailPageView view) {
    this.view = view;
  }

  public final void onClick(View v) {
    // The detail and its comments must already be loaded when this is clicked.
    ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).comments.moreAction, null);
  }
}
