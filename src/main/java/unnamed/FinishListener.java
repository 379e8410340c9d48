/*
 * Completion callback for the message history screen that sets result code 60235 on its activity.
 * It does not finish the activity.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

public final class FinishListener
  implements DoneListener
{
  public FinishListener(WeShopMessageHistroyListView view)
  {
    this.view = view;
  }

  private WeShopMessageHistroyListView view;

  @Override
  public final void onDone()
  {
    WeShopMessageHistroyListView.getActivity(this.view).setResult(60235);
  }
}
