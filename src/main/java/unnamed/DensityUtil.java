package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.MessageDigest;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.LoginActivity;
import welvavan.com.client3499656.MyApplication;

/**
 * Screen-density conversions, resource lookups by name and file-name helpers.
 */
public final class DensityUtil
{
  public static int dpToPx(Context context, float dp)
  {
    // Adding 0.5 rounds to the nearest pixel for positive values: 15 dp at density 1.5 gives 22.5
    // + 0.5 = 23.
    return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5F);
  }

  /** The drawable named name, or 0 when there is none. */
  public static int getResourceId(Context context, String name)
  {
    return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
  }

  /** The layout named name, or 0 when there is none. */
  public static int getLayoutId(Context context, String name)
  {
    return context.getResources().getIdentifier(name, "layout", context.getPackageName());
  }

  /** A stable key for text, used to name cache files: the MD5 of it in hex. */
  public static String hash(String text)
  {
    try
    {
      StringBuilder key = new StringBuilder();
      // The mask makes each byte unsigned, so %02x always writes two hex digits and the key has 32
      // characters.
      for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
        key.append(String.format("%02x", b & 0xff));
      return key.toString();
    }
    catch (Exception e)
    {
      // If MD5 or UTF-8 is unavailable, the key becomes the decimal hashCode, a different form
      // from the hex key.
      return String.valueOf(text.hashCode());
    }
  }

  /** The last path segment of url, without its query. */
  public static String getFileName(String url)
  {
    String path = url;
    if (path.indexOf('?') >= 0)
      path = path.substring(0, path.indexOf('?'));
    // Example: "a/b/c.jpg?x=1" gives "c.jpg". With no slash the whole path is returned; a trailing
    // slash gives "".
    return path.substring(path.lastIndexOf('/') + 1);
  }

  /** A price with two decimals ("19" gives "19.00"); text that is no number stays as it is. */
  public static String formatPrice(String price)
  {
    try
    {
      // HALF_UP: "19.005" gives "19.01". toPlainString never writes an exponent, so "1E3" gives
      // "1000.00".
      return new java.math.BigDecimal(price.trim()).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }
    catch (NumberFormatException e)
    {
      return price;
    }
  }

  /**
   * The width to ask a picture for: the room there is, or with noUpscale the picture's own width
   * when it is smaller; an unknown (0) width takes the room.
   */
  public static int computeSize(int room, int imageWidth, boolean noUpscale)
  {
    // With room 720 and noUpscale, a 480-wide picture gives 480, and a 0 or 1080 width gives 720.
    return (noUpscale && (imageWidth > 0) && (imageWidth < room)) ? imageWidth : room;
  }

  /** Whether a user is logged in; if not, the login screen opens (for result 1, which reloads). */
  public static boolean checkLogin(BaseActivity activity)
  {
    if (MyApplication.loggedIn)
      return true;
    // Request code 1 is what the caller's result handling uses to reload.
    activity.startActivityForResult(new Intent(activity, LoginActivity.class).putExtra("isExtends", true), 1);
    return false;
  }

  public static boolean isNetworkAvailable(Context context)
  {
    // The active network is null when no network exists at all.
    NetworkInfo network = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    return (network != null) && network.isConnected();
  }

  /** bitmap as JPEG bytes; with recycle the bitmap is freed afterwards. */
  public static byte[] bitmapToBytes(android.graphics.Bitmap bitmap, boolean recycle)
  {
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
    // The bitmap is recycled only after compress, since the bytes are already in out.
    if (recycle)
      bitmap.recycle();
    return out.toByteArray();
  }
}
