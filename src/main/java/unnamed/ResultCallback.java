package unnamed;

import android.view.KeyEvent;

import welvavan.com.client3499656.view.WeShopFinishView;

/**
 * Sets activity result 1 only when the back key is pressed.
 */
public final class ResultCallback implements ResultListener {
  private WeShopFinishView view;

  public ResultCallback(WeShopFinishView view) {
    this.view = view;
  }

  @Override
  public final void onResult(int keyCode) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      WeShopFinishView.getActivity(this.view).setResult(1);
    }
  }
}
