/*
 * Toggles the item's favorite state from a background thread, choosing the request by the current
 * favorited flag. Removal goes through LogUtil.removeFavorite, while adding builds its own request
 * URL and parses the reply into a FavoriteResponse. Each outcome is posted to the page's handler
 * as one of four runnables, and favoriteCount is changed here before that runnable runs.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopDetailPageView;

final class FavoriteRequestTask implements Runnable {
  final FavoriteClickListener click;

  FavoriteRequestTask(FavoriteClickListener click) {
    this.click = click;
  }

  public final void run() {
    try {
      if (WeShopDetailPageView.getDetail(this.click.view).item.favorited) {
        FavoriteResponse response = LogUtil.removeFavorite(WeShopDetailPageView.getActivity(this.click.view), WeShopDetailPageView.getDetail(this.click.view).item.id, WeShopDetailPageView.getDetail(this.click.view).item.gid);
        // The count changes only when the server reports success.
        if (!response.status.success) {
          WeShopDetailPageView.getHandler(this.click.view).post(new FavoriteRemoveErrorRunnable(this, response));
        } else {
          WeShopDetailPageView.getDetail(this.click.view).item.favoriteCount--;
          WeShopDetailPageView.getHandler(this.click.view).post(new FavoriteRemovedRunnable(this, response));
        }
      } else {
        // The add URL ends with the item id and gid as query parameters, followed by the common
        // parameters. For example, item id 42 and gid 7 give ?ItemId=42&gid=7 plus whatever
        // ApiConfig.getCommonParams appends.
        String url = (ApiConfig.getBaseUrl(WeShopDetailPageView.getActivity(this.click.view), "") + "/weshop/item/WsUserFavAdd." + ApiConfig.extension) + "?ItemId=" + WeShopDetailPageView.getDetail(this.click.view).item.id + "&gid=" + WeShopDetailPageView.getDetail(this.click.view).item.gid + ApiConfig.getCommonParams(WeShopDetailPageView.getActivity(this.click.view));
        FavoriteResponse response = new FavoriteResponse(HttpClientUtil.request(WeShopDetailPageView.getActivity(this.click.view), url, 0, true, false));
        if (!response.status.success) {
          WeShopDetailPageView.getHandler(this.click.view).post(new FavoriteAddErrorRunnable(this, response));
        } else {
          WeShopDetailPageView.getDetail(this.click.view).item.favoriteCount++;
          WeShopDetailPageView.getHandler(this.click.view).post(new FavoriteAddedRunnable(this, response));
        }
      }
      // The dialog shown by FavoriteClickListener is dismissed after either branch, and also in
      // the catch.
      WeShopDetailPageView.getProgressDialog(this.click.view).dismiss();
    } catch (Exception e) {
      WeShopDetailPageView.getProgressDialog(this.click.view).dismiss();
      e.printStackTrace();
    }
  }
}
