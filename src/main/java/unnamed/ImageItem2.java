package unnamed;

import java.io.Serializable;

/**
 * One picture of the goods' picture list, with its caption.
 */
public final class ImageItem2
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public String imageUrl;
  public String text;

  /**
   * A missing ImageUrl or Text gives "", so neither field is null after parsing.
   */
  public ImageItem2(JsonObjectReader reader)
  {
    this.imageUrl = reader.optString("ImageUrl", "");
    this.text = reader.optString("Text", "");
  }
}
