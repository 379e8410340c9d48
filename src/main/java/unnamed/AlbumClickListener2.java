/*
 * Opens the album screen when the main picture is tapped. The intent carries isExtends set to true
 * and the page view's picture list under piclist.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.AlbumActivity;
import welvavan.com.client3499656.view.CommodityDetailPageView;

final class AlbumClickListener2
  implements View.OnClickListener
{
  private CommodityDetailUpdater updater;

  AlbumClickListener2(CommodityDetailUpdater updater)
  {
    this.updater = updater;
  }

  @Override
  public final void onClick(View view)
  {
    // The picture list is read from the page view when the click happens, not when the listener is
    // built.
    Intent intent = new Intent(CommodityDetailPageView.getActivity(this.updater.detailView), AlbumActivity.class);
    intent.putExtra("isExtends", true);
    intent.putExtra("piclist", CommodityDetailPageView.getPictures(this.updater.detailView));
    CommodityDetailPageView.getActivity(this.updater.detailView).startActivity(intent);
  }
}
