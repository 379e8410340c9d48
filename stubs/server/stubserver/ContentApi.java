// Part of the server stand-in (see ShopServer): content pages and shares.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ContentApi
{
  static void register(ShopServer server)
  {
    // Page `Page` of content `ID`; unless NoOptimize=1 its pictures come fitted to ScreenWidth.
    server.on("/content/ContentShow", (s, r) -> {
      if ((r.getInt("Type", 0) == 262) || (r.getInt("Type", 0) == 12001))
        return SocialApi.content(s, r);
      JSONObject content = s.data.getJSONObject("contents").optJSONObject(r.get("ID", ""));
      if (content == null)
        return new JSONObject().put("StatusInfo", ShopServer.status(false, "No such content").put("Items", s.data.getJSONArray("contentMissing")));
      JSONArray pages = content.getJSONArray("Pages");
      int page = Math.max(1, Math.min(r.getInt("Page", 1), pages.length()));
      String html = pages.get(page - 1).toString();
      if (r.getInt("NoOptimize", 0) != 1)
      {
        Matcher image = Pattern.compile("<img src=\"([^\"]*)\"").matcher(html);
        StringBuffer fitted = new StringBuffer();
        while (image.find())
          image.appendReplacement(fitted, Matcher.quoteReplacement("<img src=\"http://apiimg.appbuilder.example/utility/ImageShow.ashx?W=" + r.getInt("ScreenWidth", 320) + "&U=" + URLEncoder.encode(image.group(1), "UTF-8") + "\""));
        image.appendTail(fitted);
        html = fitted.toString();
      }
      JSONObject answer = ShopServer.answer(true, "").put("Title", content.getString("Title")).put("Content", html).put("PageCount", pages.length()).put("WebUrl", content.optString("WebUrl"));
      if (content.has("Comments"))
        answer.put("CommentCount", content.getJSONArray("Comments").length()).put("CommentAction", new JSONObject().put("Type", 222).put("ID", Integer.parseInt(r.get("ID", "0"))).put("Title", "Comments"));
      return answer;
    });
    // Records a share of item ActionItem to target sharetype and answers what can be done next.
    server.on("/content/share2aiidnew", (s, r) -> {
      String target = s.data.getJSONObject("shareTargets").optString(r.get("sharetype", ""), "");
      if (target.length() == 0)
        return ShopServer.answer(false, "Unknown share target");
      if (r.get("title", "").trim().length() == 0)
        return ShopServer.answer(false, "Nothing to share");
      JSONObject user = s.user(r);
      JSONArray shares = s.data.getJSONArray("shares");
      shares.put(new JSONObject().put("ActionItem", r.get("ActionItem", "")).put("Title", r.get("title", "")).put("ShareType", r.getInt("sharetype", 0))
        .put("ImageURL", r.get("imgurl", "")).put("Description", r.get("description", "")).put("UID", user == null ? 0 : user.getInt("UID")));
      JSONArray items = new JSONArray().put(new JSONObject().put("Type", 10).put("OpenMode", 20).put("Title", "Open the shared page").put("Url", "http://www.shop.example/s/" + shares.length()));
      return new JSONObject().put("StatusInfo", ShopServer.status(true, "Shared to " + target + ": " + r.get("title", "")).put("Title", "Shared").put("Items", items));
    });
  }
}
