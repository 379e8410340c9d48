package unnamed;

import welvavan.com.client3499656.view.WeShopFinishView;

/**
 * Sets activity result 1 only when the key code is 4 (back).
 */
public final class ResultCallback implements ResultListener {
  private WeShopFinishView view;

  public ResultCallback(WeShopFinishView view) {
    this.view = view;
  }

  @Override
  public final void onResult(int keyCode) {
    if (keyCode == 4) {
      WeShopFinishView.getActivity(this.view).setResult(1);
    }
  }
}
