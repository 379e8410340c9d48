/*
 * Result callback for the history screen. Only result code 4 sets 60235 on the activity; other
 * codes change nothing.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

  public final class ResultCodeListener
  implements ResultListener
{
    public ResultCodeListener(WeShopMessageHistroyListView view)
    {
        this.view = view;
    }

    private WeShopMessageHistroyListView view;

    @Override
    public final void onResult(int resultCode)
    {
        if (resultCode == 4)
            WeShopMessageHistroyListView.getActivity(this.view).setResult(60235);
    }
}
