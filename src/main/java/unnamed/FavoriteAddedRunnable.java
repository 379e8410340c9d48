package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopDetailPageView;

/**
 * Applies a successful add on the UI thread and shows the favorites section if it was hidden.
 */
final class FavoriteAddedRunnable implements Runnable {
  private FavoriteRequestTask parent;
  private FavoriteResponse entry;

  FavoriteAddedRunnable(FavoriteRequestTask parent, FavoriteResponse entry) {
    this.parent = parent;
    this.entry = entry;
  }

  public final void run() {
    WeShopDetailPageView.getFavoriteSection(this.parent.outer.view).setVisibility(View.VISIBLE);
    WeShopDetailPageView.getFavoriteGrid(this.parent.outer.view).setVisibility(View.VISIBLE);
    WeShopDetailPageView.updateFavoriteCount(this.parent.outer.view);
    WeShopDetailPageView.getFavoriteIcon(this.parent.outer.view).setImageResource(R.drawable.favorite_on);
    WeShopDetailPageView.getDetail(this.parent.outer.view).item.favorited = true;
    // The new user goes first, so the newest favorite is shown at the top.
    WeShopDetailPageView.getDetail(this.parent.outer.view).item.favoriteUsers.add(0, this.entry.user);
    // The "more" button follows the total count, not the size of the shown list.
    if (WeShopDetailPageView.getDetail(this.parent.outer.view).item.favoriteCount > 6) {
      WeShopDetailPageView.getMoreFavoritesButton(this.parent.outer.view).setVisibility(View.VISIBLE);
    } else {
      WeShopDetailPageView.getMoreFavoritesButton(this.parent.outer.view).setVisibility(View.GONE);
    }
    // Caps the shown avatars at six by dropping the last one; from 6 avatars, adding one gives 7,
    // then 6.
    if (WeShopDetailPageView.getDetail(this.parent.outer.view).item.favoriteUsers.size() > 6) {
      WeShopDetailPageView.getDetail(this.parent.outer.view).item.favoriteUsers.remove(WeShopDetailPageView.getDetail(this.parent.outer.view).item.favoriteUsers.size() - 1);
    }
    WeShopDetailPageView.setFavoriteAdapter(this.parent.outer.view, new PhotoGridAdapter(this.parent.outer.view, WeShopDetailPageView.getDetail(this.parent.outer.view).item.favoriteUsers));
    WeShopDetailPageView.getFavoriteGrid(this.parent.outer.view).setAdapter(WeShopDetailPageView.getFavoriteAdapter(this.parent.outer.view));
  }
}
