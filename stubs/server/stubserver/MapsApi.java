// Part of the server stand-in (see ShopServer): the shops around a position (their distances
// computed from it, narrowed by place and name, paged), a nearby shop's details, and map pictures.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class MapsApi
{
  static void register(ShopServer server)
  {
    // The shops nearest to Lat,Lng first; CityID narrows them to a place (a province or city holds
    // the places under it, 0 is anywhere), Keyword to the names that hold it.
    server.on("/weshop/shop/WsShopAround", (s, r) -> {
      int place = r.getInt("CityID", 0);
      if ((place != 0) && !known(s, place))
        return ShopServer.answer(false, "No such place");
      double lat = Double.parseDouble(r.get("Lat", "0"));
      double lng = Double.parseDouble(r.get("Lng", "0"));
      String keyword = r.get("Keyword", "").toLowerCase();
      JSONArray shops = s.data.getJSONArray("aroundShops");
      List<JSONObject> found = new ArrayList<>();
      for (int i = 0; i < shops.length(); i++)
      {
        JSONObject shop = shops.getJSONObject(i);
        if (inside(place, shop.getInt("CityID")) && shop.getString("Name").toLowerCase().contains(keyword))
          found.add(new JSONObject().put("ID", shop.getInt("ID")).put("Name", shop.getString("Name")).put("Logo", shop.optString("Logo"))
            .put("Hours", shop.optString("Hours")).put("DiscountType", shop.optInt("DiscountType")).put("Meters", meters(lat, lng, shop.getDouble("Lat"), shop.getDouble("Lng"))));
      }
      found.sort((a, b) -> Double.compare(a.optDouble("Meters"), b.optDouble("Meters")));
      int size = r.getInt("PageSize", 0) > 0 ? r.getInt("PageSize", 0) : 10;
      int count = Math.max(1, (found.size() + size - 1) / size);
      int index = Math.min(Math.max(1, r.getInt("CurrentPage", 1)), count);
      JSONArray page = new JSONArray();
      for (int i = (index - 1) * size; i < Math.min(found.size(), index * size); i++)
      {
        double meters = (Double)found.get(i).remove("Meters");
        page.put(found.get(i).put("Distance", meters < 1000 ? Math.round(meters) + " m" : String.format("%.1f km", meters / 1000)));
      }
      // Nothing found: no pages to tell of.
      return ShopServer.answer(true, "").put("Info", found.size() + " shops nearby").put("Items", page)
        .putOpt("PageInfo", found.isEmpty() ? null : new JSONObject().put("PageIndex", index).put("PageCount", count));
    });
    server.on("/weshop/shop/WsShopAroundDetail", (s, r) -> {
      JSONArray shops = s.data.getJSONArray("aroundShops");
      for (int i = 0; i < shops.length(); i++)
      {
        JSONObject shop = shops.getJSONObject(i);
        if (shop.getInt("ID") == r.getInt("ID", 0))
          return ShopServer.answer(true, "").put("Name", shop.getString("Name")).put("ImageUrl", shop.optString("Logo")).put("OpenHours", shop.optString("Hours"))
            .put("Description", shop.optString("Description")).put("Address", shop.optString("Address")).put("Phone", shop.optString("Phone"))
            .put("WebUrl", shop.optString("WebUrl")).put("Subtitle", shop.optString("Subtitle")).put("DiscountType", shop.optInt("DiscountType"));
      }
      return ShopServer.answer(false, "No such shop");
    });
    // A map picture, W x H (320 x 180 when unset), its colour taken from the centre, zoom and mark.
    server.on("/utility/StaticMap", (s, r) -> ShopServer.png(r.getInt("W", 320), r.getInt("H", 180), r.get("Center", "") + r.get("Zoom", "") + r.get("Marker", "")));
  }

  private static boolean known(ShopServer s, int place) throws Exception
  {
    JSONArray cities = s.data.getJSONArray("cities");
    for (int i = 0; i < cities.length(); i++)
      if (cities.getJSONObject(i).getInt("ID") == place)
        return true;
    return false;
  }

  private static boolean inside(int place, int city)
  {
    if (place == 0)
      return true;
    if (place % 10000 == 0)
      return city / 10000 == place / 10000;
    if (place % 100 == 0)
      return city / 100 == place / 100;
    return city == place;
  }

  /** The distance in metres between two positions on the earth. */
  private static double meters(double lat1, double lng1, double lat2, double lng2)
  {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLng = Math.toRadians(lng2 - lng1);
    double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
    return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }
}
