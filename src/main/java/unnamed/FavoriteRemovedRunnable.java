package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopDetailPageView;

/**
 * Applies a successful removal on the UI thread: count text, icon, flag and the avatar grid.
 */
final class FavoriteRemovedRunnable implements Runnable {
  private FavoriteRequestTask parent;
  private FavoriteResponse entry;

  FavoriteRemovedRunnable(FavoriteRequestTask parent, FavoriteResponse entry) {
    this.parent = parent;
    this.entry = entry;
  }

  public final void run() {
    WeShopDetailPageView.updateFavoriteCount(this.parent.outer.view);
    WeShopDetailPageView.getFavoriteIcon(this.parent.outer.view).setImageResource(R.drawable.favorite_off);
    WeShopDetailPageView.getDetail(this.parent.outer.view).item.favorited = false;
    // Scans from the end and removes only the first entry whose uid matches the response user.
    int i = WeShopDetailPageView.getDetail(this.parent.outer.view).item.favoriteUsers.size() - 1;
    while (true) {
      if (i < 0) {
        break;
      } else if (WeShopDetailPageView.getDetail(this.parent.outer.view).item.favoriteUsers.get(i).uid == this.entry.user.uid) {
        WeShopDetailPageView.getDetail(this.parent.outer.view).item.favoriteUsers.remove(i);
        break;
      } else {
        i--;
      }
    }
    // With avatars left, the grid is rebuilt; with none, the whole favorites section is hidden.
    if (WeShopDetailPageView.getDetail(this.parent.outer.view).item.favoriteUsers.size() > 0) {
      // The "more" button appears only when more than six users have favorited the item.
      if (WeShopDetailPageView.getDetail(this.parent.outer.view).item.favoriteCount > 6) {
        WeShopDetailPageView.getMoreFavoritesButton(this.parent.outer.view).setVisibility(View.VISIBLE);
      } else {
        WeShopDetailPageView.getMoreFavoritesButton(this.parent.outer.view).setVisibility(View.GONE);
      }
      WeShopDetailPageView.setFavoriteAdapter(this.parent.outer.view, new PhotoGridAdapter(this.parent.outer.view, WeShopDetailPageView.getDetail(this.parent.outer.view).item.favoriteUsers));
      WeShopDetailPageView.getFavoriteGrid(this.parent.outer.view).setAdapter(WeShopDetailPageView.getFavoriteAdapter(this.parent.outer.view));
      return;
    }
    WeShopDetailPageView.getFavoriteGrid(this.parent.outer.view).setVisibility(View.INVISIBLE);
    WeShopDetailPageView.getFavoriteSection(this.parent.outer.view).setVisibility(View.GONE);
  }
}
