package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Ties an entry to the view it was built into and its index; children starts as null.
 */
public final class ActionItem2
{
  public ArrayList children;
  public ActionEntry entry;
  public View view;
  public int index;

  public ActionItem2(ActionEntry entry, View view, int index)
  {
    this.entry = entry;
    this.view = view;
    this.index = index;
  }
}
