package unnamed;

import android.view.View;

/**
 * Opens the dynamic item's footer link in the adapter's activity when tapped.
 */
final class ItemActionClickListener implements View.OnClickListener {
  private FriendDynamicAdapter adapter;
  private DynamicItem item;

  ItemActionClickListener(FriendDynamicAdapter adapter, DynamicItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {
    // Dispatches the raw footer URL string rather than an ActionItem.
    ActionDispatcher.dispatch(this.adapter.activity, this.item.footerLink.url, null);
  }
}
