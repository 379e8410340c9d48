/*
 * Opens BaseActivity for the item's pictures. It passes the detail's picture list under the
 * Pictures extra, and a new ActionItem of type 200002 with no other fields set under the
 * ActionItem extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopDetailPageView;

public final class PicturesClickListener implements View.OnClickListener {
  private WeShopDetailPageView view;

  public PicturesClickListener(WeShopDetailPageView view) {
    this.view = view;
  }

  public final void onClick(View v) {
    Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), BaseActivity.class);
    intent.putExtra("Pictures", WeShopDetailPageView.getDetail(this.view).itemDetails.pictures);
    ActionItem actionItem = new ActionItem();
    actionItem.type = 200002;
    intent.putExtra("ActionItem", actionItem);
    WeShopDetailPageView.getActivity(this.view).startActivity(intent);
  }
}
