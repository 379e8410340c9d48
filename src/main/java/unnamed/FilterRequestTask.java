package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import java.net.URLEncoder;

/**
 * Opens an item that names only its type and params (the order list of a filter, a chat with a
 * user, ...): the server answers the whole item to open, which then opens as dispatchWithParams
 * opens it.
 */
public final class FilterRequestTask extends AsyncTask
{
  private final Activity activity;
  private final ActionItem item;
  private final String extraParams;
  private final ActionOptions options;
  private final DoneListener listener;
  private String error;

  /** page: where a list opens (1), which the whole item the server answers already says. */
  public FilterRequestTask(Activity activity, ActionItem item, int page, String extraParams, ActionOptions options, DoneListener listener)
  {
    this.activity = activity;
    this.item = item;
    this.extraParams = extraParams;
    this.options = options;
    this.listener = listener;
  }

  protected final Object doInBackground(Object[] params)
  {
    try
    {
      // Params are URL-encoded with the default charset. Type goes in as a number.
      String url = ApiConfig.getBaseUrl(this.activity, "") + "/content/ActionRequest." + ApiConfig.extension + "?Type=" + this.item.type + "&Params=" + URLEncoder.encode(this.item.params) + ApiConfig.getCommonParams(this.activity);
      return new ActionResult(HttpClientUtil.request(this.activity, url, 0, true, true).getObject("StatusInfo"));
    }
    catch (Exception e)
    {
      // The message is kept and null returned, so onPostExecute shows it as the alert text.
      this.error = e.getMessage();
      return null;
    }
  }

  protected final void onPostExecute(Object value)
  {
    ActionResult result = (ActionResult)value;
    // Only the first returned item opens. A successful answer with no items falls to the alert
    // with the server's message.
    if ((result != null) && result.success && (result.items.size() > 0))
      ActionDispatcher.dispatchWithParams(this.activity, (ActionItem)result.items.get(0), this.extraParams, this.options, this.listener);
    else if (!this.activity.isFinishing())
      LogUtil.showAlert(this.activity, this.activity.getString(R.string.dialog_title), (result == null) ? this.error : result.message, 0);
  }
}
