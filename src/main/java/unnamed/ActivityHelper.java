package unnamed;

import welvavan.com.client3499656.BaseActivity;

/**
 * Made for the activity a list screen starts in; the list keeps no reference to it.
 */
public final class ActivityHelper
{
  /**
   * Nothing is stored, so the activity is not held past this call.
   */
  public ActivityHelper(BaseActivity activity)
  {
  }
}
