package unnamed;

import android.view.View;
import android.view.animation.Animation;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeShopDetailPageView;

/**
 * Removes the faded entry only after the animation ends, so the row stays visible while it fades.
 */
final class FadeOutListener2 implements Animation.AnimationListener {
    private FadeOutRunnable2 runnable;

    FadeOutListener2(FadeOutRunnable2 fadeOutRunnable) {
        this.runnable = fadeOutRunnable;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.runnable.outer.entry.card.items.remove(this.runnable.outer.entry.item);
        WeShopDetailPageView.getCommentAdapter(this.runnable.outer.entry.card.pageView).notifyDataSetChanged();
        // When the last entry is gone, hides the comment layout and shows the empty layout with a
        // hint.
        if (this.runnable.outer.entry.card.items.size() <= 0) {
            WeShopDetailPageView.getCommentLayout(this.runnable.outer.entry.card.pageView).setVisibility(View.GONE);
            WeShopDetailPageView.getEmptyLayout(this.runnable.outer.entry.card.pageView).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getEmptyTextView(this.runnable.outer.entry.card.pageView).setText(R.string.hint_no_new_entry);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
