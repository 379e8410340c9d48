package unnamed;

/**
 * Told to load a screen's data again (the header's reload button, a return from login, the
 * options menu's refresh).
 */
public interface GridLoadCallback
{
  /**
   * Takes no arguments; the implementor decides what to fetch again.
   */
  void onLoad();
}
