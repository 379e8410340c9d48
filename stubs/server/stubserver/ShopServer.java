// Stand-in for the app's server, which is not part of this project: a small HTTP server that
// answers every request the app sends from its own data (stubs/server/data/*.json) and keeps what
// the app changes in memory while it runs. Runs and tests reach it through Java's
// http.proxyHost/http.proxyPort settings, so the host names in the app's code stay as they are.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class ShopServer
{
  /** One request: its path without extension, and its decoded query and form parameters. */
  public static final class Request
  {
    public final String host;
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    /** What a POST sent. */
    public byte[] body = new byte[0];

    Request(URI uri)
    {
      this.host = uri.getHost() == null ? "" : uri.getHost();
      String path = uri.getPath();
      int dot = path.lastIndexOf('.');
      this.path = dot > path.lastIndexOf('/') ? path.substring(0, dot) : path;
      String query = uri.getRawQuery();
      if (query != null)
        for (String pair : query.split("&"))
        {
          int eq = pair.indexOf('=');
          if (pair.length() == 0)
            continue;
          this.params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    public String get(String key, String def)
    {
      String value = this.params.get(key);
      return value == null ? def : value;
    }

    public int getInt(String key, int def)
    {
      try
      {
        return Integer.parseInt(this.params.get(key).trim());
      }
      catch (Exception e)
      {
        return def;
      }
    }
  }

  /** Answers one path: a JSONObject, a String of HTML, or byte[] for a picture. */
  public interface Api
  {
    Object handle(ShopServer server, Request request) throws Exception;
  }

  private static ShopServer instance;
  private final HttpServer server;
  private final Map<String, Api> apis = new HashMap<>();
  /** The server's state: all data files merged; what the app changes is changed here. */
  public JSONObject data;
  /** The requests answered so far, newest last, as "path?query". */
  public final java.util.List<String> log = new java.util.ArrayList<>();

  private ShopServer() throws Exception
  {
    reset();
    StartApi.register(this);
    AccountApi.register(this);
    ContentApi.register(this);
    ListsApi.register(this);
    ModulePagesApi.register(this);
    WebAppApi.register(this);
    ShakeApi.register(this);
    ShopBrowseApi.register(this);
    CartOrderApi.register(this);
    CouponsApi.register(this);
    MapsApi.register(this);
    MessagesApi.register(this);
    MyOrdersApi.register(this);
    SocialApi.register(this);
    this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    this.server.createContext("/", this::serve);
    this.server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
    this.server.start();
  }

  /** The running server (started once per class loader), pointed at by the proxy settings. */
  public static synchronized ShopServer start() throws Exception
  {
    if (instance == null)
      instance = new ShopServer();
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", String.valueOf(instance.server.getAddress().getPort()));
    System.setProperty("http.nonProxyHosts", "");
    return instance;
  }

  public int port()
  {
    return this.server.getAddress().getPort();
  }

  public void on(String path, Api api)
  {
    this.apis.put(path, api);
  }

  /** Loads the data files again, dropping every change. */
  public synchronized void reset() throws Exception
  {
    JSONObject merged = new JSONObject();
    File[] files = new File("stubs/server/data").listFiles((dir, name) -> name.endsWith(".json"));
    Arrays.sort(files);
    for (File file : files)
      merge(merged, new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8")));
    this.data = merged;
    this.log.clear();
  }

  /** Arrays under the same key are joined, objects merged, other values replaced. */
  private static void merge(JSONObject into, JSONObject from) throws Exception
  {
    for (Iterator<String> keys = from.keys(); keys.hasNext();)
    {
      String key = keys.next();
      Object value = from.get(key);
      Object old = into.opt(key);
      if ((old instanceof JSONArray) && (value instanceof JSONArray))
        for (int i = 0; i < ((JSONArray)value).length(); i++)
          ((JSONArray)old).put(((JSONArray)value).get(i));
      else if ((old instanceof JSONObject) && (value instanceof JSONObject))
        merge((JSONObject)old, (JSONObject)value);
      else
        into.put(key, value);
    }
  }

  private void serve(HttpExchange exchange)
  {
    try
    {
      Request request = new Request(exchange.getRequestURI());
      request.body = exchange.getRequestBody().readAllBytes();
      if (String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded"))
        request.params.putAll(new Request(URI.create("?" + new String(request.body, "UTF-8"))).params);
      Api api = this.apis.get(request.path);
      if ((api == null) && (request.path.indexOf('/', 1) > 0))
        api = this.apis.get(request.path.substring(0, request.path.indexOf('/', 1)));
      Object answer;
      synchronized (this)
      {
        this.log.add(request.path + "?" + exchange.getRequestURI().getRawQuery());
        answer = api == null ? null : api.handle(this, request);
      }
      byte[] body;
      if (answer == null)
      {
        body = ("No such page: " + request.path).getBytes("UTF-8");
        exchange.sendResponseHeaders(404, body.length);
      }
      else
      {
        boolean image = answer instanceof byte[];
        body = image ? (byte[])answer : answer.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", image ? "image/png" : (answer instanceof String) ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
      }
      OutputStream out = exchange.getResponseBody();
      out.write(body);
      out.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      try
      {
        exchange.sendResponseHeaders(500, -1);
      }
      catch (Exception ignored)
      {
      }
    }
    finally
    {
      exchange.close();
    }
  }

  private static String decode(String text)
  {
    try
    {
      return URLDecoder.decode(text, "UTF-8");
    }
    catch (Exception e)
    {
      return text;
    }
  }

  /** A StatusInfo object. */
  public static JSONObject status(boolean success, String message) throws Exception
  {
    return new JSONObject().put("Success", success).put("Message", message);
  }

  /** An answer holding only its StatusInfo. */
  public static JSONObject answer(boolean success, String message) throws Exception
  {
    return new JSONObject().put("StatusInfo", status(success, message));
  }

  /** The user whose login string the request carries, or null. */
  public JSONObject user(Request request) throws Exception
  {
    String login = request.get("LoginStr", "");
    JSONArray users = this.data.optJSONArray("users");
    for (int i = 0; (users != null) && (i < users.length()); i++)
      if (login.length() > 0 && login.equals(users.getJSONObject(i).optString("LoginStr")))
        return users.getJSONObject(i);
    return null;
  }

  /** A PNG picture of width x height in one colour taken from seed. */
  public static byte[] png(int width, int height, String seed) throws Exception
  {
    int rgb = seed.hashCode() | 0x404040;
    byte[] raw = new byte[height * (1 + width * 3)];
    for (int y = 0, i = 0; y < height; y++)
    {
      raw[i++] = 0;
      for (int x = 0; x < width; x++)
      {
        raw[i++] = (byte)(rgb >> 16);
        raw[i++] = (byte)(rgb >> 8);
        raw[i++] = (byte)rgb;
      }
    }
    Deflater deflater = new Deflater();
    deflater.setInput(raw);
    deflater.finish();
    ByteArrayOutputStream zipped = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    while (!deflater.finished())
      zipped.write(buffer, 0, deflater.deflate(buffer));
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    png.write(new byte[] {(byte)0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
    java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(width).putInt(height);
    header.put((byte)8).put((byte)2).put((byte)0).put((byte)0).put((byte)0);
    chunk(png, "IHDR", header.array());
    chunk(png, "IDAT", zipped.toByteArray());
    chunk(png, "IEND", new byte[0]);
    return png.toByteArray();
  }

  private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception
  {
    out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
    byte[] typeBytes = type.getBytes("US-ASCII");
    out.write(typeBytes);
    out.write(data);
    CRC32 crc = new CRC32();
    crc.update(typeBytes);
    crc.update(data);
    out.write(java.nio.ByteBuffer.allocate(4).putInt((int)crc.getValue()).array());
  }
}
