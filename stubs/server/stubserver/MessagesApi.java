// Part of the server stand-in (see ShopServer): the user's conversations, kept in "messages"
// (From and To are user ids: "users", or the sellers of "sellers"); a chat's messages name
// products of "products".
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessagesApi
{
  static void register(ShopServer server)
  {
    // The latest message of each conversation, the latest conversation first, PageSize a page,
    // with the partner's messages that the user has not read.
    server.on("/weshop/user/WsMsgLast", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Please log in first");
      int uid = user.getInt("UID");
      Map<Integer, JSONObject> rows = new LinkedHashMap<>();
      for (JSONObject message : newestFirst(s, uid, 0))
      {
        int partner = (message.getInt("From") == uid) ? message.getInt("To") : message.getInt("From");
        JSONObject row = rows.get(partner);
        if (row == null)
          rows.put(partner, row = new JSONObject().put("ID", partner).put("Title", name(s, partner)).put("ImageUrl", avatar(partner))
            .put("Content", message.getString("Content")).put("Time", message.getString("Time")).put("UnreadCount", 0));
        if ((message.getInt("From") == partner) && !message.optBoolean("Read"))
          row.put("UnreadCount", row.getInt("UnreadCount") + 1);
      }
      return page(new ArrayList<>(rows.values()), r, "Items");
    });
    // One chat, newest message first, PageSize a page, with the products its page names; the
    // partner's messages become read.
    server.on("/weshop/user/WsMsgList", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Please log in first");
      int uid = user.getInt("UID");
      int partner = r.getInt("ToUID", 0);
      if (name(s, partner) == null)
        return ShopServer.answer(false, "No such user");
      List<JSONObject> shown = new ArrayList<>();
      for (JSONObject message : newestFirst(s, uid, partner))
      {
        if (message.getInt("From") == partner)
          message.put("Read", true);
        shown.add(shown(message, uid));
      }
      JSONObject answer = page(shown, r, "Messages");
      JSONArray products = new JSONArray();
      JSONArray messages = answer.getJSONArray("Messages");
      for (int i = 0; i < messages.length(); i++)
      {
        JSONObject product = s.data.getJSONObject("products").optJSONObject(String.valueOf(messages.getJSONObject(i).getInt("ProductID")));
        if (product != null)
          products.put(new JSONObject().put("ID", messages.getJSONObject(i).getInt("ProductID")).put("Name", product.getString("Title"))
            .put("ImageUrl", "http://img.shop.example/pic/item" + messages.getJSONObject(i).getInt("ProductID"))
            .put("Price", new JSONObject().put("Text", "¥" + product.getString("Price")).put("Amount", product.getString("Price"))));
      }
      return answer.put("Products", products);
    });
    // Sends Msg to ToUID (about product ItemId when it is not 0).
    server.on("/weshop/user/WsMsgAdd", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Please log in first");
      if (name(s, r.getInt("ToUID", 0)) == null)
        return ShopServer.answer(false, "No such user");
      if (r.get("Msg", "").trim().length() == 0)
        return ShopServer.answer(false, "Please enter a message");
      JSONArray all = s.data.getJSONArray("messages");
      int id = 1;
      for (int i = 0; i < all.length(); i++)
        id = Math.max(id, all.getJSONObject(i).getInt("MsgID") + 1);
      JSONObject message = new JSONObject().put("MsgID", id).put("From", user.getInt("UID")).put("To", r.getInt("ToUID", 0))
        .put("Content", r.get("Msg", "")).put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
        .put("ProductID", r.getInt("ItemId", 0)).put("Read", false);
      all.put(message);
      return ShopServer.answer(true, "").put("Message", shown(message, user.getInt("UID")));
    });
  }

  /** The messages to or from uid (with partner only, unless it is 0), the latest first. */
  private static List<JSONObject> newestFirst(ShopServer s, int uid, int partner) throws Exception
  {
    List<JSONObject> found = new ArrayList<>();
    JSONArray all = s.data.getJSONArray("messages");
    for (int i = 0; i < all.length(); i++)
    {
      JSONObject message = all.getJSONObject(i);
      int from = message.getInt("From");
      int to = message.getInt("To");
      if (((from == uid) && ((partner == 0) || (to == partner))) || ((to == uid) && ((partner == 0) || (from == partner))))
        found.add(message);
    }
    found.sort((a, b) -> {
      int byTime = b.optString("Time").compareTo(a.optString("Time"));
      return byTime != 0 ? byTime : Integer.compare(b.optInt("MsgID"), a.optInt("MsgID"));
    });
    return found;
  }

  /** Page CurrentPage of rows under key, with its PageInfo. */
  private static JSONObject page(List<JSONObject> rows, ShopServer.Request r, String key) throws Exception
  {
    int size = Math.max(1, r.getInt("PageSize", 20));
    int count = Math.max(1, (rows.size() + size - 1) / size);
    int index = Math.min(Math.max(1, r.getInt("CurrentPage", 1)), count);
    JSONArray page = new JSONArray();
    for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++)
      page.put(rows.get(i));
    return ShopServer.answer(true, "").put(key, page).put("PageInfo", new JSONObject().put("PageIndex", index).put("PageCount", count));
  }

  /** A message as user uid sees it. */
  private static JSONObject shown(JSONObject message, int uid) throws Exception
  {
    int from = message.getInt("From");
    return new JSONObject().put("UserID", from).put("Self", from == uid).put("Avatar", avatar(from))
      .put("Content", message.getString("Content")).put("Time", message.getString("Time")).put("ProductID", message.optInt("ProductID"));
  }

  /** The name of user or seller uid, or null when there is none. */
  private static String name(ShopServer s, int uid) throws Exception
  {
    JSONArray users = s.data.getJSONArray("users");
    for (int i = 0; i < users.length(); i++)
      if (users.getJSONObject(i).getInt("UID") == uid)
        return users.getJSONObject(i).getString("Name");
    JSONObject seller = s.data.getJSONObject("sellers").optJSONObject(String.valueOf(uid));
    return seller == null ? null : seller.getString("Name");
  }

  private static String avatar(int uid)
  {
    return "http://img.shop.example/pic/user" + uid;
  }
}
