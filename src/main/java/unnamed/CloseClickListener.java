package unnamed;

import android.view.View;

/**
 * The click of the floating back (close) button: its tap is HtmlModeTouchListener's (back, or
 * the offer to leave), and a drag ends in a click too, so the click itself does nothing.
 */
final class CloseClickListener implements View.OnClickListener
{
  /**
   * The owner is not kept; the listener holds no state.
   */
  CloseClickListener(WebSetupRunnable owner)
  {
  }

  public final void onClick(View v)
  {
  }
}
