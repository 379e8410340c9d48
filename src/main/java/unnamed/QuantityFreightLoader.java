/*
 * Runs on the thread QuantityDismissListener starts, fetching the freight for the form's product,
 * city, province and shop.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopOrderSubmitView;

/**
 * Asks for the freight of the order form's product after its quantity changed.
 */
final class QuantityFreightLoader
  implements Runnable
{
  final QuantityDismissListener dismissListener;

  QuantityFreightLoader(QuantityDismissListener listener)
  {
    this.dismissListener = listener;
  }

  @Override
  public final void run()
  {
    WeShopOrderSubmitView view = this.dismissListener.viewHolder.view;
    try
    {
      FreightResult freight = LogUtil.fetchFreight(WeShopOrderSubmitView.getActivity(view), WeShopOrderSubmitView.getFreightInfo(view).productId, WeShopOrderSubmitView.getCityId(view), WeShopOrderSubmitView.getProvinceId(view), WeShopOrderSubmitView.getFreightInfo(view).shopId);
      // The result is posted to the view's handler, so FreightPriceUpdater changes the view on the
      // handler's thread.
      WeShopOrderSubmitView.getHandler(view).post(new FreightPriceUpdater(this, freight));
    }
    catch (Exception e)
    {
      // On any failure only the trace is printed and nothing is posted.
      e.printStackTrace();
    }
  }
}
