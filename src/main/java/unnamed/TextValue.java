package unnamed;

import java.io.Serializable;

/**
 * A value as the server shows it ("Text", e.g. a price with its currency) and as a number
 * ("Amount"): prices, freight, coupon amounts and labels, quantities.
 */
public final class TextValue
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public String text;
  public String amount;

  public TextValue(JsonObjectReader reader)
  {
    this.text = reader.optString("Text", "");
    // Kept as the server's string, not parsed as a number; empty when the key is absent.
    this.amount = reader.optString("Amount", "");
  }

  public String getText()
  {
    return this.text;
  }

  /** The value under key in reader, or null when there is none. */
  static TextValue opt(JsonObjectReader reader, String key)
    throws JsonParseException
  {
    // Null means the key is absent, not an empty value.
    return reader.has(key) ? new TextValue(reader.getObject(key)) : null;
  }
}
