package unnamed;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

/**
 * Runs off the UI thread: sends the typed message and posts the outcome back through the view's
 * handler.
 */
public final class SendMessageTask
  implements Runnable
{
  public SendMessageTask(MessageHost paramMessageHost)
  {
    this.host = paramMessageHost;
  }

  final MessageHost host;

  public final void run()
  {
    try
    {
      BaseActivity localActivity = WeShopMessageHistroyListView.getActivity(this.host.view);
      String query = WeShopMessageHistroyListView.getChatInfo(this.host.view).url;
      String str = WeShopMessageHistroyListView.getInputBar(this.host.view).getMessage();
      // The message text is URL-encoded; the query and common parameters are appended as they are.
      String url = ApiConfig.getBaseUrl(localActivity, "") + "/weshop/user/WsMsgAdd." + ApiConfig.extension + "?" + query + "&Msg=" + URLEncoder.encode(str) + ApiConfig.getCommonParams(localActivity);
      MessageResponse localMessageResponse = new MessageResponse(HttpClientUtil.request(localActivity, url, 0, true, false));
      // A failed status posts an error display; success posts the append step.
      if (!localMessageResponse.status.success)
    	  WeShopMessageHistroyListView.getHandler(this.host.view).post(new SendFailureTask(this, localMessageResponse));
      else
    	  WeShopMessageHistroyListView.getHandler(this.host.view).post(new AppendMessageTask(this, localMessageResponse));
      return;
    }
    catch (Exception localException)
    {
      // Network or parse errors are only logged, so the user sees no error and the input stays
      // filled.
      localException.printStackTrace();
    }
  }
}
