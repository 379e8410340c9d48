package unnamed;

import java.io.Serializable;

/**
 * One property of an item ("Properties" of its detail); the detail page shows none of them.
 */
public final class PropertyInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  /**
   * Reads nothing from reader, so every property is an empty object.
   */
  public PropertyInfo(JsonObjectReader reader)
  {
  }
}
