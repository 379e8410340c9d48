package unnamed;

import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

  /**
   * Marks the activity with result 60235 only when the reported code is 4.
   */
  public final class ResultCodeListener
  implements ResultListener
{
    public ResultCodeListener(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
    {
        this.view = paramWeShopMessageHistroyListView;
    }

    private WeShopMessageHistroyListView view;

    @Override
    public final void onResult(int paramInt)
    {
        if (paramInt == 4)
            WeShopMessageHistroyListView.getActivity(this.view).setResult(60235);
    }
}
