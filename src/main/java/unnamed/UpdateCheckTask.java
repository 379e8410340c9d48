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
            OptionListActivity optionlistactivity = listener.adapter.activity;
            String s = (new StringBuilder(String.valueOf(ApiConfig.getBaseUrl(optionlistactivity, "")))).append("/utility/Update.").append(ApiConfig.extension).append("?").append(ApiConfig.getCommonParams(optionlistactivity)).toString();
            UpdateResponse updateresponse = new UpdateResponse(HttpClientUtil.request(optionlistactivity, s, 0, true, true));
            if(updateresponse.result.success)
            {
                String s1 = (new StringBuilder(String.valueOf(listener.adapter.activity.getString(R.string.current_version)))).append("\uFF1A").append(listener.adapter.activity.getString(R.string.app_version)).append("\n").append(listener.adapter.activity.getString(R.string.new_version)).append("\uFF1A").append(updateresponse.version).append("\n").append(listener.adapter.activity.getString(R.string.update_size)).append("\uFF1A").append(updateresponse.size).toString();
                String s2 = updateresponse.url;
                Runnable runnable = new UpdateDialogTask(this, s1, s2);
                listener.adapter.activity.handler.post(runnable);
            } else
            {
                listener.adapter.activity.handler.post(new UpdateNotLatestTask(this, updateresponse));
            }
        }
        catch(Exception exception)
        {
            listener.adapter.activity.handler.post(new UpdateErrorTask(this, exception));
        }
    }

    final UpdateClickListener listener;

    UpdateCheckTask(UpdateClickListener updateclicklistener)
    {
        listener = updateclicklistener;
    }
}
