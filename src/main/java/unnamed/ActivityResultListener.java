package unnamed;

import android.content.Intent;

/**
 * Gets the results of the activities that a screen's view started.
 */
public interface ActivityResultListener
{
  /**
   * Receives the request code given to startActivityForResult, with the result and its data.
   */
  void onActivityResult(int requestCode, int resultCode, Intent data);
}
