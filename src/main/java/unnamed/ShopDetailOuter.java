package unnamed;

import welvavan.com.client3499656.view.WeShopDetailPageView;

/**
 * Deletes a comment of an item's detail page, then fades its row out; a refusal shows the
 * server's message.
 */
final class ShopDetailOuter
  implements Runnable
{
  final CommentDeleteListener entry;

  ShopDetailOuter(CommentDeleteListener entry)
  {
    this.entry = entry;
  }

  @Override
  public final void run()
  {
    try
    {
      ActionResult result = LogUtil.deleteComment(WeShopDetailPageView.getActivity(this.entry.card.pageView), this.entry.item.commentId);
      if (result.success)
        WeShopDetailPageView.getHandler(this.entry.card.pageView).post(new FadeOutRunnable2(this));
      else
        WeShopDetailPageView.getHandler(this.entry.card.pageView).post(new ScrollAnimationTask(this, result));
    }
    catch (Exception e)
    {
      LogUtil.log("ShopDetailOuter", String.valueOf(e.getMessage()));
    }
  }
}
