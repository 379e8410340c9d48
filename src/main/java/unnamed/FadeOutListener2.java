/*
 * Finishes a comment deletion once the fade-out ends. It removes the comment from the adapter's
 * list, refreshes the page's comment adapter, and swaps in the empty layout when nothing is left.
 * FadeOutRunnable2 either attaches it to the row animation or calls onAnimationEnd directly.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeShopDetailPageView;

final class FadeOutListener2 implements Animation.AnimationListener {
    private FadeOutRunnable2 task;

    FadeOutListener2(FadeOutRunnable2 task) {
        this.task = task;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The removal happens only here, after the fade, so the row stays in the list while it
        // fades.
        this.task.task.click.adapter.items.remove(this.task.task.click.comment);
        WeShopDetailPageView.getCommentAdapter(this.task.task.click.adapter.pageView).notifyDataSetChanged();
        // When the last entry is gone, hides the comment layout and shows the empty layout with a
        // hint.
        if (this.task.task.click.adapter.items.size() <= 0) {
            WeShopDetailPageView.getCommentLayout(this.task.task.click.adapter.pageView).setVisibility(View.GONE);
            WeShopDetailPageView.getEmptyLayout(this.task.task.click.adapter.pageView).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getEmptyTextView(this.task.task.click.adapter.pageView).setText(R.string.hint_no_new_entry);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
