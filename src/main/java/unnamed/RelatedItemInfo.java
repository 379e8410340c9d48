package unnamed;

import java.io.Serializable;

/**
 * An item related to another ("RelatedItems" of its detail); the detail page shows none of them.
 */
public final class RelatedItemInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  /**
   * Reads nothing from reader, so every related item is an empty object.
   */
  public RelatedItemInfo(JsonObjectReader reader)
  {
  }
}
