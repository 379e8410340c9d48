// Part of the server stand-in (see ShopServer): the web apps (html mode) and the app's own popup ad.
package stubserver;

import org.json.JSONObject;

final class WebAppApi
{
  static void register(ShopServer server)
  {
    // Web app `ID`: its address and buttons, with the popup ad when one is set.
    server.on("/content/HtmlMode", (s, r) -> {
      JSONObject app = s.data.getJSONObject("webApps").optJSONObject(r.get("ID", ""));
      if (app == null)
        return ShopServer.answer(false, "No such web app");
      JSONObject answer = new JSONObject(app.toString()).put("StatusInfo", ShopServer.status(true, ""));
      return popup(s, answer);
    });
    server.on("/content/AdvPopup", (s, r) -> popup(s, ShopServer.answer(true, "")));
  }

  private static JSONObject popup(ShopServer s, JSONObject answer) throws Exception
  {
    JSONObject popup = s.data.optJSONObject("advPopup");
    if ((popup != null) && popup.optBoolean("Enabled", true))
      answer.put("Popup", popup);
    return answer;
  }
}
