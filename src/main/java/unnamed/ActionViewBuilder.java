/*
 * Builds an ActionView's content into its container. In mode 0 it adds one view per entry, then a
 * top-right horizontal row with one styled button per item; any other mode passes the content to
 * buildContent. Afterwards it sets the activity header from the content title and marks the view
 * loaded. If a refresh was requested in the meantime, it replays it with the stored arguments.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import welvavan.com.client3499656.view.ActionView;

import java.util.ArrayList;

public final class ActionViewBuilder
  implements Runnable
{
  final ActionView view;

  public ActionViewBuilder(ActionView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    if (ActionView.getContent(this.view).mode == 0)
    {
      // The entry count is read once, before the loop.
      int size = ActionView.getContent(this.view).entries.size();
      for (int i = 0; i < size; i++)
      {
        try
        {
          ActionView.addEntryView(this.view, ActionView.getContainer(this.view), (ActionEntry)ActionView.getContent(this.view).entries.get(i), i);
        }
        catch (Exception e)
        {
          // an entry that fails to build is left out
        }
      }
      ActionView.afterEntriesAdded(this.view);
      LinearLayout layout = new LinearLayout(ActionView.getActivity(this.view));
      layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      // The buttons sit side by side, aligned to the top right.
      layout.setOrientation(LinearLayout.HORIZONTAL);
      layout.setGravity(Gravity.TOP | Gravity.RIGHT);
      // A null or empty item list adds no button row at all.
      if ((ActionView.getContent(this.view).items != null) && (ActionView.getContent(this.view).items.size() > 0))
      {
        for (int i = 0; i < ActionView.getContent(this.view).items.size(); i++)
        {
          Button button = new Button(ActionView.getActivity(this.view));
          button.setBackgroundResource(R.drawable.action_button);
          button.setTextColor(this.view.getResources().getColor(R.color.action_button_text));
          button.setText(((ActionItem)ActionView.getContent(this.view).items.get(i)).title);
          // Text size is in scaled pixels; the padding is 60 pixels on the sides and 15 above and
          // below.
          button.setTextSize(20.0F);
          button.setPadding(60, 15, 60, 15);
          ActionItem item = (ActionItem)ActionView.getContent(this.view).items.get(i);
          ArrayList entries = ActionView.getContent(this.view).entries;
          // Each listener keeps its own item and the current entry list, both passed to
          // performAction on click.
          button.setOnClickListener(new ItemClickListener3(this, item, entries));
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
          // 20 pixels above each button and 8 to its right.
          params.setMargins(0, 20, 8, 0);
          layout.addView(button, params);
          // addView throws if the row already has a parent, so it is removed first. After the loop
          // the row is in the container once, after the entry views.
          ActionView.getContainer(this.view).removeView(layout);
          ActionView.getContainer(this.view).addView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
      }
    }
    else
    {
      ActionView.buildContent(this.view, ActionView.getContainer(this.view), ActionView.getContent(this.view));
    }
    ActionView.getActivity(this.view).setHeader(ActionView.getContent(this.view).title, null);
    ActionView.setLoaded(this.view, Boolean.valueOf(true));
    // The stored context, result and action are replayed now that the view is loaded, and the flag
    // is cleared after the call.
    if (ActionView.hasPendingRefresh(this.view))
    {
      this.view.refresh(ActionView.getPendingContext(this.view), ActionView.getPendingResult(this.view), ActionView.getPendingAction(this.view));
      ActionView.setPendingRefresh(this.view, Boolean.valueOf(false));
    }
  }
}
