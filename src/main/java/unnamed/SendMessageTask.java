/*
 * Background job that sends the input bar's text as a chat message. It builds the request URL from
 * the base URL, the chat's query string, the encoded text and the common parameters, then parses
 * the reply as a MessageResponse. It posts an append or failure runnable to the view's handler, so
 * UI changes happen there.
 */
package unnamed;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class SendMessageTask
  implements Runnable
{
  public SendMessageTask(MessageHost host)
  {
    this.host = host;
  }

  final MessageHost host;

  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.host.view);
      String query = WeShopMessageHistroyListView.getChatInfo(this.host.view).url;
      String message = WeShopMessageHistroyListView.getInputBar(this.host.view).getMessage();
      // URLEncoder.encode turns spaces into '+' and escapes '&', so "hi there" becomes "hi+there"
      // and stays one parameter.
      String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/user/WsMsgAdd." + ApiConfig.extension + "?" + query + "&Msg=" + URLEncoder.encode(message) + ApiConfig.getCommonParams(activity);
      MessageResponse response = new MessageResponse(HttpClientUtil.request(activity, url, 0, true, false));
      if (!response.status.success)
    	  WeShopMessageHistroyListView.getHandler(this.host.view).post(new SendFailureTask(this, response));
      else
    	  WeShopMessageHistroyListView.getHandler(this.host.view).post(new AppendMessageTask(this, response));
      return;
    }
    catch (Exception e)
    {
      // A send that throws is only logged; nothing is posted, so the input text stays in place.
      e.printStackTrace();
    }
  }
}
