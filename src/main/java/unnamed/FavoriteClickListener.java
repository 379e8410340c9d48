/*
 * Handles the favorite button. After DensityUtil.checkLogin passes, it shows the progress dialog
 * and runs FavoriteRequestTask on a new thread, which toggles the favorite and dismisses the
 * dialog.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopDetailPageView;

public final class FavoriteClickListener implements View.OnClickListener {
  final WeShopDetailPageView view;

  public FavoriteClickListener(WeShopDetailPageView view) {
    this.view = view;
  }

  public final void onClick(View v) {
    if (DensityUtil.checkLogin(WeShopDetailPageView.getActivity(this.view))) {
      WeShopDetailPageView.getProgressDialog(this.view).show();
      new Thread(new FavoriteRequestTask(this)).start();
    }
  }
}
