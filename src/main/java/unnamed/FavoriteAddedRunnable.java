/*
 * Runs on the detail page's handler after a successful add, when FavoriteRequestTask has already
 * raised favoriteCount by one. It shows the favorite section and grid, marks the item favorited,
 * puts the returned user first and rebuilds the grid adapter over that list.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopDetailPageView;

final class FavoriteAddedRunnable implements Runnable {
  private FavoriteRequestTask task;
  private FavoriteResponse response;

  FavoriteAddedRunnable(FavoriteRequestTask task, FavoriteResponse response) {
    this.task = task;
    this.response = response;
  }

  public final void run() {
    WeShopDetailPageView.getFavoriteSection(this.task.click.view).setVisibility(View.VISIBLE);
    WeShopDetailPageView.getFavoriteGrid(this.task.click.view).setVisibility(View.VISIBLE);
    WeShopDetailPageView.updateFavoriteCount(this.task.click.view);
    WeShopDetailPageView.getFavoriteIcon(this.task.click.view).setImageResource(R.drawable.favorite_on);
    WeShopDetailPageView.getDetail(this.task.click.view).item.favorited = true;
    WeShopDetailPageView.getDetail(this.task.click.view).item.favoriteUsers.add(0, this.response.user);
    // The more button follows the total count, not the list: with favoriteCount 7 it is shown,
    // with 6 it is hidden.
    if (WeShopDetailPageView.getDetail(this.task.click.view).item.favoriteCount > 6) {
      WeShopDetailPageView.getMoreFavoritesButton(this.task.click.view).setVisibility(View.VISIBLE);
    } else {
      WeShopDetailPageView.getMoreFavoritesButton(this.task.click.view).setVisibility(View.GONE);
    }
    // Once the list holds more than six users, the last one is dropped, so six existing users plus
    // the new one go back to six.
    if (WeShopDetailPageView.getDetail(this.task.click.view).item.favoriteUsers.size() > 6) {
      WeShopDetailPageView.getDetail(this.task.click.view).item.favoriteUsers.remove(WeShopDetailPageView.getDetail(this.task.click.view).item.favoriteUsers.size() - 1);
    }
    WeShopDetailPageView.setFavoriteAdapter(this.task.click.view, new PhotoGridAdapter(this.task.click.view, WeShopDetailPageView.getDetail(this.task.click.view).item.favoriteUsers));
    WeShopDetailPageView.getFavoriteGrid(this.task.click.view).setAdapter(WeShopDetailPageView.getFavoriteAdapter(this.task.click.view));
  }
}
