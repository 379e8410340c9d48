/*
 * Click listener whose onClick does nothing; its constructor ignores the view.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

public final class NoOpClickListener3
  implements View.OnClickListener
{
  public NoOpClickListener3(WeShopMessageHistroyListView view)
  {
  }

  public final void onClick(View v)
  {
  }
}
