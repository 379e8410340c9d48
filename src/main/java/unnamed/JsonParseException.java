package unnamed;

/**
 * Thrown when a reader's text is not JSON or lacks a key that was asked for.
 */
public class JsonParseException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Also thrown when a value has the wrong type or a date won't parse.
   */
  public JsonParseException(String message)
  {
    super(message);
  }
}
