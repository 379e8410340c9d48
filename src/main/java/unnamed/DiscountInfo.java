package unnamed;

import java.io.Serializable;

/**
 * One discount on an item ("DiscountList" of its detail); the detail page shows none of them.
 */
public final class DiscountInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  /**
   * Reads no key from reader, so any entry builds, even an empty one.
   */
  public DiscountInfo(JsonObjectReader reader)
  {
  }
}
