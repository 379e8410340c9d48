/*
 * On a worker thread, sends the new count for the cart's selected item, then on the view's handler
 * sets that item's count and refreshes the total.
 */
package unnamed;

import android.widget.Toast;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopCartView;

/**
 * Sends a product's new quantity to the server; the row and the total follow once it is taken.
 */
final class UpdateCountTask
  implements Runnable
{
  private QuantityConfirmListener confirmListener;

  UpdateCountTask(QuantityConfirmListener listener)
  {
    this.confirmListener = listener;
  }

  @Override
  public final void run()
  {
    final WeShopCartView view = this.confirmListener.clickListener.adapter.cartView;
    final BaseActivity activity = WeShopCartView.getActivity(view);
    // The selected position and new count are read once here, so later changes in the view don't
    // alter this request.
    final CartItem item = (CartItem)WeShopCartView.getItems(view).get(WeShopCartView.getSelectedPosition(view));
    final int count = WeShopCartView.getNewCount(view);
    String message;
    try
    {
      String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/cart/WsCartItemUpdate." + ApiConfig.extension + "?CartItemID=" + item.id + "&Count=" + count + ApiConfig.getCommonParams(activity);
      ActionResult result = new ActionResult(HttpClientUtil.request(activity, url, 0, true, false).getObject("StatusInfo"));
      // Success is marked by a null message; on failure it holds the server's message or the
      // exception's.
      message = result.success ? null : result.message;
    }
    catch (Exception e)
    {
      message = e.getMessage();
    }
    final String failure = message;
    WeShopCartView.getHandler(view).post(new Runnable()
    {
      public void run()
      {
        // On failure the count goes back to the view's original count, so the row doesn't keep a
        // value the server refused; the total is recomputed either way.
        item.count = (failure == null) ? count : WeShopCartView.getOriginalCount(view);
        WeShopCartView.updateTotal(view);
        if (failure != null)
          Toast.makeText(activity, failure, Toast.LENGTH_SHORT).show();
      }
    });
  }
}
