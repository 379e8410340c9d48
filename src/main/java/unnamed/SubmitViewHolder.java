package unnamed;

import welvavan.com.client3499656.view.WeShopOrderSubmitView;

/**
 * The order form that the buttons of its quantity dialog act on.
 */
public final class SubmitViewHolder
{
  /**
   * Read by the dialog's buttons; set once, when the holder is made.
   */
  final WeShopOrderSubmitView view;

  public SubmitViewHolder(WeShopOrderSubmitView view)
  {
    this.view = view;
  }
}
