package unnamed;

import java.io.Serializable;

/**
 * A picture of an image strip: the address it is shown from and opened with.
 */
public final class SourceItemInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  /**
   * No constructor fills it, so whoever builds the entry sets it directly.
   */
  public String sourceId;
}
