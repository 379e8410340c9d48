package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import welvavan.com.client3499656.view.WeShopCommentListView;

/**
 * Fades the deleted comment's row from opaque to transparent over 500 ms on the UI thread.
 */
final class FadeOutTask2
  implements Runnable
{
  final ApproveTask task;

  FadeOutTask2(ApproveTask paramApproveTask)
  {
    this.task = paramApproveTask;
  }

  @Override
  public final void run()
  {
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setDuration(500L);
    FadeOutListener localFadeOutListener = new FadeOutListener(this);
    localAlphaAnimation.setAnimationListener(localFadeOutListener);
    // getChildAt takes an index among visible children, so the adapter position is offset by the
    // first visible position.
    View localView = WeShopCommentListView.getListView(this.task.click.adapter.listView).getChildAt(this.task.click.position - WeShopCommentListView.getListView(this.task.click.adapter.listView).getFirstVisiblePosition());
    // A row scrolled out of view has no child: the comment is removed without the fade.
    if (localView != null)
      localView.startAnimation(localAlphaAnimation);
    else
      localFadeOutListener.onAnimationEnd(localAlphaAnimation);
  }
}
