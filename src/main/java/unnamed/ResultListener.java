package unnamed;

/**
 * Told of each key the user presses on a screen (4: back), before the screen handles it.
 */
public interface ResultListener
{
  /**
   * keyCode is the Android key code of the pressed key, so 4 is back.
   */
  void onResult(int keyCode);
}
