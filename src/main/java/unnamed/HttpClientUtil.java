package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

/**
 * Sends the app's requests and reads their answers: JSON objects, images and files.
 */
public final class HttpClientUtil
{
  /**
   * In ms, so 20 s, for both connect and read whenever a caller passes 0 or less.
   */
  private static final int DEFAULT_TIMEOUT = 20000;

  /** GETs url, or POSTs form (URL-encoded name=value pairs joined by &) to it when form isn't null. */
  private static byte[] fetchBytes(String url, String form, int timeout, boolean gzip, boolean noCache)
    throws IOException
  {
    HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
    try
    {
      // A timeout of 0 or below means the default.
      connection.setConnectTimeout(timeout > 0 ? timeout : DEFAULT_TIMEOUT);
      connection.setReadTimeout(timeout > 0 ? timeout : DEFAULT_TIMEOUT);
      if (gzip)
        connection.setRequestProperty("Accept-Encoding", "gzip");
      if (noCache)
        connection.setRequestProperty("Cache-Control", "no-cache");
      if (form != null)
      {
        // Output must be enabled before getOutputStream; the form goes out as UTF-8 bytes.
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        java.io.OutputStream out = connection.getOutputStream();
        out.write(form.getBytes("UTF-8"));
        out.close();
      }
      // Any status other than 200, even another 2xx, becomes an IOException naming the code and
      // url.
      if (connection.getResponseCode() != 200)
        throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
      InputStream in = connection.getInputStream();
      // Checked on the answer rather than on the gzip flag, since a server may ignore
      // Accept-Encoding.
      if ("gzip".equals(connection.getContentEncoding()))
        in = new GZIPInputStream(in);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n = in.read(buffer); n > 0; n = in.read(buffer))
        out.write(buffer, 0, n);
      in.close();
      return out.toByteArray();
    }
    finally
    {
      // Runs on success and whenever a status or read error throws.
      connection.disconnect();
    }
  }

  /**
   * GETs url and reads the answer as one JSON object. timeout is in ms (0 for the default); gzip
   * asks for a compressed answer; noCache asks for a fresh one.
   */
  public static JsonObjectReader request(Context context, String url, int timeout, boolean gzip, boolean noCache)
    throws IOException, JsonParseException
  {
    // The answer is decoded as UTF-8 whatever charset the server declares.
    return new JsonObjectReader(new String(fetchBytes(url, null, timeout, gzip, noCache), "UTF-8"));
  }

  /** As request, but POSTs form (URL-encoded name=value pairs joined by &) to url. */
  public static JsonObjectReader post(Context context, String url, String form, int timeout, boolean gzip, boolean noCache)
    throws IOException, JsonParseException
  {
    return new JsonObjectReader(new String(fetchBytes(url, form, timeout, gzip, noCache), "UTF-8"));
  }

  /** The image at url; IOException when it can't be fetched or decoded. */
  public static Bitmap downloadBitmap(Context context, String url)
    throws IOException
  {
    byte[] data = fetchBytes(url, null, 0, false, false);
    // decodeByteArray returns null for bytes it can't decode; that becomes an IOException here.
    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
    if (bitmap == null)
      throw new IOException("Not an image: " + url);
    return bitmap;
  }

  /** Saves what url holds to filePath and returns that path. */
  public static String download(Context context, String url, String filePath)
    throws IOException
  {
    byte[] data = fetchBytes(url, null, 0, false, false);
    // The whole answer is held in memory first; an existing file at filePath is overwritten.
    FileOutputStream out = new FileOutputStream(filePath);
    out.write(data);
    out.close();
    return filePath;
  }

  /**
   * POSTs files as multipart/form-data to url with params as its query and reads the answer as
   * one JSON object. How much is sent goes into item.progress (at most 99 until the answer is
   * in), posted to handler, and adapter shows it.
   */
  public static JsonObjectReader upload(Context context, String url, String params, UploadFile[] files, android.os.Handler handler, final android.widget.BaseAdapter adapter, final SelectedPic item)
    throws IOException, JsonParseException
  {
    // Built from the clock so it is unlikely to appear inside the file data.
    String boundary = "----upload" + System.nanoTime();
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    for (UploadFile file : files)
    {
      // Each part: boundary line, headers naming file.id, file.name and file.mime, a blank line,
      // the bytes, then CRLF.
      body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.id + "\"; filename=\"" + file.name + "\"\r\nContent-Type: " + file.mime + "\r\n\r\n").getBytes("UTF-8"));
      // A file with null data is sent as an empty part.
      if (file.data != null)
        body.write(file.data);
      body.write("\r\n".getBytes("UTF-8"));
    }
    // The closing boundary ends with "--", after the last part.
    body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
    byte[] data = body.toByteArray();
    // params goes after "?" or, when url already has a query, after "&"; it is appended raw, so it
    // must already be URL-encoded.
    HttpURLConnection connection = (HttpURLConnection)new URL(url + (url.indexOf('?') < 0 ? "?" : "&") + params).openConnection();
    try
    {
      connection.setConnectTimeout(DEFAULT_TIMEOUT);
      connection.setReadTimeout(DEFAULT_TIMEOUT);
      connection.setDoOutput(true);
      connection.setRequestMethod("POST");
      connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
      // The body's length is known in advance, so it streams with a fixed length rather than being
      // buffered by the connection, letting progress follow the real writes.
      connection.setFixedLengthStreamingMode(data.length);
      java.io.OutputStream out = connection.getOutputStream();
      for (int sent = 0; sent < data.length;)
      {
        // Written in 8192-byte chunks: a 20 000-byte body reports 40, 81, then 99 after its three
        // chunks.
        int n = Math.min(8192, data.length - sent);
        out.write(data, sent, n);
        sent += n;
        // Capped at 99 so 100 never shows before the answer; 100L keeps 100 * sent from
        // overflowing int on bodies over about 21 MB.
        final int percent = Math.min(99, (int)(100L * sent / data.length));
        // Each chunk posts one update to the handler's thread; percent is final so the Runnable
        // can capture it.
        handler.post(new Runnable()
        {
          public void run()
          {
            item.progress = percent;
            adapter.notifyDataSetChanged();
          }
        });
      }
      out.close();
      // Reached only after the whole body has been written.
      if (connection.getResponseCode() != 200)
        throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
      InputStream in = connection.getInputStream();
      ByteArrayOutputStream answer = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n = in.read(buffer); n > 0; n = in.read(buffer))
        answer.write(buffer, 0, n);
      in.close();
      return new JsonObjectReader(new String(answer.toByteArray(), "UTF-8"));
    }
    finally
    {
      connection.disconnect();
    }
  }
}
