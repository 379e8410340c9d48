package unnamed;

/**
 * Told the code of a key the user pressed on the screen.
 */
public interface ResultListener
{
  void onResult(int code);
}
