/*
 * Moves the web view held by the owner's parent activity one page forward, and does nothing when
 * its history has no forward entry.
 */
package unnamed;

import android.view.View;

/** The html mode's forward button. */
final class ForwardClickListener implements View.OnClickListener
{
  private final WebSetupRunnable owner;

  ForwardClickListener(WebSetupRunnable owner)
  {
    this.owner = owner;
  }

  public final void onClick(View v)
  {
    if (this.owner.parent.activity.webView.canGoForward())
      this.owner.parent.activity.webView.goForward();
  }
}
