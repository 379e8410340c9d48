/*
 * When the done callback fires, this sets result code 1 on the finish view's activity.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopFinishView;

public final class FinishCallback implements DoneListener {
  private WeShopFinishView view;

  public FinishCallback(WeShopFinishView view) {
    this.view = view;
  }

  @Override
  public final void onDone() {
    WeShopFinishView.getActivity(this.view).setResult(1);
  }
}
