/*
 * Opens the share screen for the goods shown on the page. The intent carries the page's action
 * info, the goods title and the first picture URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.ShareActivity;
import welvavan.com.client3499656.view.CommodityDetailPageView;

final class ShareClickListener4
  implements View.OnClickListener
{
  private CommodityDetailUpdater updater;

  ShareClickListener4(CommodityDetailUpdater updater)
  {
    this.updater = updater;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(CommodityDetailPageView.getActivity(this.updater.detailView), ShareActivity.class);
    intent.putExtra("ActionItem", CommodityDetailPageView.getActionInfo(this.updater.detailView));
    intent.putExtra("Title", this.updater.data.goods.title);
    // An empty picture array sends an empty string instead of reading index 0.
    intent.putExtra("ImageURL", this.updater.data.goods.pictures.length > 0 ? this.updater.data.goods.pictures[0] : "");
    CommodityDetailPageView.getActivity(this.updater.detailView).startActivity(intent);
  }
}
