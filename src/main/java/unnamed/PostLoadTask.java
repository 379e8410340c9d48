/*
 * Runs on the view's handler after DataLoadTask gets an unsuccessful result, and the grid view
 * shows that result through its activity. It also builds a one-row list that holds the message
 * under the key "text".
 */
package unnamed;

import welvavan.com.client3499656.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

final class PostLoadTask
    implements Runnable
{
    private ActionResult result;
    private String message;
    private DataLoadTask task;

    PostLoadTask(DataLoadTask task, ActionResult result, String message)
    {
        this.task = task;
        this.result = result;
        this.message = message;
    }

    @Override
    public final void run()
    {
        task.gridView.showResult(CListGridImgTxtView.getActivity(task.gridView), result);
        ArrayList rows = new ArrayList();
        HashMap row = new HashMap();
        row.put("text", message);
        rows.add(row);
    }
}
