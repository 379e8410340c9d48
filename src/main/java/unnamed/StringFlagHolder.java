/*
 * Mutable pair of a text value and a boolean flag, both set by the constructor.
 */
package unnamed;

public final class StringFlagHolder
{
  public String text = "";
  public boolean flag = false;

  public StringFlagHolder(String text, boolean unused, boolean flag)
  {
    this.text = text;
    this.flag = flag;
  }
}
