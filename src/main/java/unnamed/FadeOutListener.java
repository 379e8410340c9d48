/*
 * Finishes a comment delete once the fade ends: the comment is removed from the page's list and
 * the adapter is told to redraw.
 */
package unnamed;

import android.view.animation.Animation;

import welvavan.com.client3499656.view.WeShopCommentListView;

final class FadeOutListener
  implements Animation.AnimationListener
{
  private FadeOutTask2 task;

  FadeOutListener(FadeOutTask2 task)
  {
    this.task = task;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // Removal goes by the comment object, not by position, so it still finds the right entry if
    // the list has shifted.
    WeShopCommentListView.getCommentList(this.task.task.click.adapter.pageView).remove(this.task.task.click.comment);
    WeShopCommentListView.getCommentAdapter(this.task.task.click.adapter.pageView).notifyDataSetChanged();
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
  }
}
