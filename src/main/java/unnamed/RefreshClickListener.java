/*
 * Reloads the web view of the activity reached through the owner's parent.
 */
package unnamed;

import android.view.View;

/** The html mode's refresh button. */
final class RefreshClickListener implements View.OnClickListener
{
  private final WebSetupRunnable owner;

  RefreshClickListener(WebSetupRunnable owner)
  {
    this.owner = owner;
  }

  public final void onClick(View v)
  {
    this.owner.parent.activity.webView.reload();
  }
}
