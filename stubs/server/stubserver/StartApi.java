// Part of the server stand-in (see ShopServer): the app's configuration, automatic registration,
// pictures and web pages.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class StartApi
{
  static void register(ShopServer server)
  {
    server.on("/content/AppConfig", (s, r) -> {
      JSONObject config = new JSONObject(s.data.getJSONObject("config").toString());
      config.put("StatusInfo", ShopServer.status(true, ""));
      config.put("Sections", s.data.getJSONArray("sections"));
      config.put("Menu", s.data.getJSONArray("menu"));
      return config;
    });
    server.on("/passport/AutoReg", (s, r) -> {
      if (!s.data.getJSONObject("config").optBoolean("RegOpen", true))
        return ShopServer.answer(false, "Registration is closed");
      JSONArray users = s.data.getJSONArray("users");
      int uid = 1000 + users.length();
      String login = "guest-" + uid + "-" + Long.toHexString(System.nanoTime());
      users.put(new JSONObject().put("UID", uid).put("Name", "guest" + uid).put("LoginStr", login).put("Guest", true));
      return ShopServer.answer(true, "").put("LoginStr", login).put("UID", uid);
    });
    // A group of items (a web page's link, a type-3 screen): StatusInfo with the group's Message and Items.
    server.on("/content/ActionGroup", (s, r) -> {
      org.json.JSONObject group = s.data.getJSONObject("actionGroups").optJSONObject(r.get("ID", ""));
      if (group == null)
        return ShopServer.answer(false, "No such group: " + r.get("ID", ""));
      return new JSONObject().put("StatusInfo", ShopServer.status(true, group.optString("Message")).put("Title", group.optString("Title")).put("Items", group.getJSONArray("Items")));
    });
    // The image service: the picture named by U, at its own size when ShowOrg=1, else at W x H.
    server.on("/utility/ImageShow", (s, r) -> {
      if (r.get("ShowOrg", "").equals("1"))
        return picture(r.get("U", ""));
      int width = r.getInt("W", 0);
      int height = r.getInt("H", 0);
      if (width <= 0)
        width = 200;
      if (height <= 0)
        height = width * 3 / 4;
      return ShopServer.png(width, height, r.get("U", ""));
    });
    server.on("/pic", (s, r) -> picture(r.path));
    server.on("/m/home", (s, r) -> "<html><body><h1>" + s.data.getJSONObject("config").optString("Title") + "</h1></body></html>");
  }

  /** A picture named in the data (.../pic/NAME_WxH) at its size, or 120 x 90. */
  private static byte[] picture(String address) throws Exception
  {
    String name = address.substring(address.lastIndexOf('/') + 1);
    java.util.regex.Matcher size = java.util.regex.Pattern.compile("_(\\d+)x(\\d+)$").matcher(name);
    return size.find() ? ShopServer.png(Integer.parseInt(size.group(1)), Integer.parseInt(size.group(2)), name) : ShopServer.png(120, 90, name);
  }
}
