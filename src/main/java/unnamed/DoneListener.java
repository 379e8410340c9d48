package unnamed;

/**
 * Told when the user is done with a screen and leaves it by its back button.
 */
public interface DoneListener
{
  /**
   * Carries no result, so the listener must already know which screen was left.
   */
  void onDone();
}
