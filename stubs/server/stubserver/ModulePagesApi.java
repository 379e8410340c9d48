// Part of the server stand-in (see ShopServer): module pages, their search, and form pages with
// their actions, which change the stand-in's data where the form says so.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class ModulePagesApi
{
  static void register(ShopServer server)
  {
    // A module page; a members' page asks a guest to choose something else.
    server.on("/content/Module", (s, r) -> {
      JSONObject page = s.data.getJSONObject("modulePages").optJSONObject(r.get("ID", ""));
      if (page == null)
        return new JSONObject().put("StatusInfo", ShopServer.status(false, "").put("Title", "No such page").put("HideRetry", true));
      if (page.optBoolean("NeedLogin") && ((s.user(r) == null) || s.user(r).optBoolean("Guest")))
        return new JSONObject().put("StatusInfo", ShopServer.status(false, "").put("Title", "Members only").put("Items", page.getJSONArray("Choices")));
      return new JSONObject(page.toString()).put("StatusInfo", ShopServer.status(true, ""));
    });
    // A page listing the module items whose titles hold the word searched for.
    server.on("/content/ModuleSearch", (s, r) -> {
      String word = r.get("Word", "").toLowerCase();
      JSONArray found = new JSONArray();
      JSONObject pages = s.data.getJSONObject("modulePages");
      for (java.util.Iterator<String> ids = pages.keys(); ids.hasNext();)
      {
        JSONArray modules = pages.getJSONObject(ids.next()).optJSONArray("Modules");
        for (int i = 0; (modules != null) && (i < modules.length()); i++)
        {
          JSONArray items = modules.getJSONObject(i).optJSONArray("Items");
          for (int j = 0; (items != null) && (j < items.length()); j++)
            if ((word.length() > 0) && items.getJSONObject(j).optString("Title").toLowerCase().contains(word))
              found.put(items.getJSONObject(j));
        }
      }
      JSONObject list = new JSONObject().put("Kind", 3).put("Type", 1).put("Items", found);
      return new JSONObject().put("StatusInfo", ShopServer.status(true, "")).put("Modules", new JSONArray().put(list));
    });
    // A form page, its entries showing the values the form's actions have kept.
    server.on("/content/ApiForm", (s, r) -> {
      JSONObject form = s.data.getJSONObject("forms").optJSONObject(r.get("FormID", ""));
      if (form == null)
        return new JSONObject().put("StatusInfo", ShopServer.status(false, "").put("Title", "No such form").put("HideRetry", true));
      JSONObject page = new JSONObject(form.toString()).put("StatusInfo", ShopServer.status(true, ""));
      page.remove("Actions");
      page.remove("Values");
      JSONObject values = form.optJSONObject("Values");
      JSONArray entries = page.getJSONArray("Entries");
      for (int i = 0; (values != null) && (i < entries.length()); i++)
        if (values.has(entries.getJSONObject(i).optString("Name")))
          entries.getJSONObject(i).put("Value", values.getString(entries.getJSONObject(i).optString("Name")));
      return page;
    });
    // A form's action: checks the values it requires, then keeps the values it sets and drops
    // the ones it resets.
    server.on("/content/ApiFormAction", (s, r) -> {
      JSONObject form = s.data.getJSONObject("forms").optJSONObject(r.get("FormID", ""));
      JSONObject action = (form == null) ? null : form.getJSONObject("Actions").optJSONObject(r.get("Act", ""));
      if (action == null)
        return new JSONObject().put("StatusInfo", ShopServer.status(false, "").put("Title", "No such action"));
      JSONArray required = action.optJSONArray("Require");
      for (int i = 0; (required != null) && (i < required.length()); i++)
        if (r.get(required.getString(i), "").trim().length() == 0)
        {
          String title = required.getString(i) + " is required";
          return new JSONObject().put("StatusInfo", ShopServer.status(false, title).put("Title", title).put("Items", action.optJSONArray("Choices")));
        }
      if (!form.has("Values"))
        form.put("Values", new JSONObject());
      JSONArray sets = action.optJSONArray("Sets");
      for (int i = 0; (sets != null) && (i < sets.length()); i++)
        form.getJSONObject("Values").put(sets.getString(i), r.get(sets.getString(i), ""));
      JSONArray resets = action.optJSONArray("Resets");
      for (int i = 0; (resets != null) && (i < resets.length()); i++)
        form.getJSONObject("Values").remove(resets.getString(i));
      return ShopServer.answer(true, action.optString("Message"));
    });
  }
}
