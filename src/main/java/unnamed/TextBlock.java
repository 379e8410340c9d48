package unnamed;

import java.io.Serializable;

/**
 * A piece of a post's text: plain (0), a web address (1), or a link in the app (2 a person,
 * 3 a topic) that opens target, a raw link.
 */
public final class TextBlock
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public String text;
  public int type;
  public String target;

  public TextBlock(JsonObjectReader reader)
  {
    // Missing keys give an empty text and target, and type 0, a plain piece.
    this.text = reader.optString("Text", "");
    this.type = reader.optInt("Type", 0);
    this.target = reader.optString("Target", "");
  }
}
