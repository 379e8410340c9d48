/*
 * Handles taps on the main activity's section list. A section with several items dispatches its
 * first item with options carrying the whole section. A section with one item dispatches it alone,
 * and an empty section does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import welvavan.com.client3499656.main;

public final class MainItemClickListener
  implements AdapterView.OnItemClickListener
{
  private main activity;

  public MainItemClickListener(main activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // Taps from the top list are ignored, and positions at or past the section count are skipped,
    // so get(position) stays in range.
    if ((parent != main.getTopList(this.activity)) && (main.getConfig(this.activity).sections.size() > position))
    {
      if (((Section)main.getConfig(this.activity).sections.get(position)).items.size() > 1)
      {
        ActionOptions options = new ActionOptions(true, (Section)main.getConfig(this.activity).sections.get(position), null);
        ActionDispatcher.dispatch(this.activity, (ActionItem)((Section)main.getConfig(this.activity).sections.get(position)).items.get(0), options);
      }
      else if (((Section)main.getConfig(this.activity).sections.get(position)).items.size() == 1)
      {
        ActionDispatcher.dispatch(this.activity, (ActionItem)((Section)main.getConfig(this.activity).sections.get(position)).items.get(0), null);
      }
    }
  }
}
