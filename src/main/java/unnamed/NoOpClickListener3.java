package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

/**
 * Click listener that intentionally does nothing.
 */
public final class NoOpClickListener3
  implements View.OnClickListener
{
  public NoOpClickListener3(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
  }

  public final void onClick(View paramView)
  {
  }
}
