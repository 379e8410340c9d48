package unnamed;

import java.io.Serializable;

/**
 * What the item's buyers bought ("BoughtInfo" of an item's detail); the detail page shows none of it.
 */
public final class BoughtInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  /**
   * Nothing is read from reader.
   */
  public BoughtInfo(JsonObjectReader reader)
  {
  }
}
