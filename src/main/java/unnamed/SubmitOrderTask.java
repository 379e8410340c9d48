/*
 * Runs on a worker thread: gathers the cart view's chosen coupons and typed codes, sends them with
 * the cart, receiver and order identity to the submit address, then on the view's handler closes
 * the loading dialog and shows either the next action or an error.
 */
package unnamed;

import java.net.URLEncoder;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopOrderCartView;

/**
 * Submits the order from the cart: its products, receiver, the coupon chosen and the code typed
 * for each seller; the server answers with what comes next (paying).
 */
final class SubmitOrderTask
  implements Runnable
{
  private SubmitOrderRunnable runnable;

  SubmitOrderTask(SubmitOrderRunnable runnable)
  {
    this.runnable = runnable;
  }

  @Override
  public final void run()
  {
    final WeShopOrderCartView view = this.runnable.checkout.view;
    final BaseActivity activity = WeShopOrderCartView.getActivity(view);
    StringBuilder coupons = new StringBuilder();
    StringBuilder codes = new StringBuilder();
    // selections and coupons are read at the same index, so coupons needs at least as many entries
    // as selections. Example: groups 5 and 7 both selected with coupons 12 and 3 give "5:12,7:3";
    // a code "AB" typed only for group 7 gives "7:AB".
    for (int i = 0; i < view.selections.size(); i++)
    {
      CartSelection selection = (CartSelection)view.selections.get(i);
      if (selection.selected)
        coupons.append(coupons.length() > 0 ? "," : "").append(selection.groupId).append(':').append(selection.couponId);
      String code = ((CouponItem2)view.coupons.get(i)).code;
      if (code.length() > 0)
        codes.append(codes.length() > 0 ? "," : "").append(selection.groupId).append(':').append(code);
    }
    // Both stay null when the request throws; a refusal leaves status set and next null.
    ActionResult status = null;
    ActionItem next = null;
    try
    {
      String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + ApiConfig.extension + "?cartId=" + WeShopOrderCartView.getCartId(view) + "&receiverId=" + WeShopOrderCartView.getReceiverId(view) + "&OrderIdentity=" + URLEncoder.encode(WeShopOrderCartView.getOrder(view).orderIdentity) + "&Coupons=" + coupons + "&Codes=" + URLEncoder.encode(codes.toString()) + ApiConfig.getCommonParams(activity);
      JsonObjectReader reply = HttpClientUtil.request(activity, url, 0, true, false);
      status = new ActionResult(reply.getObject("StatusInfo"));
      if (status.success)
        next = new ActionItem(reply.getObject("SubmitAction"));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    final ActionResult result = status;
    final ActionItem action = next;
    WeShopOrderCartView.getHandler(view).post(new Runnable()
    {
      public void run()
      {
        WeShopOrderCartView.getLoadingDialog(view).dismiss();
        // A non-null action means status was parsed and successful; otherwise a null result means
        // no answer was read, and the generic network error text is shown.
        if (action != null)
          WeShopOrderCartView.showSubmitted(view, action, result.message);
        else
          WeShopOrderCartView.showErrorMessage(view, activity, result == null ? activity.getString(R.string.neterror) : result.message);
      }
    });
  }
}
