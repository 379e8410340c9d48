/*
 * Runs on the detail page's handler after a successful removal, when FavoriteRequestTask has
 * already lowered favoriteCount. It clears the favorited flag, sets the off icon and takes the
 * returned user out of the favorite users. It then either rebuilds the grid or hides the whole
 * favorite section.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopDetailPageView;

final class FavoriteRemovedRunnable implements Runnable {
  private FavoriteRequestTask task;
  private FavoriteResponse response;

  FavoriteRemovedRunnable(FavoriteRequestTask task, FavoriteResponse response) {
    this.task = task;
    this.response = response;
  }

  public final void run() {
    WeShopDetailPageView.updateFavoriteCount(this.task.click.view);
    WeShopDetailPageView.getFavoriteIcon(this.task.click.view).setImageResource(R.drawable.favorite_off);
    WeShopDetailPageView.getDetail(this.task.click.view).item.favorited = false;
    // Scans from the end and removes only the first response whose uid matches the response user.
    int i = WeShopDetailPageView.getDetail(this.task.click.view).item.favoriteUsers.size() - 1;
    while (true) {
      if (i < 0) {
        break;
      } else if (WeShopDetailPageView.getDetail(this.task.click.view).item.favoriteUsers.get(i).uid == this.response.user.uid) {
        WeShopDetailPageView.getDetail(this.task.click.view).item.favoriteUsers.remove(i);
        break;
      } else {
        i--;
      }
    }
    // If users remain, the more button follows the total count (shown above six) and the grid gets
    // a new adapter. The early return skips the hiding below.
    if (WeShopDetailPageView.getDetail(this.task.click.view).item.favoriteUsers.size() > 0) {
      if (WeShopDetailPageView.getDetail(this.task.click.view).item.favoriteCount > 6) {
        WeShopDetailPageView.getMoreFavoritesButton(this.task.click.view).setVisibility(View.VISIBLE);
      } else {
        WeShopDetailPageView.getMoreFavoritesButton(this.task.click.view).setVisibility(View.GONE);
      }
      WeShopDetailPageView.setFavoriteAdapter(this.task.click.view, new PhotoGridAdapter(this.task.click.view, WeShopDetailPageView.getDetail(this.task.click.view).item.favoriteUsers));
      WeShopDetailPageView.getFavoriteGrid(this.task.click.view).setAdapter(WeShopDetailPageView.getFavoriteAdapter(this.task.click.view));
      return;
    }
    // With the list empty, the grid is made invisible and the section is taken out of the layout,
    // the reverse of what FavoriteAddedRunnable shows.
    WeShopDetailPageView.getFavoriteGrid(this.task.click.view).setVisibility(View.INVISIBLE);
    WeShopDetailPageView.getFavoriteSection(this.task.click.view).setVisibility(View.GONE);
  }
}
