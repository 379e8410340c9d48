// Part of the server stand-in (see ShopServer): the content lists (gallery items and posts, with
// tabs, topic filters and paging), the user's own list and the paged item lists.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class ListsApi
{
  static void register(ShopServer server)
  {
    // A list by Key: its gallery items ("Items"), or else its posts ("Feeds"); CategoryID or ItemID
    // picks the entries filed under that id, none picks the top-level ones.
    server.on("/content/List", (s, r) -> {
      JSONObject list = s.data.getJSONObject("contentLists").optJSONObject(r.get("Key", ""));
      if (list == null)
        return new JSONObject().put("StatusInfo", ShopServer.status(false, "No such list").put("Title", "List")
          .put("Items", s.data.getJSONArray("listFailureActions")));
      int filter = r.getInt("CategoryID", 0) > 0 ? r.getInt("CategoryID", 0) : r.getInt("ItemID", 0);
      JSONArray items = filter(list.optJSONArray("Items"), filter);
      JSONArray feeds = filter(list.optJSONArray("Feeds"), filter);
      JSONObject answer = ShopServer.answer(true, "").put("Title", list.optString("Title")).put("Tabs", list.optJSONArray("Tabs"));
      if (items.length() > 0)
        return page(answer, "Items", items, r, null);
      return page(answer, "Feeds", feeds, r, list.optString("TipText", ""));
    });
    // The logged-in user's own gallery items.
    server.on("/content/UserList", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Please log in");
      JSONArray all = s.data.getJSONArray("userItems");
      JSONArray mine = new JSONArray();
      for (int i = 0; i < all.length(); i++)
        if (all.getJSONObject(i).optInt("UID") == user.optInt("UID"))
          mine.put(all.getJSONObject(i));
      return page(ShopServer.answer(true, "").put("Title", "My items"), "Items", mine, r, null);
    });
    // A paged item list by ID.
    server.on("/content/ItemList", (s, r) -> {
      JSONObject list = s.data.getJSONObject("itemLists").optJSONObject(r.get("ID", ""));
      if (list == null)
        return ShopServer.answer(false, "No such list");
      return page(ShopServer.answer(true, "").put("Title", list.optString("Title")), "Items", list.getJSONArray("Items"), r, null);
    });
  }

  private static JSONArray filter(JSONArray entries, int categoryId) throws Exception
  {
    JSONArray picked = new JSONArray();
    for (int i = 0; (entries != null) && (i < entries.length()); i++)
      if (entries.getJSONObject(i).optInt("CategoryID") == categoryId)
        picked.put(entries.getJSONObject(i));
    return picked;
  }

  /** Puts page CurrentPage of PageSize (10 when 0) entries under key, with its PageInfo. */
  private static JSONObject page(JSONObject answer, String key, JSONArray all, ShopServer.Request r, String tip) throws Exception
  {
    int size = r.getInt("PageSize", 0) > 0 ? r.getInt("PageSize", 0) : 10;
    int count = Math.max(1, (all.length() + size - 1) / size);
    int index = Math.min(Math.max(1, r.getInt("CurrentPage", 1)), count);
    JSONArray page = new JSONArray();
    for (int i = (index - 1) * size; i < Math.min(all.length(), index * size); i++)
      page.put(all.get(i));
    // A list with a tip text ends each page but the last with a tip row that loads the next one.
    if ((tip != null) && (tip.length() > 0) && (index < count))
      page.put(new JSONObject().put("IsTip", true).put("Content", tip));
    answer.put("PageInfo", new JSONObject().put("PageIndex", index).put("PageCount", count).put("Total", all.length()));
    return answer.put(key, page);
  }
}
