/*
 * Toggles the menu bar, then dispatches the row's action item for the adapter's activity, with no
 * options.
 */
package unnamed;

import android.view.View;

final class MenuItemClickListener
  implements View.OnClickListener
{
  private MenuAdapter adapter;
  private ActionItem item;

  MenuItemClickListener(MenuAdapter adapter, ActionItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    this.adapter.bar.toggle();
    ActionDispatcher.dispatch(this.adapter.activity, this.item, null);
  }
}
