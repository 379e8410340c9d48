// Part of the server stand-in (see ShopServer): the user's orders as the order list, the detail,
// the parcels and the evaluation see them, answered from "orders" (an order's "Status": 1 waiting
// for payment, 3 shipped, 5 received, 6 finished, 7 cancelled; without one, 3 once paid, else 1),
// "parcels", "uploadedPics" and "actionRequests"; what the user does to an order changes its state.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class MyOrdersApi
{
  private static final String[] STATUS_NAMES = {"", "Waiting for payment", "", "Shipped", "", "Received", "Finished", "Cancelled"};

  static void register(ShopServer server)
  {
    // The whole item that an item of only a type and params opens.
    server.on("/content/ActionRequest", (s, r) -> {
      String params = r.get("Params", "").replaceFirst("^&", "");
      JSONObject known = s.data.getJSONObject("actionRequests").optJSONObject(r.get("Type", ""));
      JSONObject item = new JSONObject().put("Type", r.getInt("Type", 0)).put("Params", r.get("Params", ""));
      if (known != null)
        item.put("Title", known.getString("Title")).put("Url", "http://" + r.host + known.getString("Path") + "?" + params);
      return new JSONObject().put("StatusInfo", ShopServer.status(true, "").put("Items", new JSONArray().put(item)));
    });
    // A page of the user's orders, newest first: all of them (FilterType 0) or those in one state.
    server.on("/weshop/order/WsOrderList", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Please log in first");
      List<JSONObject> mine = new ArrayList<>();
      JSONArray all = s.data.getJSONArray("orders");
      for (int i = all.length() - 1; i >= 0; i--)
      {
        JSONObject order = all.getJSONObject(i);
        if ((order.getInt("UID") == user.getInt("UID")) && ((r.getInt("FilterType", 0) == 0) || (r.getInt("FilterType", 0) == status(order))))
          mine.add(order);
      }
      mine.sort((a, b) -> b.optInt("TID") - a.optInt("TID"));
      int size = Math.max(1, r.getInt("PageSize", 20));
      int page = Math.max(1, r.getInt("CurrentPage", 1));
      JSONArray orders = new JSONArray();
      for (int i = (page - 1) * size; (i < page * size) && (i < mine.size()); i++)
        orders.put(shown(s, r, mine.get(i)));
      return ShopServer.answer(true, "").put("Orders", orders).put("PageInfo", new JSONObject().put("PageIndex", page).put("PageCount", Math.max(1, (mine.size() + size - 1) / size)));
    });
    // One order: its goods rows, then the summary row, with the receiver and the total.
    server.on("/weshop/order/WsOrderDetail", (s, r) -> {
      JSONObject order = order(s, r);
      if (order == null)
        return ShopServer.answer(false, "No such order");
      JSONObject shown = shown(s, r, order);
      JSONArray items = new JSONArray(shown.getJSONArray("OrderItems").toString()).put(new JSONObject());
      JSONObject receiver = new JSONObject();
      JSONArray receivers = s.data.getJSONArray("receivers");
      for (int i = 0; i < receivers.length(); i++)
        if (receivers.getJSONObject(i).getInt("ReceiverID") == order.optInt("ReceiverId"))
          receiver = receivers.getJSONObject(i);
      return ShopServer.answer(true, "").put("Order", shown).put("Items", items)
        .put("Receiver", new JSONObject().put("Name", receiver.optString("Name")).put("Phone", receiver.optString("Phone")).put("Address", receiver.optString("Street")))
        .put("Totals", new JSONObject().put("Label", order.getBoolean("IsPaid") ? "Paid" : "To pay").put("Value", order.getJSONObject("RealPay").getString("Text")));
    });
    // A sent order's parcels and the traces of one (ParcelID, or the first), newest first.
    server.on("/weshop/order/WsOrderLogistic", (s, r) -> {
      JSONObject order = order(s, r);
      if (order == null)
        return ShopServer.answer(false, "No such order");
      JSONArray parcels = new JSONArray();
      JSONArray traces = null;
      JSONArray all = s.data.getJSONArray("parcels");
      for (int i = 0; i < all.length(); i++)
      {
        JSONObject parcel = all.getJSONObject(i);
        if (parcel.getInt("TID") != order.getInt("TID"))
          continue;
        parcels.put(new JSONObject().put("Type", 11002).put("Title", parcel.getString("Company") + " " + parcel.getString("Number"))
          .put("Params", "OID=" + order.getInt("TID") + "&ParcelID=" + parcel.getInt("ParcelID")));
        if ((traces == null) || (parcel.getInt("ParcelID") == r.getInt("ParcelID", 0)))
          traces = parcel.getJSONArray("Traces");
      }
      if (traces == null)
        return ShopServer.answer(false, "Nothing of this order is sent yet");
      List<JSONObject> sorted = new ArrayList<>();
      for (int i = 0; i < traces.length(); i++)
        sorted.add(traces.getJSONObject(i));
      sorted.sort((a, b) -> b.optString("Time").compareTo(a.optString("Time")));
      return ShopServer.answer(true, "").put("Data", new JSONObject().put("Parcels", parcels).put("Traces", new JSONArray(sorted)));
    });
    server.on("/weshop/order/WsOrderCancel", (s, r) -> change(s, r, 1, 7, "The order is cancelled", null));
    server.on("/weshop/order/WsOrderReceive", (s, r) -> {
      JSONObject order = order(s, r);
      JSONObject done = (order == null) ? null : new JSONObject().put("Type", 11003).put("Title", "Order " + order.getInt("TID") + " received").put("ID", order.getInt("SellerUid"));
      return change(s, r, 3, 5, "Thank you for confirming the receipt", done);
    });
    // The evaluation of a received order: its text and the user's uploaded pictures PicIds ("1,2,").
    server.on("/weshop/order/WsOrderFinish", (s, r) -> {
      JSONObject user = s.user(r);
      JSONArray pics = new JSONArray();
      for (String id : r.get("PicIds", "").split(","))
        if (!id.isEmpty())
        {
          JSONObject pic = find(s.data.getJSONArray("uploadedPics"), "ID", Integer.parseInt(id));
          if ((pic == null) || (user == null) || (pic.getInt("UID") != user.getInt("UID")))
            return ShopServer.answer(false, "No such picture: " + id);
          pics.put(pic.getInt("ID"));
        }
      if (r.get("msg", "").trim().isEmpty())
        return ShopServer.answer(false, "Please write your evaluation");
      JSONObject answer = change(s, r, 5, 6, "Thank you for your evaluation", null);
      if (answer.getJSONObject("StatusInfo").getBoolean("Success"))
        order(s, r).put("Evaluation", new JSONObject().put("Text", r.get("msg", "")).put("PicIds", pics));
      return answer;
    });
    // A picture upload (multipart/form-data): each file is stored and its id answered.
    server.on("/api/PicUpload", (s, r) -> {
      JSONObject user = s.user(r);
      if (user == null)
        return ShopServer.answer(false, "Please log in first");
      String body = new String(r.body, "ISO-8859-1");
      String boundary = body.substring(0, Math.max(0, body.indexOf("\r\n")));
      JSONArray stored = s.data.getJSONArray("uploadedPics");
      JSONArray pics = new JSONArray();
      for (String part : boundary.isEmpty() ? new String[0] : body.split(java.util.regex.Pattern.quote(boundary)))
      {
        int start = part.indexOf("\r\n\r\n");
        if ((start < 0) || !part.contains("filename="))
          continue;
        byte[] data = part.substring(start + 4, part.length() - 2).getBytes("ISO-8859-1");
        if (data.length == 0)
          return ShopServer.answer(false, "The picture is empty");
        int id = stored.length() + 1;
        stored.put(new JSONObject().put("ID", id).put("UID", user.getInt("UID")).put("Size", data.length).put("Data", Base64.getEncoder().encodeToString(data)));
        pics.put(new JSONObject().put("ID", id));
      }
      if (pics.length() == 0)
        return ShopServer.answer(false, "No picture was sent");
      return ShopServer.answer(true, "").put("Pics", pics);
    });
  }

  static int status(JSONObject order)
  {
    return order.has("Status") ? order.optInt("Status") : order.optBoolean("IsPaid") ? 3 : 1;
  }

  /** The user's order OID, or null. */
  private static JSONObject order(ShopServer s, ShopServer.Request r) throws Exception
  {
    JSONObject user = s.user(r);
    JSONObject order = find(s.data.getJSONArray("orders"), "TID", r.getInt("OID", 0));
    return ((user == null) || (order == null) || (order.getInt("UID") != user.getInt("UID"))) ? null : order;
  }

  private static JSONObject find(JSONArray array, String key, int value)
  {
    for (int i = 0; i < array.length(); i++)
      if (array.optJSONObject(i).optInt(key, -1) == value)
        return array.optJSONObject(i);
    return null;
  }

  /** Moves the user's order OID from state from to state to; next is the item its answer offers. */
  private static JSONObject change(ShopServer s, ShopServer.Request r, int from, int to, String message, JSONObject next) throws Exception
  {
    JSONObject order = order(s, r);
    if (order == null)
      return ShopServer.answer(false, "No such order");
    if (status(order) != from)
      return ShopServer.answer(false, "Order " + order.getInt("TID") + " is " + STATUS_NAMES[status(order)].toLowerCase());
    order.put("Status", to);
    JSONObject status = ShopServer.status(true, message);
    if (next != null)
      status.put("Items", new JSONArray().put(next));
    return new JSONObject().put("StatusInfo", status);
  }

  private static JSONObject action(int type, String title, String key, String value) throws Exception
  {
    return new JSONObject().put("Type", type).put("Title", title).put(key, value);
  }

  /** An order as the app reads it: its state's name and actions, its goods rows and its detail. */
  private static JSONObject shown(ShopServer s, ShopServer.Request r, JSONObject order) throws Exception
  {
    int tid = order.getInt("TID");
    int status = status(order);
    String host = "http://" + r.host + "/weshop/order/";
    JSONArray actions = new JSONArray();
    if (status == 1)
      actions.put(action(8003, "Pay", "SourceID", String.valueOf(tid)).put("ActionID", 1).put("UIControl", 10010)).put(action(11005, "Cancel the order", "Url", host + "WsOrderCancel.json?OID=" + tid));
    else if (status == 3)
      actions.put(action(11002, "Track the parcels", "Params", "OID=" + tid)).put(action(11005, "Confirm the receipt", "Url", host + "WsOrderReceive.json?OID=" + tid));
    else if (status == 5)
      actions.put(action(11004, "Evaluate", "Params", "OID=" + tid));
    JSONObject evaluation = order.optJSONObject("Evaluation");
    JSONArray items = new JSONArray();
    JSONArray given = order.getJSONArray("OrderItems");
    for (int i = 0; i < given.length(); i++)
    {
      JSONObject item = new JSONObject(given.getJSONObject(i).toString());
      int id = item.getInt("ItemID");
      JSONObject product = s.data.getJSONObject("products").optJSONObject(String.valueOf(id));
      item.put("OID", tid).put("ImageUrl", "http://img.shop.example/pic/item" + id + "_96x96").put("Subtitle", product == null ? "" : product.optString("Spec"))
        .put("Detail", new JSONObject().put("Type", 10).put("Title", item.getString("Title")).put("Url", "http://www.shop.example/m/item/" + id + ".html"))
        .put("ActionItems", new JSONArray().put(action(8002, "Buy again", "Params", "ItemID=" + id + "&Count=1")));
      if (evaluation != null)
      {
        item.put("Tag", "Evaluated").put("Subtitle", evaluation.getString("Text") + " (" + evaluation.getJSONArray("PicIds").length() + " pictures)");
        item.getJSONArray("ActionItems").put(action(11004, "Add a comment", "Params", "OID=" + tid + "&itemid=" + id).put("IsComment", true));
      }
      items.put(item);
    }
    return new JSONObject(order.toString()).put("StatusName", STATUS_NAMES[status]).put("ActionItems", actions).put("OrderItems", items).put("OrderCount", items.length())
      .put("ShowDetails", new JSONObject().put("Type", 11001).put("ID", tid).put("Title", "Order " + tid));
  }
}
