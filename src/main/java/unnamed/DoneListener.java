package unnamed;

/**
 * Told when the screen's work is done (its activity finishes).
 */
public interface DoneListener
{
  void onDone();
}
