/*
 * Starts a half-second fade of the deleted comment's row, with FadeOutListener2 doing the removal
 * when the fade ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import welvavan.com.client3499656.view.WeShopDetailPageView;

final class FadeOutRunnable2 implements Runnable {
    final CommentDeleteTask task;

    FadeOutRunnable2(CommentDeleteTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(500L);
        FadeOutListener2 listener = new FadeOutListener2(this);
        animation.setAnimationListener(listener);
        // The list only has child views for rows on screen, so the adapter position is shifted by
        // the first visible position. For example, position 7 with 5 first visible is child 2.
        View row = WeShopDetailPageView.getCommentListView(this.task.click.adapter.pageView).getChildAt(this.task.click.position - WeShopDetailPageView.getCommentListView(this.task.click.adapter.pageView).getFirstVisiblePosition());
        // An entry without a row on screen is removed without the fade.
        if (row != null)
            row.startAnimation(animation);
        else
            listener.onAnimationEnd(animation);
    }
}
