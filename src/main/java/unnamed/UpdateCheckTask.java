/*
 * Checks for an app update on a background thread started by UpdateClickListener and reports back
 * through the activity's handler. A successful response becomes an UpdateDialogTask carrying a
 * summary and the download URL. An unsuccessful one becomes an UpdateNotLatestTask that shows the
 * server message, and an exception becomes an UpdateErrorTask.
 */
package unnamed;

import welvavan.com.client3499656.OptionListActivity;

final class UpdateCheckTask
    implements Runnable
{

    @Override
    public final void run()
    {
        try
        {
            OptionListActivity activity = listener.adapter.activity;
            String url = (new StringBuilder(String.valueOf(ApiConfig.getBaseUrl(activity, "")))).append("/utility/Update.").append(ApiConfig.extension).append("?").append(ApiConfig.getCommonParams(activity)).toString();
            UpdateResponse response = new UpdateResponse(HttpClientUtil.request(activity, url, 0, true, true));
            if(response.result.success)
            {
                // The summary has three lines, each a label, a full-width colon and a value:
                // current version, new version and download size.
                String message = (new StringBuilder(String.valueOf(listener.adapter.activity.getString(R.string.current_version)))).append("\uFF1A").append(listener.adapter.activity.getString(R.string.app_version)).append("\n").append(listener.adapter.activity.getString(R.string.new_version)).append("\uFF1A").append(response.version).append("\n").append(listener.adapter.activity.getString(R.string.update_size)).append("\uFF1A").append(response.size).toString();
                Runnable runnable = new UpdateDialogTask(this, message, response.url);
                listener.adapter.activity.handler.post(runnable);
            } else
            {
                listener.adapter.activity.handler.post(new UpdateNotLatestTask(this, response));
            }
        }
        catch(Exception exception)
        {
            listener.adapter.activity.handler.post(new UpdateErrorTask(this, exception));
        }
    }

    final UpdateClickListener listener;

    UpdateCheckTask(UpdateClickListener listener)
    {
        this.listener = listener;
    }
}
