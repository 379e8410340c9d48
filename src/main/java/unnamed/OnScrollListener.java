package unnamed;

/**
 * Told where a list stands after it scrolled: its first visible row, how many rows show and how
 * many it holds.
 */
public interface OnScrollListener
{
  /**
   * All three values count rows.
   */
  void onScroll(int firstVisible, int visibleCount, int totalCount);
}
