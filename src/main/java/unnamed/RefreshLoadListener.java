package unnamed;

/**
 * Told by a pull-to-refresh list when it is pulled down (refresh) or up at its end (load more).
 */
public interface RefreshLoadListener
{
  void onRefresh();

  /**
   * Called only when the list is pulled up at its end, not on a pull down.
   */
  void onLoadMore();
}
