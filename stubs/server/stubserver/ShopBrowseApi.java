// Part of the server stand-in (see ShopServer): a shop's items and their search, an item's detail,
// favourites, and comments (list, post, delete, approve), kept in its state.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ShopBrowseApi
{
  static void register(ShopServer server)
  {
    // Page CurrentPage of PageSize of shop ShopId's items whose title holds keywords (and of
    // category cid and tag, when given).
    server.on("/weshop/shop/WsSearchItems", (s, r) -> {
      JSONObject shop = s.data.getJSONObject("shops").optJSONObject(r.get("ShopId", ""));
      if (shop == null)
        return ShopServer.answer(false, "No such shop");
      String words = r.get("keywords", "").trim().toLowerCase();
      JSONArray found = new JSONArray();
      JSONArray items = s.data.getJSONArray("shopItems");
      for (int i = 0; i < items.length(); i++)
      {
        JSONObject item = items.getJSONObject(i);
        if ((item.getInt("ShopID") == shop.getInt("ID")) && item.getString("Title").toLowerCase().contains(words)
          && ((r.getInt("cid", 0) == 0) || (item.optInt("CategoryID") == r.getInt("cid", 0)))
          && ((r.get("tag", "").length() == 0) || item.optString("Tags").contains(r.get("tag", ""))))
          found.put(new JSONObject().put("Title", item.getString("Title")).put("Images", item.getJSONArray("ImageUrls"))
            .put("Action", new JSONObject().put("Type", 7000).put("ID", item.getInt("ID")).put("Title", item.getString("Title"))));
      }
      int size = Math.max(1, r.getInt("PageSize", 20));
      int count = Math.max(1, (found.length() + size - 1) / size);
      int index = Math.min(Math.max(1, r.getInt("CurrentPage", 1)), count);
      JSONArray page = new JSONArray();
      for (int i = (index - 1) * size; i < Math.min(found.length(), index * size); i++)
        page.put(found.get(i));
      return ShopServer.answer(true, "").put("Title", shop.getString("Name")).put("Items", page)
        .put("PageInfo", new JSONObject().put("PageIndex", index).put("PageCount", count));
    });
    // An item's detail: its shop, its favourites as the user sees them, its latest three comments.
    server.on("/weshop/item/WsItemDetail", (s, r) -> {
      JSONObject item = item(s, r.getInt("ItemId", 0));
      if (item == null)
        return ShopServer.answer(false, "No such item");
      JSONObject user = s.user(r);
      int id = item.getInt("ID");
      JSONArray fans = new JSONArray();
      boolean mine = false;
      JSONArray favorites = s.data.getJSONArray("shopFavorites");
      for (int i = favorites.length() - 1; i >= 0; i--)
        if (favorites.getJSONObject(i).getInt("ItemID") == id)
        {
          int uid = favorites.getJSONObject(i).getInt("UID");
          mine |= (user != null) && (uid == user.getInt("UID"));
          if (fans.length() < 6)
            fans.put(person(s, uid));
        }
      int count = 0;
      for (int i = 0; i < favorites.length(); i++)
        count += favorites.getJSONObject(i).getInt("ItemID") == id ? 1 : 0;
      JSONObject info = new JSONObject().put("ID", id).put("Gid", item.getInt("Gid")).put("Title", item.getString("Title"))
        .put("Price", item.getDouble("Price")).put("Currency", new JSONObject().put("Symbol", "¥")).put("ImageUrls", item.getJSONArray("ImageUrls"))
        .put("Favorited", mine).put("FavoriteCount", count).put("FavoriteUsers", fans);
      String commentsUrl = "/weshop/item/WsCommentList.json?Type=222&ItemId=" + id + "&ShopId=" + item.getInt("ShopID");
      JSONObject comment = comments(s, r, id, false, 1, 3).put("More", new JSONObject().put("Type", 222).put("Title", "Comments").put("Url", commentsUrl));
      return ShopServer.answer(true, "").put("Title", item.getString("Title"))
        .put("OwnerShop", s.data.getJSONObject("shops").getJSONObject(String.valueOf(item.getInt("ShopID"))))
        .put("ItemInfo", info).put("ItemDetails", new JSONObject().put("Pictures", item.getJSONArray("Pictures")).put("Links", item.getJSONArray("Links")))
        .put("Comment", comment).put("BuyActionItem", item.getJSONObject("BuyAction")).put("HideCart", false);
    });
    // Adds item ItemId to the user's favourites, or with Del=1 takes it out.
    server.on("/weshop/item/WsUserFavAdd", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Please log in");
      if (item(s, r.getInt("ItemId", 0)) == null)
        return ShopServer.answer(false, "No such item");
      JSONArray favorites = s.data.getJSONArray("shopFavorites");
      int found = -1;
      for (int i = 0; i < favorites.length(); i++)
        if ((favorites.getJSONObject(i).getInt("ItemID") == r.getInt("ItemId", 0)) && (favorites.getJSONObject(i).getInt("UID") == user.getInt("UID")))
          found = i;
      boolean remove = r.get("Del", "").equals("1");
      if (remove == (found < 0))
        return ShopServer.answer(false, remove ? "Not in your favourites" : "Already in your favourites");
      if (remove)
        favorites.remove(found);
      else
        favorites.put(new JSONObject().put("ItemID", r.getInt("ItemId", 0)).put("UID", user.getInt("UID")));
      return ShopServer.answer(true, remove ? "Removed" : "Added").put("User", person(s, user.getInt("UID")));
    });
    // Page CurrentPage of an item's (Type 222, the item must exist) or a topic's comments, newest
    // first; self=1 keeps the user's.
    server.on("/weshop/item/WsCommentList", (s, r) -> (r.getInt("Type", 0) == 222) && (item(s, r.getInt("ItemId", 0)) == null)
      ? ShopServer.answer(false, "No such item")
      : comments(s, r, r.getInt("ItemId", 0), r.get("self", "").equals("1"), r.getInt("CurrentPage", 1), Math.max(1, r.getInt("PageSize", 20))));
    server.on("/weshop/item/WsCommentAdd", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Please log in");
      if (r.get("Content", "").trim().length() == 0)
        return ShopServer.answer(false, "Please write something");
      JSONArray all = s.data.getJSONArray("shopComments");
      int id = 1;
      for (int i = 0; i < all.length(); i++)
        id = Math.max(id, all.getJSONObject(i).getInt("ID") + 1);
      JSONObject author = person(s, user.getInt("UID"));
      JSONObject comment = new JSONObject().put("ID", id).put("ItemID", r.getInt("ItemId", 0) != 0 ? r.getInt("ItemId", 0) : r.getInt("itemid", 0)).put("UID", user.getInt("UID"))
        .put("Nick", author.getString("Nick")).put("HeadUrl", author.getString("HeadUrl")).put("Gender", 0).put("Content", r.get("Content", ""))
        .put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).put("ReplyTo", r.getInt("CommentId", 0)).put("ToUID", r.getInt("ToUid", 0))
        .put("ApprovalCount", 0).put("Approvals", new JSONArray()).put("Images", new JSONArray());
      all.put(comment);
      return ShopServer.answer(true, "Posted").put("Comment", shown(comment, user));
    });
    server.on("/weshop/item/WsCommentDel", (s, r) -> {
      JSONObject user = s.user(r);
      int index = comment(s, r.getInt("commentId", 0));
      if (index < 0)
        return ShopServer.answer(false, "No such comment");
      if ((user == null) || (s.data.getJSONArray("shopComments").getJSONObject(index).getInt("UID") != user.getInt("UID")))
        return ShopServer.answer(false, "You can only delete your own comments");
      s.data.getJSONArray("shopComments").remove(index);
      return ShopServer.answer(true, "Deleted");
    });
    // One like per user and comment.
    server.on("/weshop/item/WsCommentApproval", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Please log in");
      int index = comment(s, r.getInt("commentId", 0));
      if (index < 0)
        return ShopServer.answer(false, "No such comment");
      JSONObject comment = s.data.getJSONArray("shopComments").getJSONObject(index);
      JSONArray approvals = comment.getJSONArray("Approvals");
      for (int i = 0; i < approvals.length(); i++)
        if (approvals.getInt(i) == user.getInt("UID"))
          return ShopServer.answer(false, "You liked this already");
      approvals.put(user.getInt("UID"));
      comment.put("ApprovalCount", comment.getInt("ApprovalCount") + 1);
      return ShopServer.answer(true, "Thanks for the like");
    });
  }

  private static JSONObject item(ShopServer s, int id) throws Exception
  {
    JSONArray items = s.data.getJSONArray("shopItems");
    for (int i = 0; i < items.length(); i++)
      if (items.getJSONObject(i).getInt("ID") == id)
        return items.getJSONObject(i);
    return null;
  }

  private static int comment(ShopServer s, int id) throws Exception
  {
    JSONArray all = s.data.getJSONArray("shopComments");
    for (int i = 0; i < all.length(); i++)
      if (all.getJSONObject(i).getInt("ID") == id)
        return i;
    return -1;
  }

  /** A user as comments and favourites show them: an app user, else one of the shop's fans. */
  private static JSONObject person(ShopServer s, int uid) throws Exception
  {
    JSONArray users = s.data.getJSONArray("users");
    for (int i = 0; i < users.length(); i++)
      if (users.getJSONObject(i).getInt("UID") == uid)
        return new JSONObject().put("UID", uid).put("Nick", users.getJSONObject(i).getString("Name")).put("HeadUrl", "");
    JSONArray fans = s.data.getJSONArray("shopFans");
    for (int i = 0; i < fans.length(); i++)
      if (fans.getJSONObject(i).getInt("UID") == uid)
        return fans.getJSONObject(i);
    return new JSONObject().put("UID", uid).put("Nick", "").put("HeadUrl", "");
  }

  /** A comment as user sees it: deletable when it is theirs. */
  private static JSONObject shown(JSONObject comment, JSONObject user) throws Exception
  {
    return new JSONObject(comment.toString()).put("Deletable", (user != null) && (comment.getInt("UID") == user.getInt("UID")));
  }

  private static JSONObject comments(ShopServer s, ShopServer.Request r, int itemId, boolean own, int page, int size) throws Exception
  {
    JSONObject user = s.user(r);
    JSONArray all = s.data.getJSONArray("shopComments");
    JSONArray picked = new JSONArray();
    for (int i = all.length() - 1; i >= 0; i--)
    {
      JSONObject comment = all.getJSONObject(i);
      if ((comment.getInt("ItemID") == itemId) && (!own || ((user != null) && (comment.getInt("UID") == user.getInt("UID")))))
        picked.put(shown(comment, user));
    }
    int count = Math.max(1, (picked.length() + size - 1) / size);
    int index = Math.min(Math.max(1, page), count);
    JSONArray comments = new JSONArray();
    for (int i = (index - 1) * size; i < Math.min(picked.length(), index * size); i++)
      comments.put(picked.get(i));
    return ShopServer.answer(true, "").put("Comments", comments).put("PageInfo", new JSONObject().put("PageIndex", index).put("PageCount", count));
  }
}
