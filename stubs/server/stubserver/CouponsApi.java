// Part of the server stand-in (see ShopServer): the user's coupons. They are the "orderCoupons" that
// the order forms offer too; those with "State": "offered" wait to be accepted or rejected and no
// order form offers them. A code of "couponCodes" adds its coupon once.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class CouponsApi
{
  static void register(ShopServer server)
  {
    // ft=-2: all of the user's coupons, the offered ones last. Else page CurrentPage (of PageSize)
    // of the accepted ones, the offered ones coming with the first page as ExtraCoupons.
    server.on("/weshop/coupon/wsusercouponlist", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Please log in first");
      JSONArray accepted = new JSONArray();
      JSONArray offered = new JSONArray();
      JSONArray all = s.data.getJSONArray("orderCoupons");
      for (int i = 0; i < all.length(); i++)
        if (all.getJSONObject(i).optInt("UID", -1) == user.getInt("UID"))
          (offered(all.getJSONObject(i)) ? offered : accepted).put(describe(s, all.getJSONObject(i)));
      if (r.get("ft", "").equals("-2"))
      {
        for (int i = 0; i < offered.length(); i++)
          accepted.put(offered.get(i));
        return ShopServer.answer(true, "").put("Coupons", accepted);
      }
      int size = Math.max(1, r.getInt("PageSize", 20));
      int count = Math.max(1, (accepted.length() + size - 1) / size);
      int page = Math.min(Math.max(1, r.getInt("CurrentPage", 1)), count);
      JSONArray rows = new JSONArray();
      for (int i = (page - 1) * size; i < Math.min(accepted.length(), page * size); i++)
        rows.put(accepted.get(i));
      JSONObject answer = ShopServer.answer(true, "").put("Coupons", rows).put("PageInfo", new JSONObject().put("PageIndex", page).put("PageCount", count));
      return (page == 1) ? answer.put("ExtraCoupons", offered) : answer;
    });
    server.on("/weshop/coupon/WsAcceptCoupon", (s, r) -> {
      JSONObject coupon = offer(s, r);
      if (coupon == null)
        return ShopServer.answer(false, "No such coupon offered to you");
      coupon.put("State", "accepted");
      return ShopServer.answer(true, "Accepted");
    });
    server.on("/weshop/coupon/WsRejectCoupon", (s, r) -> {
      JSONObject coupon = offer(s, r);
      if (coupon == null)
        return ShopServer.answer(false, "No such coupon offered to you");
      JSONArray all = s.data.getJSONArray("orderCoupons");
      for (int i = 0; i < all.length(); i++)
        if (all.opt(i) == coupon)
          all.remove(i);
      return ShopServer.answer(true, "Rejected");
    });
    server.on("/weshop/coupon/WsDrawCoupon", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Please log in first");
      JSONArray codes = s.data.getJSONArray("couponCodes");
      JSONObject code = null;
      for (int i = 0; i < codes.length(); i++)
        if (codes.getJSONObject(i).getString("Code").equals(r.get("key", "")))
          code = codes.getJSONObject(i);
      if (code == null)
        return ShopServer.answer(false, "There is no coupon with this code");
      if (code.optBoolean("Used"))
        return ShopServer.answer(false, "This code has been used");
      code.put("Used", true);
      JSONArray all = s.data.getJSONArray("orderCoupons");
      int id = 0;
      for (int i = 0; i < all.length(); i++)
        id = Math.max(id, all.getJSONObject(i).getInt("CouponID"));
      JSONObject coupon = new JSONObject(code.getJSONObject("Coupon").toString()).put("CouponID", id + 1).put("UID", user.getInt("UID"));
      all.put(coupon);
      return ShopServer.answer(true, "").put("Coupon", describe(s, coupon));
    });
  }

  private static boolean offered(JSONObject coupon)
  {
    return coupon.optString("State").equals("offered");
  }

  /** The coupon logId offered to r's user, or null. */
  private static JSONObject offer(ShopServer s, ShopServer.Request r) throws Exception
  {
    JSONObject user = s.user(r);
    JSONArray all = s.data.getJSONArray("orderCoupons");
    for (int i = 0; (user != null) && (i < all.length()); i++)
    {
      JSONObject coupon = all.getJSONObject(i);
      if ((coupon.optInt("UID", -1) == user.getInt("UID")) && (coupon.getInt("CouponID") == r.getInt("logId", -1)) && offered(coupon))
        return coupon;
    }
    return null;
  }

  /**
   * A coupon as the list shows it: an offered one with its id (to accept or reject it), an accepted
   * one with 0; its price only when it has an amount; a seller's coupon opens the order of the cart.
   */
  private static JSONObject describe(ShopServer s, JSONObject coupon) throws Exception
  {
    int sellerUid = coupon.optInt("SellerUid", 0);
    String seller = (sellerUid > 0) ? s.data.getJSONObject("sellers").getJSONObject(String.valueOf(sellerUid)).getString("Name") : "";
    String amount = coupon.optString("Amount", "0");
    JSONObject item = new JSONObject().put("CouponID", offered(coupon) ? coupon.getInt("CouponID") : 0).put("Type", coupon.getInt("Type"))
      .put("Name", coupon.optString("Name", seller + " coupon"))
      .put("LimitedPeriod", coupon.has("EndDate")).put("StartDate", coupon.optString("StartDate")).put("EndDate", coupon.optString("EndDate"))
      .put("UsedCount", coupon.optInt("UsedCount", 0)).put("TotalCount", coupon.optInt("TotalCount", 1))
      .put("StatusText", offered(coupon) ? "Offered by " + (seller.isEmpty() ? "the shop" : seller) : "Yours");
    if (coupon.has("Amount"))
      item.put("Price", new JSONObject().put("Text", "¥" + String.format("%.2f", Double.parseDouble(amount))).put("Amount", amount));
    if (coupon.optString("Label").length() > 0)
      item.put("Condition", new JSONObject().put("Description", coupon.getString("Label")));
    if (sellerUid > 0)
      item.put("Action", new JSONObject().put("Type", 8001).put("Title", "Use it: order from " + seller));
    return item;
  }
}
