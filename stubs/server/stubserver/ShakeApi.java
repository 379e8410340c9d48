// Part of the server stand-in (see ShopServer): the shake screen's answers.
package stubserver;

import org.json.JSONArray;

final class ShakeApi
{
  static void register(ShopServer server)
  {
    // Each shake brings up the next of the shake items, the first again after the last.
    server.on("/content/Shake", (s, r) -> {
      JSONArray items = s.data.getJSONArray("shakeItems");
      if (items.length() == 0)
        return ShopServer.answer(false, "Nothing to shake up");
      int next = s.data.optInt("shakeNext", 0) % items.length();
      s.data.put("shakeNext", next + 1);
      return ShopServer.answer(true, "").put("Items", new JSONArray().put(items.get(next)));
    });
  }
}
