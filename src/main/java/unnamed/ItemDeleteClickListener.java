/*
 * A tap asks for confirmation, naming the product's title. Confirming starts a new thread that
 * runs this object's run, which calls the delete endpoint with the item's id and reads StatusInfo.
 * The outcome goes back through the cart view's handler: success reloads the cart; failure shows a
 * toast with the server's message or the exception's message. Cancel goes to a
 * DialogDismissListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopCartView;

/**
 * Deletes a product from the cart on the server once the user confirms, then loads the cart again.
 */
final class ItemDeleteClickListener
  implements View.OnClickListener, Runnable
{
  private CartAdapter adapter;
  private CartItem item;

  ItemDeleteClickListener(CartAdapter adapter, CartItem item, int position)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    new AlertDialog.Builder(this.adapter.activity).setMessage(this.adapter.activity.getString(R.string.cart_delete_confirm, this.item.title))
      .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which)
        {
          // The request is made on a worker thread because Android forbids network calls on the
          // main thread.
          new Thread(ItemDeleteClickListener.this).start();
        }
      }).setNegativeButton(R.string.cancel, new DialogDismissListener(this.adapter.cartView)).show();
  }

  @Override
  public final void run()
  {
    final BaseActivity activity = this.adapter.activity;
    String message;
    try
    {
      // Asks for a gzip answer and uses the default timeout (0).
      String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/cart/WsCartItemDelete." + ApiConfig.extension + "?CartItemID=" + this.item.id + ApiConfig.getCommonParams(activity);
      ActionResult result = new ActionResult(HttpClientUtil.request(activity, url, 0, true, false).getObject("StatusInfo"));
      // A null message marks success from here on; anything else is shown as the failure text.
      message = result.success ? null : result.message;
    }
    catch (Exception e)
    {
      message = e.getMessage();
    }
    // The inner Runnable can capture only effectively final locals, and message is assigned in two
    // branches.
    final String failure = message;
    // Reloading and the toast touch the UI, so they go through the cart view's handler rather than
    // running on this worker thread.
    WeShopCartView.getHandler(this.adapter.cartView).post(new Runnable()
    {
      public void run()
      {
        if (failure == null)
          WeShopCartView.reload(adapter.cartView);
        else
          Toast.makeText(activity, failure, Toast.LENGTH_SHORT).show();
      }
    });
  }
}
