package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import welvavan.com.client3499656.view.WeiboDetailPageView;

/**
 * A link in a post's text to a person or a topic: opens its target, a raw link.
 */
public final class LinkClickSpan extends ClickableSpan
{
  private final WeiboDetailPageView view;
  private final String target;

  public LinkClickSpan(WeiboDetailPageView view, String target)
  {
    this.view = view;
    this.target = target;
  }

  public final void onClick(View widget)
  {
    // Dispatches the raw target text, not an ActionItem, through the activity of the detail view
    // that holds the span.
    ActionDispatcher.dispatch(WeiboDetailPageView.getActivity(this.view), this.target, null);
  }
}
