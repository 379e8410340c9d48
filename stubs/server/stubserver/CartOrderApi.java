// Part of the server stand-in (see ShopServer): the cart, order forms and their freight, orders,
// receiver addresses, places and payments, answered from "carts", "products", "sellers",
// "receivers", "cities", "orderCoupons", "orders" and "payments". Nothing here marks an order paid:
// that is the pay service's business.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CartOrderApi
{
  static void register(ShopServer server)
  {
    server.on("/weshop/cart/WsCartList", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Please log in first");
      JSONArray groups = new JSONArray();
      for (Map.Entry<Integer, List<JSONObject>> seller : bySeller(s, rows(s, user, "")).entrySet())
      {
        JSONArray items = new JSONArray();
        for (JSONObject row : seller.getValue())
        {
          JSONObject product = product(s, row);
          items.put(new JSONObject().put("CartItemID", row.getInt("CartItemID")).put("SellerUid", seller.getKey()).put("Title", product.getString("Title"))
            .put("Spec", product.optString("Spec")).put("Price", money(product.getString("Price"))).put("Count", row.getInt("Count")).put("Stock", product.getInt("Stock"))
            .put("ImageUrl", "http://img.shop.example/pic/item" + row.getInt("ItemID") + "_96x96")
            .put("Action", new JSONObject().put("Type", 10).put("Title", product.getString("Title")).put("Url", "http://www.shop.example/m/item/" + row.getInt("ItemID") + ".html")));
        }
        groups.put(new JSONObject().put("SellerUid", seller.getKey()).put("SellerName", seller(s, seller.getKey()).getString("Name")).put("Items", items));
      }
      return ShopServer.answer(true, "").put("CartGroups", groups);
    });
    server.on("/weshop/cart/WsCartItemUpdate", (s, r) -> {
      JSONObject row = cartRow(s, r);
      int count = r.getInt("Count", 0);
      if (row == null)
        return ShopServer.answer(false, "No such product in your cart");
      if (count <= 0)
        return ShopServer.answer(false, "The quantity must be more than 0");
      if (count > product(s, row).getInt("Stock"))
        return ShopServer.answer(false, "Only " + product(s, row).getInt("Stock") + " in stock");
      row.put("Count", count);
      return ShopServer.answer(true, "");
    });
    server.on("/weshop/cart/WsCartItemDelete", (s, r) -> {
      JSONObject row = cartRow(s, r);
      if (row == null)
        return ShopServer.answer(false, "No such product in your cart");
      remove(s.data.getJSONArray("carts"), row);
      return ShopServer.answer(true, "");
    });
    server.on("/weshop/order/WsOrderCartConfirm", (s, r) -> {
      JSONObject user = s.user(r);
      List<JSONObject> rows = (user == null) ? null : rows(s, user, r.get("cartId", ""));
      if ((rows == null) || rows.isEmpty())
        return ShopServer.answer(false, user == null ? "Please log in first" : "No such products in your cart");
      JSONArray sellers = new JSONArray();
      for (Map.Entry<Integer, List<JSONObject>> seller : bySeller(s, rows).entrySet())
      {
        JSONArray items = new JSONArray();
        for (JSONObject row : seller.getValue())
        {
          JSONObject product = product(s, row);
          double price = Double.parseDouble(product.getString("Price"));
          items.put(new JSONObject().put("Name", product.getString("Title")).put("Detail", text(price)).put("Price", text(price * row.getInt("Count")))
            .put("Quantity", new JSONObject().put("Text", "x" + row.getInt("Count")).put("Amount", String.valueOf(row.getInt("Count"))))
            .put("ExtraType", product.has("Tag") ? 1 : 0).put("ExtraText", product.optString("Tag")));
        }
        // With coupons to choose from, the first choice is none.
        JSONArray coupons = new JSONArray();
        for (JSONObject coupon : coupons(s, user, seller.getKey()))
        {
          if (coupons.length() == 0)
            coupons.put(new JSONObject().put("CouponID", 0).put("Type", 0).put("Amount", new JSONObject().put("Text", "0")));
          coupons.put(new JSONObject().put("CouponID", coupon.getInt("CouponID")).put("Type", coupon.getInt("Type"))
            .put("Amount", new JSONObject().put("Text", coupon.getString("Amount"))).put("Label", new JSONObject().put("Text", coupon.optString("Label"))));
        }
        JSONObject rules = seller(s, seller.getKey());
        JSONArray promotions = new JSONArray();
        if (Double.parseDouble(rules.getString("FreeOver")) > 0)
          promotions.put(new JSONObject().put("Text", "Free delivery over " + text(Double.parseDouble(rules.getString("FreeOver")))));
        sellers.put(new JSONObject().put("SellerUid", seller.getKey()).put("SellerName", rules.getString("Name")).put("TotalPrice", String.format("%.2f", subtotal(s, seller.getValue())))
          .put("Items", items).put("Coupons", coupons).put("Promotions", promotions));
      }
      JSONArray receivers = receivers(s, user);
      s.data.put("orderIdentities", s.data.optInt("orderIdentities") + 1);
      return ShopServer.answer(true, "").put("Title", "Confirm the order").put("OrderIdentity", "OI" + s.data.getInt("orderIdentities"))
        .put("HasAddrList", receivers.length() > 0).put("ReceiverList", receivers).put("CartItemSellerList", sellers);
    });
    server.on("/weshop/order/WsOrderCartYunfeiCalculator", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Please log in first");
      JSONArray sellers = new JSONArray();
      for (Map.Entry<Integer, List<JSONObject>> seller : bySeller(s, rows(s, user, r.get("cartId", ""))).entrySet())
      {
        String fee = freight(s, seller.getKey(), r.getInt("cityId", 0), subtotal(s, seller.getValue()));
        JSONObject yunfei = (fee == null) ? new JSONObject().put("StatusCode", 0).put("Message", "Not delivered to " + place(s, r.getInt("cityId", 0) / 10000 * 10000))
          : new JSONObject().put("StatusCode", 1).put("Message", "Delivery").put("Fee", money(fee));
        sellers.put(new JSONObject().put("SellerUid", seller.getKey()).put("Yunfei", yunfei));
      }
      return ShopServer.answer(true, "").put("CartItemSellerList", sellers);
    });
    // Makes one order per seller, takes the rows out of the cart and the coupons used.
    server.on("/weshop/order/WsOrderCartSubmit", (s, r) -> {
      JSONObject user = s.user(r);
      JSONObject receiver = (user == null) ? null : receiver(s, user, r.getInt("receiverId", 0));
      if (receiver == null)
        return ShopServer.answer(false, user == null ? "Please log in first" : "Please choose a delivery address");
      JSONArray identities = array(s, "submittedOrders");
      for (int i = 0; i < identities.length(); i++)
        if (identities.getString(i).equals(r.get("OrderIdentity", "")))
          return ShopServer.answer(false, "This order is submitted already");
      List<JSONObject> rows = rows(s, user, r.get("cartId", ""));
      if (rows.isEmpty())
        return ShopServer.answer(false, "No such products in your cart");
      int city = receiver.getInt("RegionID") / 100 * 100;
      Map<Integer, List<JSONObject>> sellers = bySeller(s, rows);
      for (int seller : sellers.keySet())
        if (freight(s, seller, city, 0) == null)
          return ShopServer.answer(false, seller(s, seller).getString("Name") + " does not deliver to " + place(s, city / 10000 * 10000));
      Map<String, String> coupons = pairs(r.get("Coupons", ""));
      Map<String, String> codes = pairs(r.get("Codes", ""));
      StringBuilder tids = new StringBuilder();
      JSONArray orders = s.data.getJSONArray("orders");
      for (Map.Entry<Integer, List<JSONObject>> seller : sellers.entrySet())
      {
        double subtotal = subtotal(s, seller.getValue());
        double pay = subtotal + Double.parseDouble(freight(s, seller.getKey(), city, subtotal));
        for (JSONObject coupon : coupons(s, user, seller.getKey()))
          if (String.valueOf(coupon.getInt("CouponID")).equals(coupons.get(String.valueOf(seller.getKey()))))
          {
            pay -= Double.parseDouble(coupon.getString("Amount"));
            remove(s.data.getJSONArray("orderCoupons"), coupon);
          }
        int tid = 5001;
        for (int i = 0; i < orders.length(); i++)
          tid = Math.max(tid, orders.getJSONObject(i).getInt("TID") + 1);
        JSONArray items = new JSONArray();
        for (JSONObject row : seller.getValue())
        {
          items.put(new JSONObject().put("ItemID", row.getInt("ItemID")).put("Title", product(s, row).getString("Title")).put("Count", row.getInt("Count")).put("Price", money(product(s, row).getString("Price"))));
          remove(s.data.getJSONArray("carts"), row);
        }
        orders.put(new JSONObject().put("TID", tid).put("UID", user.getInt("UID")).put("SellerUid", seller.getKey()).put("SellerNickName", seller(s, seller.getKey()).getString("Name"))
          .put("OrderCount", items.length()).put("RealPay", money(String.format("%.2f", Math.max(0, pay)))).put("CreateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()))
          .put("IsPaid", false).put("PaidTime", "").put("ReceiverId", receiver.getInt("ReceiverID")).put("StatusName", "Waiting for payment").put("CouponCode", codes.getOrDefault(String.valueOf(seller.getKey()), ""))
          .put("ActionItems", new JSONArray().put(payAction("Pay", String.valueOf(tid)))).put("OrderItems", items));
        tids.append(tids.length() > 0 ? "," : "").append(tid);
      }
      identities.put(r.get("OrderIdentity", ""));
      return ShopServer.answer(true, "Submitted: order " + tids).put("SubmitAction", payAction("Pay now", tids.toString()));
    });
    server.on("/weshop/order/WsOrderItem", (s, r) -> {
      JSONObject product = s.data.getJSONObject("products").optJSONObject(r.get("ItemID", ""));
      if (product == null)
        return ShopServer.answer(false, "No such product");
      return ShopServer.answer(true, "").put("ItemID", r.getInt("ItemID", 0)).put("ShopID", product.getInt("ShopID")).put("Title", product.getString("Title"))
        .put("UnitPrice", money(product.getString("Price"))).put("Quantity", Math.max(1, r.getInt("Count", 1))).put("Stock", product.getInt("Stock"));
    });
    // One product's freight to a city; a seller in the same province takes its rebate off.
    server.on("/weshop/order/WsItemYunfei", (s, r) -> {
      JSONObject product = s.data.getJSONObject("products").optJSONObject(r.get("ItemID", ""));
      if ((product == null) || (product.getInt("ShopID") != r.getInt("ShopID", 0)))
        return ShopServer.answer(false, "No such product");
      int city = r.getInt("CityID", 0);
      if (city == 0)
        return ShopServer.answer(true, "");
      String fee = freight(s, product.getInt("ShopID"), city, 0);
      if (fee == null)
        return ShopServer.answer(false, "Not delivered to " + place(s, r.getInt("ProvinceID", 0)));
      JSONObject seller = seller(s, product.getInt("ShopID"));
      JSONObject answer = ShopServer.answer(true, "").put("Fee", new JSONObject().put("Count", 1).put("Price", money(fee)));
      if ((seller.getInt("Province") == r.getInt("ProvinceID", 0)) && (Double.parseDouble(seller.getString("Rebate")) > 0))
        answer.put("Extra", new JSONObject().put("Count", 1).put("Price", money(seller.getString("Rebate"))));
      return answer;
    });
    server.on("/weshop/user/WsReceiverList", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Please log in first");
      JSONArray list = receivers(s, user);
      return ShopServer.answer(true, "").put("HasData", list.length() > 0).put("ReceiverList", list);
    });
    // Adds (ReceiverID 0) or changes one of the user's addresses; the first or a default one is the
    // only default.
    server.on("/weshop/user/WsReceiverSave", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Please log in first");
      int region = r.getInt("RegionID", 0);
      if ((region % 100 == 0) || place(s, region).isEmpty())
        return ShopServer.answer(false, "Please choose the province, city and district");
      if (r.get("Name", "").trim().isEmpty() || r.get("Phone", "").trim().isEmpty() || r.get("Street", "").trim().isEmpty())
        return ShopServer.answer(false, "Please fill in the name, phone and street");
      JSONObject receiver = receiver(s, user, r.getInt("ReceiverID", 0));
      JSONArray all = s.data.getJSONArray("receivers");
      if (receiver == null)
      {
        if (r.getInt("ReceiverID", 0) != 0)
          return ShopServer.answer(false, "No such address");
        int id = 0;
        for (int i = 0; i < all.length(); i++)
          id = Math.max(id, all.getJSONObject(i).getInt("ReceiverID"));
        receiver = new JSONObject().put("ReceiverID", id + 1).put("UID", user.getInt("UID")).put("IsDefault", receivers(s, user).length() == 0);
        all.put(receiver);
      }
      receiver.put("Name", r.get("Name", "")).put("Phone", r.get("Phone", "")).put("Street", r.get("Street", "")).put("Postcode", r.get("Postcode", "")).put("RegionID", region);
      if (r.get("IsDefault", "").equals("true"))
        for (int i = 0; i < all.length(); i++)
          if (all.getJSONObject(i).getInt("UID") == user.getInt("UID"))
            all.getJSONObject(i).put("IsDefault", all.getJSONObject(i) == receiver);
      return ShopServer.answer(true, "Saved").put("Receiver", describe(s, receiver));
    });
    // The places inside ParentID: provinces (0), a province's cities, a city's districts.
    server.on("/weshop/utility/WsCityList", (s, r) -> {
      int parent = r.getInt("ParentID", 0);
      if ((parent != 0) && place(s, parent).isEmpty())
        return ShopServer.answer(false, "No such place");
      JSONArray cities = s.data.getJSONArray("cities");
      JSONArray list = new JSONArray();
      for (int i = 0; i < cities.length(); i++)
      {
        int id = cities.getJSONObject(i).getInt("ID");
        boolean inside = (parent == 0) ? id % 10000 == 0 : (parent % 10000 == 0) ? (id / 10000 == parent / 10000) && (id % 100 == 0) && (id != parent) : (id / 100 == parent / 100) && (id != parent);
        if (inside)
          list.put(cities.getJSONObject(i));
      }
      return ShopServer.answer(true, "").put("HasChildren", list.length() > 0).put("CityList", list);
    });
    server.on("/pay/PayInfo", (s, r) -> {
      String refused = unpaid(s, r, new ArrayList<>());
      if (refused != null)
        return ShopServer.answer(false, refused);
      return ShopServer.answer(true, "").put("OnlinePay", true).put("PayTypeList", "1,2").put("TIDs", r.get("SourceID", ""));
    });
    // A payment of the orders SourceID through channel PayType, waiting for the pay service.
    server.on("/pay/PayGet", (s, r) -> {
      List<JSONObject> orders = new ArrayList<>();
      String refused = unpaid(s, r, orders);
      if ((refused == null) && (r.getInt("PayType", 0) != 1) && (r.getInt("PayType", 0) != 2))
        refused = "No such way to pay";
      if (refused != null)
        return ShopServer.answer(false, refused);
      double amount = 0;
      for (JSONObject order : orders)
        amount += Double.parseDouble(order.getJSONObject("RealPay").getString("Amount"));
      JSONArray payments = array(s, "payments");
      int id = 9001 + payments.length();
      payments.put(new JSONObject().put("PayID", id).put("OrderID", "P" + id).put("TIDs", r.get("SourceID", "")).put("PayType", r.getInt("PayType", 0)).put("Amount", String.format("%.2f", amount)).put("Paid", false));
      return ShopServer.answer(true, "").put("OrderID", "P" + id).put("PayID", String.valueOf(id));
    });
  }

  /** Why the orders of r's SourceID can't be paid by r's user, or null; they go into orders. */
  private static String unpaid(ShopServer s, ShopServer.Request r, List<JSONObject> orders) throws Exception
  {
    JSONObject user = s.user(r);
    if (user == null)
      return "Please log in first";
    orders.addAll(mine(s, user, "orders", "TID", r.get("SourceID", "")));
    if (orders.isEmpty() || (orders.size() != r.get("SourceID", "").split(",").length))
      return "No such order";
    for (JSONObject order : orders)
      if (order.getBoolean("IsPaid"))
        return "Order " + order.getInt("TID") + " is paid already";
    return null;
  }

  private static JSONObject payAction(String title, String tids) throws Exception
  {
    return new JSONObject().put("Type", 8003).put("Title", title).put("ActionID", 1).put("SourceID", tids).put("UIControl", 10010);
  }

  /** The user's objects under key whose field is one of values ("1,2"; any when empty). */
  private static List<JSONObject> mine(ShopServer s, JSONObject user, String key, String field, String values) throws Exception
  {
    List<JSONObject> list = new ArrayList<>();
    JSONArray all = s.data.getJSONArray(key);
    for (int i = 0; i < all.length(); i++)
      if ((all.getJSONObject(i).optInt("UID", -1) == user.getInt("UID")) && (values.isEmpty() || ("," + values + ",").contains("," + all.getJSONObject(i).opt(field) + ",")))
        list.add(all.getJSONObject(i));
    return list;
  }

  /** The user's cart rows, or those of ids ("1,2"; all when empty). */
  private static List<JSONObject> rows(ShopServer s, JSONObject user, String ids) throws Exception
  {
    return mine(s, user, "carts", "CartItemID", ids);
  }

  private static JSONObject cartRow(ShopServer s, ShopServer.Request r) throws Exception
  {
    List<JSONObject> rows = (s.user(r) == null) ? new ArrayList<>() : rows(s, s.user(r), r.get("CartItemID", "-"));
    return rows.isEmpty() ? null : rows.get(0);
  }

  private static Map<Integer, List<JSONObject>> bySeller(ShopServer s, List<JSONObject> rows) throws Exception
  {
    Map<Integer, List<JSONObject>> sellers = new LinkedHashMap<>();
    for (JSONObject row : rows)
      sellers.computeIfAbsent(product(s, row).getInt("ShopID"), k -> new ArrayList<>()).add(row);
    return sellers;
  }

  private static double subtotal(ShopServer s, List<JSONObject> rows) throws Exception
  {
    double total = 0;
    for (JSONObject row : rows)
      total += Double.parseDouble(product(s, row).getString("Price")) * row.getInt("Count");
    return total;
  }

  /** A seller's freight to a city for goods worth subtotal, or null when it doesn't deliver there. */
  private static String freight(ShopServer s, int seller, int city, double subtotal) throws Exception
  {
    JSONObject rules = seller(s, seller);
    JSONArray none = rules.getJSONArray("NoDelivery");
    for (int i = 0; i < none.length(); i++)
      if (none.getInt(i) == city / 10000 * 10000)
        return null;
    double freeOver = Double.parseDouble(rules.getString("FreeOver"));
    return ((freeOver > 0) && (subtotal >= freeOver)) ? "0.00" : rules.getString("Freight");
  }

  /** The user's coupons for seller, but those only offered (see CouponsApi). */
  private static List<JSONObject> coupons(ShopServer s, JSONObject user, int seller) throws Exception
  {
    List<JSONObject> list = mine(s, user, "orderCoupons", "SellerUid", String.valueOf(seller));
    list.removeIf(coupon -> coupon.optString("State").equals("offered"));
    return list;
  }

  private static JSONArray receivers(ShopServer s, JSONObject user) throws Exception
  {
    JSONArray list = new JSONArray();
    for (JSONObject receiver : mine(s, user, "receivers", "UID", ""))
      list.put(describe(s, receiver));
    return list;
  }

  private static JSONObject receiver(ShopServer s, JSONObject user, int id) throws Exception
  {
    List<JSONObject> list = mine(s, user, "receivers", "ReceiverID", String.valueOf(id));
    return list.isEmpty() ? null : list.get(0);
  }

  /** A receiver as the app reads it: with its city, its region's names and its whole address. */
  private static JSONObject describe(ShopServer s, JSONObject receiver) throws Exception
  {
    int region = receiver.getInt("RegionID");
    String names = place(s, region / 10000 * 10000) + " " + place(s, region / 100 * 100) + " " + place(s, region);
    return new JSONObject(receiver.toString()).put("CityID", region / 100 * 100).put("Region", names).put("Address", names + " " + receiver.getString("Street"));
  }

  private static String place(ShopServer s, int id) throws Exception
  {
    JSONArray cities = s.data.getJSONArray("cities");
    for (int i = 0; i < cities.length(); i++)
      if (cities.getJSONObject(i).getInt("ID") == id)
        return cities.getJSONObject(i).getString("Name");
    return "";
  }

  private static JSONObject product(ShopServer s, JSONObject row) throws Exception
  {
    return s.data.getJSONObject("products").getJSONObject(String.valueOf(row.getInt("ItemID")));
  }

  private static JSONObject seller(ShopServer s, int id) throws Exception
  {
    return s.data.getJSONObject("sellers").getJSONObject(String.valueOf(id));
  }

  private static String text(double amount)
  {
    return "¥" + String.format("%.2f", amount);
  }

  private static JSONObject money(String amount) throws Exception
  {
    return new JSONObject().put("Text", text(Double.parseDouble(amount))).put("Amount", amount);
  }

  /** "11:31,12:0" as a map. */
  private static Map<String, String> pairs(String text)
  {
    Map<String, String> map = new LinkedHashMap<>();
    for (String pair : text.split(","))
      if (pair.indexOf(':') > 0)
        map.put(pair.substring(0, pair.indexOf(':')), pair.substring(pair.indexOf(':') + 1));
    return map;
  }

  private static JSONArray array(ShopServer s, String key) throws Exception
  {
    if (!s.data.has(key))
      s.data.put(key, new JSONArray());
    return s.data.getJSONArray(key);
  }

  private static void remove(JSONArray array, JSONObject item)
  {
    for (int i = 0; i < array.length(); i++)
      if (array.opt(i) == item)
        array.remove(i);
  }
}
