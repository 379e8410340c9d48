/*
 * Sends the logout request on a background thread. It builds the logout URL from the configured
 * base URL, extension and common parameters, then reads the StatusInfo object of the response as
 * an ActionResult. Depending on that result it posts LogoutSuccessTask or LogoutErrorTask to the
 * activity's handler, so all UI work happens on the main thread.
 */
package unnamed;

import welvavan.com.client3499656.OptionListActivity;

final class LogoutTask
    implements Runnable
{

    @Override
    public final void run()
    {
        try
        {
            OptionListActivity activity = listener.listener.adapter.activity;
            String url = (new StringBuilder(String.valueOf(ApiConfig.getBaseUrl(activity, "")))).append("/weshop/login/WsUserLogout.").append(ApiConfig.extension).append("?").append(ApiConfig.getCommonParams(activity)).toString();
            if(new ActionResult(HttpClientUtil.request(activity, url, 0, true, false).getObject("StatusInfo")).success)
                listener.listener.adapter.activity.handler.post(new LogoutSuccessTask(this));
            else
                listener.listener.adapter.activity.handler.post(new LogoutErrorTask(this));
        }
        catch(Exception exception)
        {
            // Any exception, including a failed request, ends the same way as an unsuccessful
            // status.
            exception.printStackTrace();
            listener.listener.adapter.activity.handler.post(new LogoutErrorTask(this));
        }
    }

    final LogoutConfirmListener listener;

    LogoutTask(LogoutConfirmListener listener)
    {
        this.listener = listener;
    }
}
