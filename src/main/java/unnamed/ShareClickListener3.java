/*
 * Opens ShareActivity for the current item, passing its title, the fixed text description and the
 * page's share action.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.ShareActivity;
import welvavan.com.client3499656.view.WeShopDetailPageView;

public final class ShareClickListener3 implements View.OnClickListener {
  private WeShopDetailPageView view;

  public ShareClickListener3(WeShopDetailPageView view) {
    this.view = view;
  }

  public final void onClick(View v) {
    Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), ShareActivity.class);
    intent.putExtra("Title", WeShopDetailPageView.getDetail(this.view).item.title);
    // Only the first image URL is shared, and the ImageURL extra is left out entirely when the
    // item has no images.
    if (WeShopDetailPageView.getDetail(this.view).item.imageUrls.size() > 0) {
      intent.putExtra("ImageURL", WeShopDetailPageView.getDetail(this.view).item.imageUrls.get(0));
    }
    intent.putExtra("Description", "description");
    intent.putExtra("ActionItem", WeShopDetailPageView.getShareAction(this.view));
    WeShopDetailPageView.getActivity(this.view).startActivity(intent);
  }
}
