package unnamed;

/**
 * Told each time the screen comes to the front, to refresh what it shows.
 */
public interface GridRefreshListener
{
  /**
   * Called on every return to the front, not only the first time.
   */
  void onRefresh();
}
