package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Opens the list that an item names (its params narrow it, e.g. "FilterType=3"); the list loads
 * its pages itself.
 */
public final class FilterRequestTask extends AsyncTask<Void, Void, Void>
{
  private final Activity activity;
  private final ActionItem item;

  public FilterRequestTask(Activity activity, ActionItem item, int page, Object extra1, Object extra2, Object extra3)
  {
    this.activity = activity;
    this.item = item;
  }

  protected Void doInBackground(Void... none)
  {
    return null;
  }

  protected void onPostExecute(Void none)
  {
    ActionDispatcher.dispatch(this.activity, this.item, null);
  }
}
