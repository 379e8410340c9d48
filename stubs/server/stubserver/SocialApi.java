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
          counts[Math.min(5, Math.max(1, MyOrdersApi.status(order))) - 1]++;
      return ShopServer.answer(true, "").put("Counts", new JSONArray(counts));
    });
    // The user centre: the user's last three orders, the shop's first items, the sections, figures.
    server.on("/weshop/user/WsUserCenter", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Please log in");
      int uid = user.getInt("UID");
      JSONArray orders = new JSONArray();
      List<JSONObject> all = each(s.data.getJSONArray("orders"));
      for (int i = all.size() - 1; (i >= 0) && (orders.length() < 3); i--)
        if (all.get(i).getInt("UID") == uid)
        {
          JSONArray actions = all.get(i).optJSONArray("ActionItems");
          orders.put(o("Title", "Order " + all.get(i).get("TID") + ": " + all.get(i).optString("StatusName"),
            "Action", (actions != null) && (actions.length() > 0) ? actions.get(0) : o("Type", 232, "Params", "FilterType=0")));
        }
      JSONArray items = new JSONArray();
      for (JSONObject item : each(s.data.getJSONArray("shopItems")))
        if ((items.length() < 3) && (item.getInt("ShopID") == 1))
          items.put(product(item));
      JSONObject line = o("User", user(s, uid, uid), "OrderSection", o("Orders", orders),
        "ItemSection", o("Items", items, "MoreAction", o("Title", "Linen shop", "Params", "ShopId=1")),
        "CouponSection", o("Text", "My coupons", "Action", o("Type", 9000, "Title", "My coupons")),
        "ServiceSection", o("Text", "Customer service", "Action", o("Type", 10, "Title", "Customer service", "Url", "http://www.shop.example/m/help.html")),
        "StatusSection", o("Text", "My points", "Action", o("Type", 4001, "Title", "My points", "Url", "/content/ApiForm", "Params", "&FormID=points")));
      JSONArray features = new JSONArray().put(o("Title", "Following", "Value", "" + following(s, uid).size()))
        .put(o("Title", "Fans", "Value", "" + fans(s, uid))).put(o("Title", "Posts", "Value", "" + posts(s, uid).size()));
      return ShopServer.answer(true, "").put("Title", "My centre").put("MyUID", uid).put("MyNickName", person(s, uid).optString("Name"))
        .put("MyAvatar", person(s, uid).optString("Avatar")).put("Features", features).put("Timeline", o("Line", line));
    });
    // A user's home page: the user, their lines of type 3 and 4, their products.
    server.on("/weshop/user/WsHomePage", (s, r) -> {
      int uid = r.getInt("hpUid", 0);
      if (!person(s, uid).has("UID"))
        return ShopServer.answer(false, "No such user");
      JSONArray lines = new JSONArray();
      for (JSONObject line : lines(s, java.util.Collections.singletonList(uid)))
        if ((line.getInt("Type") == 3) || (line.getInt("Type") == 4))
          lines.put(line);
      JSONArray products = new JSONArray();
      JSONArray ids = person(s, uid).has("Products") ? person(s, uid).getJSONArray("Products") : new JSONArray();
      for (int i = 0; i < ids.length(); i++)
        for (JSONObject item : each(s.data.getJSONArray("shopItems")))
          if (item.getInt("ID") == ids.getInt(i))
            products.put(product(item));
      return ShopServer.answer(true, "").put("User", user(s, uid, me(s, r))).put("Items", lines).put("Products", products);
    });
    // Page CurrentPage of what the people the user follows did, newest first.
    server.on("/weshop/user/WsFriendDynamic", (s, r) -> {
      if (s.user(r) == null)
        return ShopServer.answer(false, "Please log in");
      List<JSONObject> lines = lines(s, following(s, me(s, r)));
      int size = Math.max(1, r.getInt("PageSize", 20));
      int count = Math.max(1, (lines.size() + size - 1) / size);
      int page = Math.min(Math.max(1, r.getInt("CurrentPage", 1)), count);
      return ShopServer.answer(true, "").put("Items", new JSONArray(lines.subList((page - 1) * size, Math.min(lines.size(), page * size))))
        .put("PageInfo", o("PageIndex", page, "PageCount", count)).put("Range", o("Start", 1, "End", page));
    });
    // A page of a post's replies or floors (List), newest first.
    server.on("/weshop/social/WsPostList", (s, r) -> {
      if (post(s, r.getInt("PostID", 0)) == null)
        return ShopServer.answer(false, "No such post");
      int page = Math.max(1, r.getInt("CurrentPage", 1));
      return ShopServer.answer(true, "").put("List", replies(s, r.getInt("PostID", 0), r.get("List", "reply"), page)).put("Page", page);
    });
    // The form page that follows a person, likes a post or replies to it (Kind), with its action.
    server.on("/weshop/social/WsForm", (s, r) -> {
      if (s.user(r) == null)
        return refused("Please log in", o("Type", 3000, "Title", "Log in"));
      String kind = r.get("Kind", "");
      JSONObject act = o("Url", "/weshop/social/WsAct", "Params", "&Kind=" + kind + "&UID=" + r.getInt("UID", 0) + "&PostID=" + r.getInt("PostID", 0));
      JSONObject entry;
      if (kind.equals("follow"))
      {
        boolean on = following(s, me(s, r)).contains(r.getInt("UID", 0));
        entry = o("Type", 0, "Title", person(s, r.getInt("UID", 0)).optString("Name"), "Value", on ? "Following" : "Not followed");
        act.put("Title", on ? "Unfollow" : "Follow");
      }
      else if (kind.equals("like"))
      {
        entry = o("Type", 0, "Title", "Likes", "Value", "" + post(s, r.getInt("PostID", 0)).getJSONArray("Likes").length());
        act.put("Title", "Like");
      }
      else
      {
        entry = o("Type", 1, "Name", "Text", "Title", "Your reply");
        act.put("Title", "Send");
      }
      return o("StatusInfo", ShopServer.status(true, ""), "Title", act.getString("Title"), "Entries", new JSONArray().put(entry), "Items", new JSONArray().put(act));
    });
    server.on("/weshop/social/WsAct", (s, r) -> {
      if (s.user(r) == null)
        return ShopServer.answer(false, "Please log in");
      int uid = me(s, r);
      if (r.get("Kind", "").equals("follow"))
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
        follows.put(o("From", uid, "To", to));
        return ShopServer.answer(true, "Following");
      }
      JSONObject post = post(s, r.getInt("PostID", 0));
      if (post == null)
        return ShopServer.answer(false, "No such post");
      if (r.get("Kind", "").equals("like"))
      {
        JSONArray likes = post.getJSONArray("Likes");
        for (int i = 0; i < likes.length(); i++)
          if (likes.getInt(i) == uid)
            return ShopServer.answer(false, "You like this already");
        likes.put(uid);
        return ShopServer.answer(true, "Liked");
      }
      if (r.get("Text", "").trim().length() == 0)
        return refused("Please write something");
      s.data.getJSONArray("replies").put(o("PostID", post.getInt("ID"), "UID", uid, "List", "floor", "Text", r.get("Text", "")));
      return ShopServer.answer(true, "Replied");
    });
  }

  /** A profile (Type 262; Params UID, else the user) or a post (Type 12001; ID or PostID), as ContentShow answers. */
  static JSONObject content(ShopServer s, ShopServer.Request r) throws Exception
  {
    String base = "http://" + r.host;
    int me = me(s, r);
    if (r.getInt("Type", 0) == 262)
    {
      int uid = r.getInt("UID", me);
      JSONObject person = person(s, uid);
      if (uid == 0)
        return refused("Please log in", o("Type", 3000, "Title", "Log in"));
      if (!person.has("UID"))
        return o("StatusInfo", ShopServer.status(false, "").put("Title", "No such user").put("HideRetry", true));
      boolean on = following(s, me).contains(uid);
      String home = jump(base, 200009, "", "&hpUid=" + uid, person.getString("Name"));
      JSONObject detail = o("Avatar", person.get("Avatar"), "Name", person.get("Name"), "Vip", person.get("Vip"), "Level", person.get("Level"), "Badge", person.get("Badge"),
        "First", o("Value", following(s, uid).size(), "Label", "Following", "Url", home), "Second", o("Value", fans(s, uid), "Label", "Fans", "Url", home),
        "Third", o("Value", posts(s, uid).size(), "Label", "Posts", "Url", home));
      JSONArray topics = new JSONArray();
      for (JSONObject post : posts(s, uid))
      {
        JSONObject topic = o("AvatarUrl", person.get("Avatar"), "Title", text(post), "Subtitle", post.get("Time"), "ExtraText", post.get("Tag"),
          "Action", o("Type", 12001, "ID", post.get("ID"), "Title", text(post)));
        if (post.has("Image"))
          topic.put("ImageUrl", post.getString("Image"));
        else
          topic.put("Summary", o("Label", "Replies", "Value", text(post), "PrimaryCount", count(s, post.getInt("ID"), "floor"), "SecondaryCount", post.get("Time"),
            "Url", post.has("RetweetOf") ? post(s, post.getInt("RetweetOf")).optString("Image") : ""));
        topics.put(topic);
      }
      JSONObject user = o("Detail", detail, "Section", o("Items", topics, "Link", home),
        "PrimaryLink", o("Text", on ? "Following" : "Follow", "Active", on, "Url", jump(base, 4001, "/weshop/social/WsForm", "&Kind=follow&UID=" + uid, "Follow")),
        "SecondaryLink", o("Text", "Home page", "Active", uid != me, "Url", home));
      return ShopServer.answer(true, "").put("Title", person.getString("Name")).put("User", user);
    }
    JSONObject post = post(s, r.getInt("ID", 0) != 0 ? r.getInt("ID", 0) : r.getInt("PostID", 0));
    if (post == null)
      return refused("No such post", o("Type", 241, "Title", "Friends' activity"));
    int id = post.getInt("ID");
    JSONObject page = o("Post", shown(s, base, post, true), "Replies", replies(s, id, "reply", 1), "Floors", replies(s, id, "floor", 1),
      "Reply", o("Type", 4001, "Title", "Reply", "Url", "/weshop/social/WsForm", "Params", "&Kind=reply&PostID=" + id),
      "Action", o("Type", 4001, "Title", "Like", "Url", "/weshop/social/WsForm", "Params", "&Kind=like&PostID=" + id),
      "Author", o("Url", "/weshop/social/WsPostList.json", "Params", "&PostID=" + id + "&List=reply"));
    return ShopServer.answer(true, "").put("Title", text(post)).put("Page", page);
  }

  /** A post as the app shows it (links in its text are jump links on base); with its retweet when deep. */
  private static JSONObject shown(ShopServer s, String base, JSONObject post, boolean deep) throws Exception
  {
    JSONObject author = person(s, post.getInt("UID"));
    JSONArray blocks = new JSONArray();
    for (JSONObject block : each(post.getJSONArray("Blocks")))
      blocks.put(o("Text", block.get("Text"), "Type", block.optInt("Type"), "Target", block.has("UID") ? jump(base, 262, "", "&UID=" + block.get("UID"), "")
        : block.has("PostID") ? jump(base, 12001, "", "&PostID=" + block.get("PostID"), "") : ""));
    JSONObject shown = o("Blocks", blocks, "Tag", post.getString("Tag"), "CommentCount", count(s, post.getInt("ID"), "floor"), "ShareCount", count(s, post.getInt("ID"), "reply"));
    // A post whose author is no longer here has no user.
    if (author.has("UID"))
      shown.put("User", o("AvatarUrl", author.get("Avatar"), "Name", author.get("Name"), "Action", o("Type", 262, "Title", author.get("Name"), "Params", "&UID=" + author.get("UID"))));
    if (post.has("Image"))
      shown.put("Image", o("Url", post.getString("Image")));
    if (deep && post.has("RetweetOf"))
      shown.put("Retweet", shown(s, base, post(s, post.getInt("RetweetOf")), false));
    return shown;
  }

  /** Page page of the post's replies or floors, newest first, with the link to the next page. */
  private static JSONObject replies(ShopServer s, int post, String list, int page) throws Exception
  {
    List<JSONObject> picked = new ArrayList<>();
    for (JSONObject reply : each(s.data.getJSONArray("replies")))
      if ((reply.getInt("PostID") == post) && reply.getString("List").equals(list))
        picked.add(0, reply);
    JSONArray items = new JSONArray();
    for (int i = (page - 1) * REPLY_PAGE; i < Math.min(picked.size(), page * REPLY_PAGE); i++)
      items.put(o("User", o("Name", person(s, picked.get(i).getInt("UID")).get("Name")), "Blocks", new JSONArray().put(o("Text", picked.get(i).get("Text")))));
    JSONObject answer = o("Items", items);
    if (page * REPLY_PAGE < picked.size())
      answer.put("Next", o("Url", "/weshop/social/WsPostList.json", "Params", "&PostID=" + post + "&List=" + list));
    return answer;
  }

  /** The lines of these people, newest first, each with its author. */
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
    return o("UID", uid, "Name", person.optString("Name"), "Avatar", person.optString("Avatar"), "Following", following(s, uid).size(),
      "Followers", fans(s, uid), "IsFollowing", following(s, viewer).contains(uid));
  }

  private static int me(ShopServer s, ShopServer.Request r) throws Exception
  {
    JSONObject user = s.user(r);
    return user == null ? 0 : user.getInt("UID");
  }

  private static JSONObject person(ShopServer s, int uid) throws Exception
  {
    for (JSONObject person : each(s.data.getJSONArray("socialPeople")))
      if (person.getInt("UID") == uid)
        return person;
    // A user who has no social profile yet: their account.
    for (JSONObject person : each(s.data.getJSONArray("users")))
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
    double price = item.getDouble("Price");
    return o("Title", item.get("Title"), "Images", item.get("ImageUrls"), "Price", o("Amount", String.format("%.2f", price), "Text", String.format("\u00a5%.2f", price)),
      "Action", o("Type", 7000, "ID", item.get("ID"), "Title", item.get("Title")));
  }

  /** A refusal with its title and the items it offers. */
  private static JSONObject refused(String title, Object... items) throws Exception
  {
    return o("StatusInfo", ShopServer.status(false, title).put("Title", title).put("Items", new JSONArray(java.util.Arrays.asList(items))));
  }

  /** A jump link on the app's server (base) that opens an item of type with url and params. */
  private static String jump(String base, int type, String url, String params, String title) throws Exception
  {
    return base + "/Jump.aspx?Type=" + type + "&Url=" + URLEncoder.encode(url, "UTF-8") + "&Params=" + URLEncoder.encode(params, "UTF-8") + "&Title=" + URLEncoder.encode(title, "UTF-8");
  }

  /** An object of these keys and values. */
  private static JSONObject o(Object... pairs) throws Exception
  {
    JSONObject object = new JSONObject();
    for (int i = 0; i < pairs.length; i += 2)
      object.put((String)pairs[i], pairs[i + 1]);
    return object;
  }

  private static List<JSONObject> each(JSONArray array) throws Exception
  {
    List<JSONObject> list = new ArrayList<>();
    for (int i = 0; i < array.length(); i++)
      list.add(array.getJSONObject(i));
    return list;
  }
}
