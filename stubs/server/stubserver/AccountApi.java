// Part of the server stand-in (see ShopServer): accounts (log in, register, change name or
// password, log in by phone with an SMS code, log out), the update check, the check for new content
// and the push-token bind, answered from the "users" and the other account data.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class AccountApi
{
  static void register(ShopServer server)
  {
    server.on("/passport/UserLogin", (s, r) -> {
      JSONObject user = find(s, "Name", r.get("u", ""));
      if ((user == null) || !password(user, r.get("p", "")))
        return ShopServer.answer(false, "Wrong user name or password");
      return ShopServer.answer(true, "Welcome, " + user.optString("Name")).put("LoginStr", user.optString("LoginStr"));
    });
    server.on("/passport/UserReg", (s, r) -> {
      String name = r.get("UserName", "");
      if (name.length() == 0 || r.get("PassWord", "").length() == 0)
        return ShopServer.answer(false, "Please enter a user name and a password");
      if (find(s, "Name", name) != null)
        return ShopServer.answer(false, "The user name " + name + " is taken");
      JSONObject user = newUser(s, name).put("Password", r.get("PassWord", "")).put("Phone", r.get("UserPhone", "")).put("Email", r.get("UserEmail", ""));
      return ShopServer.answer(true, "Welcome, " + name).put("LoginStr", user.getString("LoginStr"));
    });
    server.on("/passport/UserNameEdit", (s, r) -> {
      JSONObject user = s.user(r);
      String name = r.get("NewUserName", "");
      if (user == null)
        return ShopServer.answer(false, "Please log in first");
      if (!password(user, r.get("PassWord", "")))
        return ShopServer.answer(false, "Wrong password");
      if (name.length() == 0)
        return ShopServer.answer(false, "Please enter a new user name");
      if (find(s, "Name", name) != null)
        return ShopServer.answer(false, "The user name " + name + " is taken");
      user.put("Name", name);
      return ShopServer.answer(true, "Your user name is now " + name).put("LoginStr", user.getString("LoginStr"));
    });
    server.on("/passport/UserPswEdit", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Please log in first");
      if (!password(user, r.get("OldPassWord", "")))
        return ShopServer.answer(false, "Wrong password");
      if (r.get("NewPassWord", "").length() == 0)
        return ShopServer.answer(false, "Please enter a new password");
      user.put("Password", r.get("NewPassWord", ""));
      return ShopServer.answer(true, "Your password is changed");
    });
    // The code sent to a phone is kept under "phoneCodes" until it logs in.
    server.on("/weshop/login/WsUserLoginSendPhoneCode", (s, r) -> {
      String phone = r.get("phone", "");
      if (!phone.matches("\\d{11}"))
        return ShopServer.answer(false, "Not a phone number: " + phone);
      String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
      object(s, "phoneCodes").put(phone, code);
      return ShopServer.answer(true, "The code is on its way");
    });
    // The right code logs the phone's user (a new one for a new phone) in on the request's login string.
    server.on("/weshop/login/WsUserLoginByPhone", (s, r) -> {
      String phone = r.get("phone", "");
      if ((phone.length() == 0) || !r.get("code", "").equals(object(s, "phoneCodes").optString(phone, null)))
        return ShopServer.answer(false, "Wrong code");
      object(s, "phoneCodes").remove(phone);
      JSONObject user = find(s, "Phone", phone);
      boolean known = user != null;
      if (!known)
        user = newUser(s, phone).put("Phone", phone);
      String login = r.get("LoginStr", "");
      if (login.length() > 0)
      {
        JSONObject other = s.user(r);
        if (other != null)
          other.put("LoginStr", "");
        user.put("LoginStr", login);
      }
      JSONObject links = object(s, "snsLogin");
      return ShopServer.answer(true, "Welcome, " + user.optString("Name")).put("IsWeshopUser", known)
        .put("SnsLoginWeibo", links.optString("Weibo")).put("SnsLoginQQT", links.optString("QQT"));
    });
    // Logging out ends the session: the user's login string changes, so the old one names nobody.
    server.on("/weshop/login/WsUserLogout", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Not logged in");
      user.put("LoginStr", "user-" + user.optInt("UID") + "-" + Long.toHexString(System.nanoTime()));
      return ShopServer.answer(true, "Logged out");
    });
    server.on("/utility/Update", (s, r) -> {
      JSONObject update = s.data.optJSONObject("appUpdate");
      if (update == null)
        return ShopServer.answer(false, "You have the latest version");
      return new JSONObject(update.toString()).put("StatusInfo", ShopServer.status(true, ""));
    });
    // Content newer than LastID: how many, the newest one, and the newest id.
    server.on("/content/NewCheck", (s, r) -> {
      long last = Long.parseLong(r.get("LastID", "0"));
      JSONArray items = s.data.optJSONArray("newContent");
      JSONObject newest = null;
      int count = 0;
      for (int i = 0; (items != null) && (i < items.length()); i++)
      {
        JSONObject item = items.getJSONObject(i);
        if (item.getLong("ID") <= last)
          continue;
        count++;
        if ((newest == null) || (item.getLong("ID") > newest.getLong("ID")))
          newest = item;
      }
      JSONObject answer = ShopServer.answer(true, "").put("NewCount", count).put("LastID", String.valueOf(newest == null ? last : newest.getLong("ID")));
      if (newest != null)
        answer.put("Content", newest.optString("Content")).put("ZhuiType", newest.optInt("ZhuiType")).put("ZhuiID", newest.optInt("ZhuiID"));
      return answer;
    });
    // Push tokens and the login string each was bound with, under "pushTokens".
    server.on("/apns/Bind", (s, r) -> {
      String token = r.get("TOKEN", "");
      if (token.length() == 0)
        return ShopServer.answer(false, "No token");
      object(s, "pushTokens").put(token, r.get("LoginStr", ""));
      return ShopServer.answer(true, "");
    });
  }

  private static JSONObject find(ShopServer s, String key, String value) throws Exception
  {
    JSONArray users = s.data.getJSONArray("users");
    for (int i = 0; i < users.length(); i++)
      if (users.getJSONObject(i).optString(key).equals(value))
        return users.getJSONObject(i);
    return null;
  }

  private static JSONObject newUser(ShopServer s, String name) throws Exception
  {
    JSONArray users = s.data.getJSONArray("users");
    int uid = 1000 + users.length();
    JSONObject user = new JSONObject().put("UID", uid).put("Name", name).put("LoginStr", "user-" + uid + "-" + Long.toHexString(System.nanoTime()));
    users.put(user);
    return user;
  }

  /** The data's object under key, made when missing. */
  private static JSONObject object(ShopServer s, String key) throws Exception
  {
    if (!s.data.has(key))
      s.data.put(key, new JSONObject());
    return s.data.getJSONObject(key);
  }

  /** Whether given is the user's password; a user without one (a guest, a phone login) has none to give. */
  private static boolean password(JSONObject user, String given)
  {
    return (user.optString("Password").length() > 0) && user.optString("Password").equals(given);
  }
}
