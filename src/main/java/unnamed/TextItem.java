package unnamed;

/**
 * The last row of a reply or floor list when there is a next page: its text asks for more.
 */
public final class TextItem
{
  /**
   * Public and not final, so the row's text can be replaced.
   */
  public String text;

  public TextItem(String text)
  {
    this.text = text;
  }
}
