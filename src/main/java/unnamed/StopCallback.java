package unnamed;

/**
 * Told when the screen stops.
 */
public interface StopCallback
{
  void onStop();
}
