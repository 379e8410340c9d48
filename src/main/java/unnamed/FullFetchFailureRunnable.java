/*
 * Runs on the view's handler when the server answered without success. It passes the result to the
 * full view's showResult, then replaces the list adapter with a one-row adapter showing the
 * message.
 */
package unnamed;

import welvavan.com.client3499656.view.CListFullView;

import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

final class FullFetchFailureRunnable
    implements Runnable
{
    private ActionResult result;
    private FullFetchTask parent;
    private String message;

    FullFetchFailureRunnable(FullFetchTask parent, ActionResult result, String message)
    {
        this.parent = parent;
        this.result = result;
        this.message = message;
    }

    @Override
    public final void run()
    {
        this.parent.fullView.showResult(this.result);
        ArrayList list = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", this.message);
        list.add(map);
        // The "text" key ties the map to the message_text view of message_row, and the single map
        // yields a single row.
        SimpleAdapter adapter = new SimpleAdapter(CListFullView.getActivity(this.parent.fullView), list, R.layout.message_row, new String[] { "text" }, new int[] { R.id.message_text });
        CListFullView.getListView(this.parent.fullView).setAdapter(adapter);
    }
}
