/*
 * Runs on the UI thread when a fetch returns an unsuccessful result. It lets the list view report
 * the failure, then replaces the list's adapter with a one-row SimpleAdapter that shows the result
 * message.
 */
package unnamed;

import welvavan.com.client3499656.view.CListView;

import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

final class ShowMessageRunnable
  implements Runnable
{
  private FetchRunnable owner;
  private ActionResult result;
  private String message;

  ShowMessageRunnable(FetchRunnable owner, ActionResult result, String message)
  {
    this.owner = owner;
    this.result = result;
    this.message = message;
  }

  @Override
  public final void run()
  {
    this.owner.listView.showFailure(CListView.getActivity(this.owner.listView), this.result);
    ArrayList rows = new ArrayList();
    HashMap row = new HashMap();
    // The "text" key binds the message to the message_text view of the row layout.
    row.put("text", this.message);
    rows.add(row);
    SimpleAdapter adapter = new SimpleAdapter(CListView.getActivity(this.owner.listView), rows, R.layout.message_row, new String[] { "text" }, new int[] { R.id.message_text });
    CListView.getListWidget(this.owner.listView).setAdapter(adapter);
  }
}
