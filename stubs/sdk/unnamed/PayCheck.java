// Stand-in for the mobile pay service's check that its client is installed (see PayHelper): the
// stand-in client is always there.
package unnamed;

import android.app.Activity;

public final class PayCheck
{
  public PayCheck(Activity activity)
  {
  }

  public boolean isReady()
  {
    return true;
  }
}
