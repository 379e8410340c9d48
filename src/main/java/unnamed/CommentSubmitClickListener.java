/*
 * Handles the comment send button. Only when DensityUtil.checkLogin passes does it show the
 * progress dialog and start CommentSubmitTask2 on a new thread, which later dismisses that dialog.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopDetailPageView;

public final class CommentSubmitClickListener implements View.OnClickListener {
  final WeShopDetailPageView view;

  public CommentSubmitClickListener(WeShopDetailPageView view) {
    this.view = view;
  }

  public final void onClick(View v) {
    if (DensityUtil.checkLogin(WeShopDetailPageView.getActivity(this.view))) {
      WeShopDetailPageView.getProgressDialog(this.view).show();
      new Thread(new CommentSubmitTask2(this)).start();
    }
  }
}
