/*
 * Fades out the deleted comment's row over 500 ms on the UI thread and lets FadeOutListener remove
 * the comment when the fade ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import welvavan.com.client3499656.view.WeShopCommentListView;

final class FadeOutTask2
  implements Runnable
{
  final DeleteTask task;

  FadeOutTask2(DeleteTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(500L);
    FadeOutListener listener = new FadeOutListener(this);
    animation.setAnimationListener(listener);
    // ListView children exist only for visible rows, so the child index is the position minus the
    // first visible position; position 7 with row 5 at the top gives child 2.
    View row = WeShopCommentListView.getListView(this.task.click.adapter.pageView).getChildAt(this.task.click.position - WeShopCommentListView.getListView(this.task.click.adapter.pageView).getFirstVisiblePosition());
    // A row scrolled out of view has no child: the comment is removed without the fade.
    if (row != null)
      row.startAnimation(animation);
    else
      listener.onAnimationEnd(animation);
  }
}
