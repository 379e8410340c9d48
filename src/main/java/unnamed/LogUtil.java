package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

import welvavan.com.client3499656.view.ActionView;
import welvavan.com.client3499656.BaseActivity;

/**
 * Logging, and the app's data layer: the loaders that ask the server for each screen's data.
 */
public final class LogUtil
{
  /**
   * The tag used by the one-argument log.
   */
  private static final String TAG = "AppDebug";
  /** The image service that sizes pictures on the server. */
  private static final String IMAGE_SERVICE = "http://apiimg.appbuilder.example/utility/ImageShow.ashx";

  public static void log(String message)
  {
    // valueOf turns a null message into the text "null".
    Log.d(TAG, String.valueOf(message));
  }

  public static void log(String tag, String message)
  {
    Log.d(tag, String.valueOf(message));
  }

  public static void error(String tag, String message, IOException e)
  {
    // Logs at error level, with the exception's stack trace.
    Log.e(tag, String.valueOf(message), e);
  }

  /**
   * The address of url's picture sized to width x height by the image service; 0 leaves a side
   * unset, and an empty url stays empty.
   */
  public static String getImageUrl(Context context, String url, int width, int height)
  {
    if ((url == null) || (url.length() == 0))
      return "";
    // Only url is encoded; the sides go in as plain numbers, e.g. W=200&H=0 leaves the height
    // unset.
    return IMAGE_SERVICE + "?W=" + width + "&H=" + height + "&U=" + URLEncoder.encode(url) + ApiConfig.getCommonParams(context);
  }

  public static String getImageUrl(Context context, String url, int size)
  {
    // Square: size is used for both sides.
    return getImageUrl(context, url, size, size);
  }

  /** An alert with one button that closes it. */
  public static void showAlert(Context context, String title, String message, int icon)
  {
    new AlertHost(context).show(title, message, icon);
  }

  /**
   * Routes a link from a web page. A jump link on the app's server (".../Jump.aspx?Type=..")
   * opens the item its query describes, or with "Group=N" asks for action group N;
   * "actionitems:N" opens group N's items; any other link passes through to the page.
   */
  public static UrlResult handleUrl(final Context context, String url)
  {
    UrlResult result = new UrlResult();
    // This prefix is checked first, so "actionitems:" links never reach the jump-link parse.
    if (url.startsWith("actionitems:"))
    {
      // Returns before the group loads; the item or the chooser opens later.
      openActionGroup(context, url.substring("actionitems:".length()));
    }
    else if (url.startsWith(ApiConfig.getBaseUrl(context, "")) && (url.indexOf("Jump.aspx?") >= 0))
    {
      Uri uri = Uri.parse(url);
      // Group wins over Type when both are given. The group id goes back to the caller instead of
      // opening here.
      if (uri.getQueryParameter("Group") != null)
      {
        result.action = UrlAction.ACTIONGROUP;
        result.param = uri.getQueryParameter("Group");
      }
      else
      {
        ActionItem item = new ActionItem();
        // Type must be present and numeric, otherwise NumberFormatException leaves this method.
        item.type = Integer.parseInt(uri.getQueryParameter("Type"));
        // valueOf makes a missing parameter the text "null", not "".
        item.url = String.valueOf(uri.getQueryParameter("Url"));
        item.params = String.valueOf(uri.getQueryParameter("Params"));
        item.title = String.valueOf(uri.getQueryParameter("Title"));
        ActionDispatcher.dispatch(context, item, null);
      }
    }
    else
    {
      result.passThrough = true;
    }
    return result;
  }

  /** Loads action group id from the server: one item opens at once, several are offered. */
  private static void openActionGroup(final Context context, final String id)
  {
    // The request runs on a plain thread; its result is handed to the main looper for any dialog.
    new Thread()
    {
      public void run()
      {
        try
        {
          final ActionResult group = loadActionGroup(context, id).result;
          new Handler(Looper.getMainLooper()).post(new Runnable()
          {
            public void run()
            {
              // A single item skips the chooser. An empty group shows a titled dialog with no
              // entries.
              if (group.items.size() == 1)
              {
                ActionDispatcher.dispatch(context, (ActionItem)group.items.get(0), null);
                return;
              }
              final ArrayList items = group.items;
              CharSequence[] titles = new CharSequence[items.size()];
              for (int i = 0; i < titles.length; i++)
                titles[i] = ((ActionItem)items.get(i)).title;
              // The chooser only shows on a live activity. An application context or a finishing
              // activity gets nothing.
              if ((context instanceof Activity) && !((Activity)context).isFinishing())
                new AlertDialog.Builder(context).setTitle(group.title).setItems(titles, new DialogInterface.OnClickListener()
                {
                  public void onClick(DialogInterface dialog, int which)
                  {
                    ActionDispatcher.dispatch(context, (ActionItem)items.get(which), null);
                  }
                }).show();
            }
          });
        }
        catch (Exception e)
        {
          // Failures are only logged; the user sees nothing.
          log("handleUrl", "action group " + id + ": " + e.getMessage());
        }
      }
    }.start();
  }

  /** Action group id from the server: its status holds the group's title, message and items. */
  public static ActionGroup loadActionGroup(Context context, String id)
    throws IOException, JsonParseException
  {
    String url = ApiConfig.getBaseUrl(context, "") + "/content/ActionGroup." + ApiConfig.extension + "?ID=" + id + ApiConfig.getCommonParams(context);
    // The whole response, not just StatusInfo, becomes the ActionGroup.
    return new ActionGroup(HttpClientUtil.request(context, url, 0, true, false));
  }

  /**
   * Loads page `page` of a content page (the item's type, id and extra key, or url): noOptimize 1
   * asks for the original page instead of the one fitted to screenWidth; force skips caches.
   */
  public static PersonInfo loadContentInfo(Context context, int type, int id, String url, String extra, int page, int noOptimize, String navId, String refresh, int screenWidth, ActionItem item, boolean force)
    throws IOException, JsonParseException
  {
    // Free-text parts go through valueOf and then encoding, so a null becomes "null". refresh and
    // item.params go in raw, so item.params must be empty or start with "&".
    String request = ApiConfig.getBaseUrl(context, "") + "/content/ContentShow." + ApiConfig.extension + "?Type=" + type + "&ID=" + id + "&Url=" + URLEncoder.encode(String.valueOf(url)) + "&Extra=" + URLEncoder.encode(String.valueOf(extra)) + "&Page=" + page + "&NoOptimize=" + noOptimize + "&NavID=" + URLEncoder.encode(String.valueOf(navId)) + "&Refresh=" + refresh + "&ScreenWidth=" + screenWidth + item.params + ApiConfig.getCommonParams(context);
    return new PersonInfo(HttpClientUtil.request(context, request, 0, true, force));
  }

  /**
   * Page page (pageSize entries, 0 for the server's size) of the content list at url, a path on
   * the server at baseUrl ("" for the app's) or a whole address, narrowed as params says.
   */
  public static GalleryData fetchList(Context context, String url, String baseUrl, int page, int pageSize, ListParams params)
    throws IOException, JsonParseException
  {
    // A leading "/" means a path on the server at baseUrl; anything else is used as a whole
    // address.
    String address = url.startsWith("/") ? ApiConfig.getBaseUrl(context, baseUrl) + url : url;
    // params.params follows the "?" or "&" directly. "a=1" with page 2 and size 20 gives
    // "?a=1&CurrentPage=2&PageSize=20&CategoryID=0&ItemID=0".
    address += (address.indexOf('?') < 0 ? "?" : "&") + params.params + "&CurrentPage=" + page + "&PageSize=" + pageSize + "&CategoryID=" + params.categoryId + "&ItemID=" + params.itemId + ApiConfig.getCommonParams(context);
    return new GalleryData(HttpClientUtil.request(context, address, 0, true, true));
  }

  /** As fetchList, for request's list in the order sortMode names. */
  public static GalleryData fetchGallery(Context context, ListParams request, String baseUrl, int page, int pageSize, int sortMode)
    throws IOException, JsonParseException
  {
    // Sort is joined first, so the url then holds "?" and fetchList continues with "&".
    return fetchList(context, request.url + (request.url.indexOf('?') < 0 ? "?" : "&") + "Sort=" + sortMode, baseUrl, page, pageSize, request);
  }

  /** The first page of the logged-in user's own gallery items. */
  public static GalleryData fetchUserData(Context context)
    throws IOException, JsonParseException
  {
    // Always page 1 with 50 entries, from the app's own server.
    return fetchList(context, "/content/UserList." + ApiConfig.extension, "", 1, 50, new ListParams(new ActionItem()));
  }

  /** Page page (pageSize rows) of the paged item list listId. */
  public static PagedItemListInfo loadList(Context context, int listId, int page, int pageSize)
    throws IOException, JsonParseException
  {
    String url = ApiConfig.getBaseUrl(context, "") + "/content/ItemList." + ApiConfig.extension + "?ID=" + listId + "&CurrentPage=" + page + "&PageSize=" + pageSize + ApiConfig.getCommonParams(context);
    return new PagedItemListInfo(HttpClientUtil.request(context, url, 0, true, true));
  }

  /**
   * The module page pageId: from its own address url when it has one, else from the server's
   * module service.
   */
  public static ModuleData fetchModulePage(Context context, int pageId, String url)
    throws IOException, JsonParseException
  {
    // An empty url means the module service. Either way ID is added with "?" or "&", as the
    // address needs.
    String address = (url.length() > 0) ? url : ApiConfig.getBaseUrl(context, "") + "/content/Module." + ApiConfig.extension;
    address += ((address.indexOf('?') < 0) ? "?" : "&") + "ID=" + pageId + ApiConfig.getCommonParams(context);
    return new ModuleData(HttpClientUtil.request(context, address, 0, true, false));
  }

  /**
   * A form page, or the answer to a form's action: path on host with its params and extra ones
   * (a form's values); noCache asks for a fresh answer.
   */
  public static ActionGroup load(Context context, String host, String path, String params, String extra, ActionView.Request request, boolean noCache)
    throws IOException, JsonParseException
  {
    // params and extra are joined raw with no separator between them, so extra must bring its own
    // "&".
    String url = host + path + "." + ApiConfig.extension + "?" + params + extra + ApiConfig.getCommonParams(context);
    // Logs the full address, common params included.
    log("ActionView", request.path + ": " + url);
    return new ActionGroup(HttpClientUtil.request(context, url, 0, true, noCache));
  }

  /**
   * What a shake at url brings up (a path on the server at baseUrl, "" for the app's, or a whole
   * address): the server's pick among its items, pictures sized imageSize; force skips caches.
   */
  public static GalleryData loadShakeInfo(Context context, String url, String baseUrl, int page, int imageSize, boolean force)
    throws IOException, JsonParseException
  {
    String address = url.startsWith("/") ? ApiConfig.getBaseUrl(context, baseUrl) + url : url;
    address += (address.indexOf('?') < 0 ? "?" : "&") + "CurrentPage=" + page + "&ImageSize=" + imageSize + ApiConfig.getCommonParams(context);
    return new GalleryData(HttpClientUtil.request(context, address, 0, true, force));
  }

  /** Page page (pageSize comments) of the comments at url, a path on the app's server or a whole address. */
  public static CommentInfo fetchComments(Context context, String url, int page, int pageSize)
    throws IOException, JsonParseException
  {
    String address = url.startsWith("/") ? ApiConfig.getBaseUrl(context, "") + url : url;
    address += (address.indexOf('?') < 0 ? "?" : "&") + "CurrentPage=" + page + "&PageSize=" + pageSize + ApiConfig.getCommonParams(context);
    return new CommentInfo(HttpClientUtil.request(context, address, 0, true, true));
  }

  /**
   * Posts text as a comment on id (an item, a post or, for 0, the order in params): a reply to
   * comment replyId of user replyUid when they are not 0. ownerId is the shop or user it goes to;
   * picIds names its uploaded pictures and params adds to the query.
   */
  public static CommentPostResponse postComment(Context context, long id, String text, long replyId, long replyUid, long ownerId, String picIds, String params)
    throws IOException, JsonParseException
  {
    // Only text and picIds are encoded. params is passed without a leading "&"; one is added when
    // params isn't empty.
    String url = ApiConfig.getBaseUrl(context, "") + "/weshop/item/WsCommentAdd." + ApiConfig.extension + "?ItemId=" + id + "&Content=" + URLEncoder.encode(text) + "&CommentId=" + replyId + "&ToUid=" + replyUid + "&ShopId=" + ownerId + "&PicIds=" + URLEncoder.encode(picIds) + (params.length() > 0 ? "&" + params : "") + ApiConfig.getCommonParams(context);
    return new CommentPostResponse(HttpClientUtil.request(context, url, 0, true, false));
  }

  /** Deletes the user's comment commentId. */
  public static ActionResult deleteComment(Context context, long commentId)
    throws IOException, JsonParseException
  {
    String url = ApiConfig.getBaseUrl(context, "") + "/weshop/item/WsCommentDel." + ApiConfig.extension + "?commentId=" + commentId + ApiConfig.getCommonParams(context);
    // Only StatusInfo is read: success, or the server's message.
    return new ActionResult(HttpClientUtil.request(context, url, 0, true, false).getObject("StatusInfo"));
  }

  /** Takes item itemId (of goods group gid) out of the user's favourites. */
  public static FavoriteResponse removeFavorite(Context context, long itemId, long gid)
    throws IOException, JsonParseException
  {
    // The add service with Del=1 removes the item instead of adding it.
    String url = ApiConfig.getBaseUrl(context, "") + "/weshop/item/WsUserFavAdd." + ApiConfig.extension + "?ItemId=" + itemId + "&gid=" + gid + "&Del=1" + ApiConfig.getCommonParams(context);
    return new FavoriteResponse(HttpClientUtil.request(context, url, 0, true, false));
  }

  /** The user's cart. */
  public static CartResult loadCart(BaseActivity activity)
    throws IOException, JsonParseException
  {
    String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/cart/WsCartList." + ApiConfig.extension + "?" + ApiConfig.getCommonParams(activity);
    return new CartResult(HttpClientUtil.request(activity, url, 0, true, true));
  }

  /** The order form for the cart's products cartIds ("1,2"; all of the cart when empty). */
  public static OrderConfirmInfo loadOrderConfirm(BaseActivity activity, String cartIds)
    throws IOException, JsonParseException
  {
    // cartIds goes in raw and unencoded, so it must already be comma-joined ids.
    String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartConfirm." + ApiConfig.extension + "?cartId=" + cartIds + ApiConfig.getCommonParams(activity);
    return new OrderConfirmInfo(HttpClientUtil.request(activity, url, 0, true, true));
  }

  /** The user's receiver addresses. */
  public static ReceiverInfoBundle fetchReceivers(Context context)
    throws IOException, JsonParseException
  {
    String url = ApiConfig.getBaseUrl(context, "") + "/weshop/user/WsReceiverList." + ApiConfig.extension + "?" + ApiConfig.getCommonParams(context);
    return new ReceiverInfoBundle(HttpClientUtil.request(context, url, 0, true, true));
  }

  /** The places inside place parentId (0: the provinces). */
  public static CityListResult requestCityList(Context context, int parentId)
    throws IOException, JsonParseException
  {
    String url = ApiConfig.getBaseUrl(context, "") + "/weshop/utility/WsCityList." + ApiConfig.extension + "?ParentID=" + parentId + ApiConfig.getCommonParams(context);
    return new CityListResult(HttpClientUtil.request(context, url, 0, true, false));
  }

  /** The freight of product productId of shop shopId to a city (0: no place chosen yet). */
  public static FreightResult fetchFreight(Context context, int productId, int cityId, int provinceId, int shopId)
    throws IOException, JsonParseException
  {
    String url = ApiConfig.getBaseUrl(context, "") + "/weshop/order/WsItemYunfei." + ApiConfig.extension + "?ItemID=" + productId + "&CityID=" + cityId + "&ProvinceID=" + provinceId + "&ShopID=" + shopId + ApiConfig.getCommonParams(context);
    return new FreightResult(HttpClientUtil.request(context, url, 0, true, true));
  }

  /** Page page (pageSize lines) of the friends' feed: what the people the user follows did. */
  public static DynamicPage fetchFriendDynamics(Context context, int page, int pageSize)
    throws IOException, JsonParseException
  {
    String url = ApiConfig.getBaseUrl(context, "") + "/weshop/user/WsFriendDynamic." + ApiConfig.extension + "?CurrentPage=" + page + "&PageSize=" + pageSize + ApiConfig.getCommonParams(context);
    return new DynamicPage(HttpClientUtil.request(context, url, 0, true, true));
  }

  /** The home page of the user that item's params name ("&hpUid="): the user, what they did, their products. */
  public static DynamicPage fetchHomePage(Context context, ActionItem item)
    throws IOException, JsonParseException
  {
    // item.params follows "?" as it is: "&hpUid=7" gives "?&hpUid=7".
    String url = ApiConfig.getBaseUrl(context, "") + "/weshop/user/WsHomePage." + ApiConfig.extension + "?" + item.params + ApiConfig.getCommonParams(context);
    return new DynamicPage(HttpClientUtil.request(context, url, 0, true, true));
  }

  /** The logged-in user's centre: timeline and figures. */
  public static UserFeatureInfo fetchUserCenter(Context context)
    throws IOException, JsonParseException
  {
    String url = ApiConfig.getBaseUrl(context, "") + "/weshop/user/WsUserCenter." + ApiConfig.extension + "?" + ApiConfig.getCommonParams(context);
    return new UserFeatureInfo(HttpClientUtil.request(context, url, 0, true, true));
  }

  /**
   * Page page of the replies or floors that item asks for (its url, a path on the app's server or
   * a whole address, and its params); force skips caches.
   */
  public static ReplyPage loadList(Context context, ActionItem item, int page, boolean force)
    throws IOException, JsonParseException
  {
    // Same address rule as fetchComments, with item.params inserted before the page.
    String address = item.url.startsWith("/") ? ApiConfig.getBaseUrl(context, "") + item.url : item.url;
    address += (address.indexOf('?') < 0 ? "?" : "&") + item.params + "&CurrentPage=" + page + ApiConfig.getCommonParams(context);
    return new ReplyPage(HttpClientUtil.request(context, address, 0, true, force));
  }

  /** Shows a progress dialog. */
  public static ProgressDialog showProgress(Activity activity, String title, String message, boolean cancelable)
  {
    // Indeterminate. cancelable lets Back close it.
    return ProgressDialog.show(activity, title, message, true, cancelable);
  }

  /**
   * Page page (pageSize shops) of the shops nearest to latitude,longitude, in place cityId (0:
   * anywhere), whose names hold keyword ("": all).
   */
  public static ShopAroundResult fetchShops(Context context, int cityId, double latitude, double longitude, int page, int pageSize, String keyword)
    throws IOException, JsonParseException
  {
    // Coordinates print as Java doubles, e.g. 1.5 gives "Lat=1.5". Only keyword is encoded, and it
    // must not be null.
    String url = ApiConfig.getBaseUrl(context, "") + "/weshop/shop/WsShopAround." + ApiConfig.extension + "?CityID=" + cityId + "&Lat=" + latitude + "&Lng=" + longitude + "&CurrentPage=" + page + "&PageSize=" + pageSize + "&Keyword=" + URLEncoder.encode(keyword) + ApiConfig.getCommonParams(context);
    return new ShopAroundResult(HttpClientUtil.request(context, url, 0, true, true));
  }

  /** The details of nearby shop shopId. */
  public static ShopInfo2 fetchShopDetail(Context context, int shopId)
    throws IOException, JsonParseException
  {
    String url = ApiConfig.getBaseUrl(context, "") + "/weshop/shop/WsShopAroundDetail." + ApiConfig.extension + "?ID=" + shopId + ApiConfig.getCommonParams(context);
    return new ShopInfo2(HttpClientUtil.request(context, url, 0, true, false));
  }

  /** The map picture around latitude,longitude: from the place's own map service (mapData), or the app's. */
  public static String buildMapUrl(Context context, String mapData, double latitude, double longitude)
  {
    // A non-empty mapData replaces the app's map service. Center is joined with "?" or "&" to fit,
    // e.g. "Center=1.5,2.5".
    String url = mapData.length() > 0 ? mapData : ApiConfig.getBaseUrl(context, "") + "/utility/StaticMap." + ApiConfig.extension;
    return url + (url.indexOf('?') < 0 ? "?" : "&") + "Center=" + latitude + "," + longitude + ApiConfig.getCommonParams(context);
  }

  /** Page page (pageSize conversations) of the user's recent conversations, the latest first. */
  public static MessageListResult loadLastMessages(Context context, int pageSize, int page)
    throws IOException, JsonParseException
  {
    String url = ApiConfig.getBaseUrl(context, "") + "/weshop/user/WsMsgLast." + ApiConfig.extension + "?PageSize=" + pageSize + "&CurrentPage=" + page + ApiConfig.getCommonParams(context);
    return new MessageListResult(HttpClientUtil.request(context, url, 0, true, true));
  }

  /** Page page (pageSize messages, newest first) of the chat that query ("&ToUID=..") names. */
  public static HistoryResponse loadMessageHistory(Context context, String query, int pageSize, int page)
    throws IOException, JsonParseException
  {
    // query goes in raw after the page number, so it must start with "&".
    String url = ApiConfig.getBaseUrl(context, "") + "/weshop/user/WsMsgList." + ApiConfig.extension + "?PageSize=" + pageSize + "&CurrentPage=" + page + query + ApiConfig.getCommonParams(context);
    return new HistoryResponse(HttpClientUtil.request(context, url, 0, true, true));
  }

  /** Page page (pageSize orders) of the user's orders at url, the list's address with its filter. */
  public static OrderListResult loadOrders(BaseActivity activity, String url, int pageSize, int page)
    throws IOException, JsonParseException
  {
    // url is already a whole address here and is never joined with the base url.
    String address = url + (url.indexOf('?') < 0 ? "?" : "&") + "CurrentPage=" + page + "&PageSize=" + pageSize + ApiConfig.getCommonParams(activity);
    return new OrderListResult(HttpClientUtil.request(activity, address, 0, true, true));
  }

  /** The detail of the user's order orderId. */
  public static OrderDetailInfo loadOrderDetail(Context context, int orderId)
    throws IOException, JsonParseException
  {
    String url = ApiConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderDetail." + ApiConfig.extension + "?OID=" + orderId + ApiConfig.getCommonParams(context);
    return new OrderDetailInfo(HttpClientUtil.request(context, url, 0, true, true));
  }

  /** An order's parcels and the traces of the parcel that params ("OID=..&ParcelID=..") names. */
  public static LogisticResult loadLogistic(Context context, String params)
    throws IOException, JsonParseException
  {
    // params follows "?" raw, and the common params come after it.
    String url = ApiConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderLogistic." + ApiConfig.extension + "?" + params + ApiConfig.getCommonParams(context);
    return new LogisticResult(HttpClientUtil.request(context, url, 0, true, true));
  }
}
