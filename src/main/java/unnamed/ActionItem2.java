package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Ties an entry to the view it was built into and an int state; children starts as null.
 */
public final class ActionItem2
{
  public ArrayList children;
  public ActionEntry item;
  public View view;
  public int state;

  public ActionItem2(ActionEntry item, View view, int state)
  {
    this.item = item;
    this.view = view;
    this.state = state;
  }
}
