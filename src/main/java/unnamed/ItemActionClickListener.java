package unnamed;

import android.view.View;

/**
 * Opens the dynamic item's footer link in the holder's context when tapped.
 */
final class ItemActionClickListener implements View.OnClickListener {
  private FriendDynamicAdapter holder;
  private DynamicItem item;

  ItemActionClickListener(FriendDynamicAdapter shopHolder, DynamicItem dynamicItem) {
    this.holder = shopHolder;
    this.item = dynamicItem;
  }

  @Override
  public final void onClick(View v) {
    // Dispatches the raw footer URL string rather than an ActionItem.
    ActionDispatcher.dispatch(this.holder.context, this.item.footerLink.url, null);
  }
}
