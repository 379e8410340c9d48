package unnamed;

import android.os.Bundle;

/**
 * Told when the screen saves its state, to save what its view needs into bundle.
 */
public interface SaveStateCallback
{
  /**
   * Values put into bundle are handed back when the screen restores its state.
   */
  void saveMapState(Bundle bundle);
}
