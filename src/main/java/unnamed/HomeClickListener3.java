/*
 * Returns to the main activity. With FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP,
 * activities above a running main instance are closed, and that instance receives the intent
 * instead of a new one being created.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.main;
import welvavan.com.client3499656.view.WeShopFinishView;

public final class HomeClickListener3 implements View.OnClickListener {
  private WeShopFinishView view;

  public HomeClickListener3(WeShopFinishView view) {
    this.view = view;
  }

  public final void onClick(View v) {
    Intent intent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    WeShopFinishView.getActivity(this.view).startActivity(intent);
  }
}
