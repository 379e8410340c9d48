package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * How an item is opened: with showMenu, the other items of its section (or module item) go into
 * the opened screen's menu.
 */
public final class ActionOptions
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public boolean showMenu;
  public ArrayList items = new ArrayList();

  /**
   * section wins over moduleItem. With both null, items stays an empty list.
   */
  public ActionOptions(boolean showMenu, Section section, ModuleItem moduleItem)
  {
    this.showMenu = showMenu;
    if (section != null)
      this.items = section.items;
    else if (moduleItem != null)
      this.items = moduleItem.actions;
  }
}
