package unnamed;

import android.os.AsyncTask;

import welvavan.com.client3499656.BaseActivity;

/**
 * Opens item for the entry id once the tap that asked for it has returned: the id goes into the
 * item, with url, params and options when they are given. kind says what id names (1: a shop);
 * the screen that opens knows it from the item's type.
 */
public final class ActionTask extends AsyncTask<Void, Void, ActionItem>
{
  private final BaseActivity activity;
  private final ActionItem item;
  private final long id;
  private final String url;
  private final String params;
  private final ActionOptions options;

  /**
   * kind is not stored.
   */
  public ActionTask(BaseActivity activity, ActionItem item, int kind, long id, String url, String params, ActionOptions options)
  {
    this.activity = activity;
    this.item = item;
    this.id = id;
    this.url = url;
    this.params = params;
    this.options = options;
  }

  @Override
  protected ActionItem doInBackground(Void... none)
  {
    // The long id is cast to int. Values beyond the int range wrap, e.g. 2147483648 becomes
    // -2147483648.
    this.item.id = (int)this.id;
    // A null url or null params keeps the item's own value. The caller's item is changed in place.
    if (this.url != null)
      this.item.url = this.url;
    if (this.params != null)
      this.item.params = this.params;
    return this.item;
  }

  @Override
  protected void onPostExecute(ActionItem item)
  {
    // Runs on the UI thread, after doInBackground has filled the item.
    ActionDispatcher.dispatch(this.activity, item, this.options);
  }
}
