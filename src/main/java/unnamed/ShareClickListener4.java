package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.ShareActivity;
import welvavan.com.client3499656.view.CommodityDetailPageView;

/**
 * Starts the share screen with the share action, the goods title and the first picture.
 */
final class ShareClickListener4
  implements View.OnClickListener
{
  private CommodityDetailUpdater updater;

  ShareClickListener4(CommodityDetailUpdater paramCommodityDetailUpdater)
  {
    this.updater = paramCommodityDetailUpdater;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(CommodityDetailPageView.getActivity(this.updater.detailView), ShareActivity.class);
    localIntent.putExtra("ActionItem", CommodityDetailPageView.getActionInfo(this.updater.detailView));
    localIntent.putExtra("Title", this.updater.data.goods.title);
    // An empty pictures array sends an empty image URL instead of failing on index 0.
    localIntent.putExtra("ImageURL", this.updater.data.goods.pictures.length > 0 ? this.updater.data.goods.pictures[0] : "");
    CommodityDetailPageView.getActivity(this.updater.detailView).startActivity(localIntent);
  }
}
