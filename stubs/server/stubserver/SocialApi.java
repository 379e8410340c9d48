// Part of the server stand-in (see ShopServer): the user centre, home pages, the friends' feed,
// profiles and posts with their replies, and the forms that follow people, like posts and post
// replies, which change the stand-in's "follows", "posts" and "replies".
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

final class SocialApi
{
  /** Rows of a page of replies or floors. */
  static final int REPLY_PAGE = 3;

  static void register(ShopServer server)
  {
    // How many of the user's orders are in each of the five states.
    server.on("/weshop/order/wsordernumber", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Please log in");
      int[] counts = new int[5];
      for (JSONObject order : each(s.data.getJSONArray("orders")))
        if (order.getInt("UID") == user.getInt("UID"))
          counts[Math.min(5, Math.max(1, order.optInt("State", order.optBoolean("IsPaid") ? 2 : 1))) - 1]++;
      return ShopServer.answer(true, "").put("Counts", new JSONArray(counts));
    });
    server.on("/weshop/user/WsUserCenter", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Please log in");
      int uid = user.getInt("UID");
      JSONArray orders = new JSONArray();
      JSONArray all = s.data.getJSONArray("orders");
      for (int i = all.length() - 1; (i >= 0) && (orders.length() < 3); i--)
        if (all.getJSONObject(i).getInt("UID") == uid)
        {
          JSONObject order = all.getJSONObject(i);
          JSONArray actions = order.optJSONArray("ActionItems");
          orders.put(new JSONObject().put("Title", "Order " + order.get("TID") + ": " + order.optString("StatusName"))
            .put("Action", (actions != null) && (actions.length() > 0) ? actions.get(0) : new JSONObject().put("Type", 232).put("Params", "FilterType=0")));
        }
      JSONArray items = new JSONArray();
      for (JSONObject item : each(s.data.getJSONArray("shopItems")))
        if ((items.length() < 3) && (item.getInt("ShopID") == 1))
          items.put(product(item));
      JSONObject line = new JSONObject().put("User", user(s, uid, uid)).put("OrderSection", new JSONObject().put("Orders", orders))
        .put("ItemSection", new JSONObject().put("Items", items).put("MoreAction", new JSONObject().put("Title", "Linen shop").put("Params", "ShopId=1")))
        .put("CouponSection", new JSONObject().put("Text", "My coupons").put("Action", new JSONObject().put("Type", 9000).put("Title", "My coupons")))
        .put("ServiceSection", new JSONObject().put("Text", "Customer service").put("Action", new JSONObject().put("Type", 10).put("Title", "Customer service").put("Url", "http://www.shop.example/m/help.html")))
        .put("StatusSection", new JSONObject().put("Text", "My points").put("Action", new JSONObject().put("Type", 4001).put("Title", "My points").put("Url", "/content/ApiForm").put("Params", "&FormID=points")));
      JSONArray features = new JSONArray().put(figure("Following", following(s, uid).size())).put(figure("Fans", fans(s, uid))).put(figure("Posts", posts(s, uid).size()));
      JSONObject me = person(s, uid);
      return ShopServer.answer(true, "").put("Title", "My centre").put("MyUID", uid).put("MyNickName", me.getString("Name")).put("MyAvatar", me.getString("Avatar"))
        .put("Features", features).put("Timeline", new JSONObject().put("Line", line));
    });
    // A user's home page: the user, their shared items and pictures (lines of type 3 and 4), their products.
    server.on("/weshop/user/WsHomePage", (s, r) -> {
      int uid = r.getInt("hpUid", 0);
      if (!person(s, uid).has("UID"))
        return ShopServer.answer(false, "No such user");
      JSONArray lines = new JSONArray();
      for (JSONObject line : lines(s, java.util.Collections.singletonList(uid)))
        if ((line.getInt("Type") == 3) || (line.getInt("Type") == 4))
          lines.put(line);
      JSONArray products = new JSONArray();
      JSONArray ids = person(s, uid).getJSONArray("Products");
      for (int i = 0; i < ids.length(); i++)
        for (JSONObject item : each(s.data.getJSONArray("shopItems")))
          if (item.getInt("ID") == ids.getInt(i))
            products.put(product(item));
      JSONObject viewer = s.user(r);
      return ShopServer.answer(true, "").put("User", user(s, uid, viewer == null ? 0 : viewer.getInt("UID"))).put("Items", lines).put("Products", products);
    });
    // Page CurrentPage of what the people the user follows did, newest first.
    server.on("/weshop/user/WsFriendDynamic", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Please log in");
      List<JSONObject> lines = lines(s, following(s, user.getInt("UID")));
      int size = Math.max(1, r.getInt("PageSize", 20));
      int count = Math.max(1, (lines.size() + size - 1) / size);
      int page = Math.min(Math.max(1, r.getInt("CurrentPage", 1)), count);
      JSONArray items = new JSONArray();
      for (int i = (page - 1) * size; i < Math.min(lines.size(), page * size); i++)
        items.put(lines.get(i));
      return ShopServer.answer(true, "").put("Items", items).put("PageInfo", new JSONObject().put("PageIndex", page).put("PageCount", count))
        .put("Range", new JSONObject().put("Start", 1).put("End", page));
    });
    // A page of a post's replies or floors (List), newest first.
    server.on("/weshop/social/WsPostList", (s, r) -> {
      int post = r.getInt("PostID", 0);
      if (post(s, post) == null)
        return ShopServer.answer(false, "No such post");
      return ShopServer.answer(true, "").put("List", replies(s, r, post, r.get("List", "reply"), r.getInt("CurrentPage", 1))).put("Page", Math.max(1, r.getInt("CurrentPage", 1)));
    });
    // The form page that follows a person, likes a post or replies to it (Kind), and its action.
    server.on("/weshop/social/WsForm", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return new JSONObject().put("StatusInfo", ShopServer.status(false, "").put("Title", "Please log in").put("Items", new JSONArray().put(new JSONObject().put("Type", 3000).put("Title", "Log in"))));
      String kind = r.get("Kind", "");
      JSONObject act = new JSONObject().put("Url", "/weshop/social/WsAct").put("Params", "&Kind=" + kind + "&UID=" + r.getInt("UID", 0) + "&PostID=" + r.getInt("PostID", 0));
      JSONArray entries = new JSONArray();
      if (kind.equals("follow"))
      {
        boolean on = following(s, user.getInt("UID")).contains(r.getInt("UID", 0));
        entries.put(new JSONObject().put("Type", 0).put("Title", person(s, r.getInt("UID", 0)).optString("Name")).put("Value", on ? "Following" : "Not followed"));
        act.put("Title", on ? "Unfollow" : "Follow");
      }
      else if (kind.equals("like"))
      {
        entries.put(new JSONObject().put("Type", 0).put("Title", "Likes").put("Value", String.valueOf(post(s, r.getInt("PostID", 0)).getJSONArray("Likes").length())));
        act.put("Title", "Like");
      }
      else
      {
        entries.put(new JSONObject().put("Type", 1).put("Name", "Text").put("Title", "Your reply"));
        act.put("Title", "Send");
      }
      return new JSONObject().put("StatusInfo", ShopServer.status(true, "")).put("Title", act.getString("Title")).put("Mode", 0).put("Entries", entries).put("Items", new JSONArray().put(act));
    });
    server.on("/weshop/social/WsAct", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Please log in");
      int uid = user.getInt("UID");
      String kind = r.get("Kind", "");
      if (kind.equals("follow"))
      {
        int to = r.getInt("UID", 0);
        if (!person(s, to).has("UID") || (to == uid))
          return ShopServer.answer(false, "You can't follow this user");
        JSONArray follows = s.data.getJSONArray("follows");
        for (int i = 0; i < follows.length(); i++)
          if ((follows.getJSONObject(i).getInt("From") == uid) && (follows.getJSONObject(i).getInt("To") == to))
          {
            follows.remove(i);
            return ShopServer.answer(true, "Unfollowed");
          }
        follows.put(new JSONObject().put("From", uid).put("To", to));
        return ShopServer.answer(true, "Following");
      }
      JSONObject post = post(s, r.getInt("PostID", 0));
      if (post == null)
        return ShopServer.answer(false, "No such post");
      if (kind.equals("like"))
      {
        for (int i = 0; i < post.getJSONArray("Likes").length(); i++)
          if (post.getJSONArray("Likes").getInt(i) == uid)
            return ShopServer.answer(false, "You like this already");
        post.getJSONArray("Likes").put(uid);
        return ShopServer.answer(true, "Liked");
      }
      if (r.get("Text", "").trim().length() == 0)
        return new JSONObject().put("StatusInfo", ShopServer.status(false, "Please write something").put("Title", "Please write something"));
      s.data.getJSONArray("replies").put(new JSONObject().put("PostID", post.getInt("ID")).put("UID", uid).put("List", "floor").put("Text", r.get("Text", "")));
      return ShopServer.answer(true, "Replied");
    });
  }

  /** A profile (Type 262; Params UID, else the user) or a post (Type 12001; ID or PostID), as ContentShow answers. */
  static JSONObject content(ShopServer s, ShopServer.Request r) throws Exception
  {
    String base = "http://" + r.host;
    JSONObject viewer = s.user(r);
    int me = viewer == null ? 0 : viewer.getInt("UID");
    if (r.getInt("Type", 0) == 262)
    {
      int uid = r.getInt("UID", me);
      if (uid == 0)
        return new JSONObject().put("StatusInfo", ShopServer.status(false, "").put("Title", "Please log in").put("Items", new JSONArray().put(new JSONObject().put("Type", 3000).put("Title", "Log in"))));
      JSONObject person = person(s, uid);
      if (!person.has("UID"))
        return new JSONObject().put("StatusInfo", ShopServer.status(false, "").put("Title", "No such user").put("HideRetry", true));
      boolean on = following(s, me).contains(uid);
      String home = jump(base, 200009, "", "&hpUid=" + uid, person.getString("Name"));
      JSONObject detail = new JSONObject().put("Avatar", person.getString("Avatar")).put("Name", person.getString("Name")).put("Vip", person.getBoolean("Vip"))
        .put("Level", person.getString("Level")).put("Badge", person.getString("Badge"))
        .put("First", stat(following(s, uid).size(), "Following", home)).put("Second", stat(fans(s, uid), "Fans", home)).put("Third", stat(posts(s, uid).size(), "Posts", home));
      JSONArray topics = new JSONArray();
      for (JSONObject post : posts(s, uid))
      {
        JSONObject topic = new JSONObject().put("AvatarUrl", person.getString("Avatar")).put("Title", text(post)).put("Subtitle", post.getString("Time"))
          .put("ExtraText", post.getString("Tag")).put("Action", new JSONObject().put("Type", 12001).put("ID", post.getInt("ID")).put("Title", text(post)));
        if (post.has("Image"))
          topic.put("ImageUrl", post.getString("Image"));
        else
          topic.put("Summary", new JSONObject().put("Label", "Replies").put("Value", text(post)).put("PrimaryCount", count(s, post.getInt("ID"), "floor")).put("SecondaryCount", post.getString("Time"))
            .put("Url", post.has("RetweetOf") ? post(s, post.getInt("RetweetOf")).optString("Image") : ""));
        topics.put(topic);
      }
      JSONObject user = new JSONObject().put("Detail", detail)
        .put("PrimaryLink", new JSONObject().put("Text", on ? "Following" : "Follow").put("Active", on).put("Url", jump(base, 4001, "/weshop/social/WsForm", "&Kind=follow&UID=" + uid, "Follow")))
        .put("SecondaryLink", new JSONObject().put("Text", "Home page").put("Active", uid != me).put("Url", home))
        .put("Section", new JSONObject().put("Items", topics).put("Link", home));
      return ShopServer.answer(true, "").put("Title", person.getString("Name")).put("User", user);
    }
    JSONObject post = post(s, r.getInt("ID", 0) != 0 ? r.getInt("ID", 0) : r.getInt("PostID", 0));
    if (post == null)
      return new JSONObject().put("StatusInfo", ShopServer.status(false, "").put("Title", "No such post").put("Items", new JSONArray().put(new JSONObject().put("Type", 241).put("Title", "Friends' activity"))));
    int id = post.getInt("ID");
    String list = "/weshop/social/WsPostList.json";
    JSONObject page = new JSONObject().put("Post", shown(s, base, post, true))
      .put("Replies", replies(s, r, id, "reply", 1)).put("Floors", replies(s, r, id, "floor", 1))
      .put("Reply", new JSONObject().put("Type", 4001).put("Title", "Reply").put("Url", "/weshop/social/WsForm").put("Params", "&Kind=reply&PostID=" + id))
      .put("Action", new JSONObject().put("Type", 4001).put("Title", "Like").put("Url", "/weshop/social/WsForm").put("Params", "&Kind=like&PostID=" + id))
      .put("Author", new JSONObject().put("Url", list).put("Params", "&PostID=" + id + "&List=reply"));
    return ShopServer.answer(true, "").put("Title", text(post)).put("Page", page);
  }

  /** A post as the app shows it; with its retweet when deep. */
  private static JSONObject shown(ShopServer s, String base, JSONObject post, boolean deep) throws Exception
  {
    JSONObject author = person(s, post.getInt("UID"));
    JSONArray blocks = new JSONArray();
    for (JSONObject block : each(post.getJSONArray("Blocks")))
    {
      JSONObject shown = new JSONObject().put("Text", block.getString("Text")).put("Type", block.optInt("Type"));
      if (block.has("UID"))
        shown.put("Target", jump(base, 262, "", "&UID=" + block.getInt("UID"), block.getString("Text")));
      if (block.has("PostID"))
        shown.put("Target", jump(base, 12001, "", "&PostID=" + block.getInt("PostID"), block.getString("Text")));
      blocks.put(shown);
    }
    JSONObject shown = new JSONObject().put("Blocks", blocks).put("Tag", post.getString("Tag"))
      .put("User", new JSONObject().put("AvatarUrl", author.getString("Avatar")).put("Name", author.getString("Name")).put("Action", new JSONObject().put("Type", 262).put("Title", author.getString("Name")).put("Params", "&UID=" + author.getInt("UID"))))
      .put("CommentCount", count(s, post.getInt("ID"), "floor")).put("ShareCount", count(s, post.getInt("ID"), "reply"));
    if (post.has("Image"))
      shown.put("Image", new JSONObject().put("Url", post.getString("Image")));
    if (deep && post.has("RetweetOf"))
      shown.put("Retweet", shown(s, base, post(s, post.getInt("RetweetOf")), false));
    return shown;
  }

  /** Page page of the post's replies or floors, newest first, with the link to the next page. */
  private static JSONObject replies(ShopServer s, ShopServer.Request r, int post, String list, int page) throws Exception
  {
    List<JSONObject> picked = new ArrayList<>();
    for (JSONObject reply : each(s.data.getJSONArray("replies")))
      if ((reply.getInt("PostID") == post) && reply.getString("List").equals(list))
        picked.add(0, reply);
    JSONArray items = new JSONArray();
    for (int i = (Math.max(1, page) - 1) * REPLY_PAGE; i < Math.min(picked.size(), Math.max(1, page) * REPLY_PAGE); i++)
      items.put(new JSONObject().put("User", new JSONObject().put("Name", person(s, picked.get(i).getInt("UID")).getString("Name")))
        .put("Blocks", new JSONArray().put(new JSONObject().put("Text", picked.get(i).getString("Text")))));
    JSONObject answer = new JSONObject().put("Items", items);
    if (page * REPLY_PAGE < picked.size())
      answer.put("Next", new JSONObject().put("Url", "/weshop/social/WsPostList.json").put("Params", "&PostID=" + post + "&List=" + list));
    return answer;
  }

  /** The lines of these people, newest first, each with its author and likes. */
  private static List<JSONObject> lines(ShopServer s, List<Integer> people) throws Exception
  {
    List<JSONObject> lines = new ArrayList<>();
    for (JSONObject line : each(s.data.getJSONArray("dynamics")))
      if (people.contains(line.getInt("UID")))
        lines.add(new JSONObject(line.toString()).put("User", user(s, line.getInt("UID"), 0)));
    lines.sort((a, b) -> b.optString("Time").compareTo(a.optString("Time")));
    return lines;
  }

  /** A user as the app's UserProfileInfo reads it, seen by viewer. */
  private static JSONObject user(ShopServer s, int uid, int viewer) throws Exception
  {
    JSONObject person = person(s, uid);
    return new JSONObject().put("UID", uid).put("Name", person.optString("Name")).put("Avatar", person.optString("Avatar"))
      .put("Following", following(s, uid).size()).put("Followers", fans(s, uid)).put("IsFollowing", following(s, viewer).contains(uid));
  }

  private static JSONObject person(ShopServer s, int uid) throws Exception
  {
    for (JSONObject person : each(s.data.getJSONArray("socialPeople")))
      if (person.getInt("UID") == uid)
        return person;
    return new JSONObject();
  }

  private static List<Integer> following(ShopServer s, int uid) throws Exception
  {
    List<Integer> people = new ArrayList<>();
    for (JSONObject follow : each(s.data.getJSONArray("follows")))
      if (follow.getInt("From") == uid)
        people.add(follow.getInt("To"));
    return people;
  }

  private static int fans(ShopServer s, int uid) throws Exception
  {
    int fans = 0;
    for (JSONObject follow : each(s.data.getJSONArray("follows")))
      fans += follow.getInt("To") == uid ? 1 : 0;
    return fans;
  }

  private static List<JSONObject> posts(ShopServer s, int uid) throws Exception
  {
    List<JSONObject> posts = new ArrayList<>();
    for (JSONObject post : each(s.data.getJSONArray("posts")))
      if (post.getInt("UID") == uid)
        posts.add(post);
    return posts;
  }

  private static JSONObject post(ShopServer s, int id) throws Exception
  {
    for (JSONObject post : each(s.data.getJSONArray("posts")))
      if (post.getInt("ID") == id)
        return post;
    return null;
  }

  private static int count(ShopServer s, int post, String list) throws Exception
  {
    int count = 0;
    for (JSONObject reply : each(s.data.getJSONArray("replies")))
      count += (reply.getInt("PostID") == post) && reply.getString("List").equals(list) ? 1 : 0;
    return count;
  }

  private static String text(JSONObject post) throws Exception
  {
    StringBuilder text = new StringBuilder();
    for (JSONObject block : each(post.getJSONArray("Blocks")))
      text.append(block.getString("Text"));
    return text.toString();
  }

  private static JSONObject product(JSONObject item) throws Exception
  {
    return new JSONObject().put("Title", item.getString("Title")).put("Images", item.getJSONArray("ImageUrls"))
      .put("Price", new JSONObject().put("Amount", String.format("%.2f", item.getDouble("Price"))).put("Text", String.format("\u00a5%.2f", item.getDouble("Price"))))
      .put("Action", new JSONObject().put("Type", 7000).put("ID", item.getInt("ID")).put("Title", item.getString("Title")));
  }

  private static JSONObject figure(String title, int value) throws Exception
  {
    return new JSONObject().put("Title", title).put("Value", String.valueOf(value));
  }

  private static JSONObject stat(int value, String label, String url) throws Exception
  {
    return new JSONObject().put("Value", value).put("Label", label).put("Url", url);
  }

  /** A jump link on the app's server (base) that opens an item of type with url and params. */
  private static String jump(String base, int type, String url, String params, String title) throws Exception
  {
    return base + "/Jump.aspx?Type=" + type + "&Url=" + URLEncoder.encode(url, "UTF-8") + "&Params=" + URLEncoder.encode(params, "UTF-8") + "&Title=" + URLEncoder.encode(title, "UTF-8");
  }

  private static List<JSONObject> each(JSONArray array) throws Exception
  {
    List<JSONObject> list = new ArrayList<>();
    for (int i = 0; i < array.length(); i++)
      list.add(array.getJSONObject(i));
    return list;
  }
}
