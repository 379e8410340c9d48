/*
 * Holds one key and value string pair; the ActionView argument is ignored.
 */
package unnamed;

import welvavan.com.client3499656.view.ActionView;

public final class ActionPair
{
  public String key;
  public String value;

  public ActionPair(ActionView view, String key, String value)
  {
    this.key = key;
    this.value = value;
  }
}
