package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * Logging, and the app's data layer: the loaders that ask the server for each screen's data.
 */
public final class LogUtil
{
  private static final String TAG = "AppDebug";
  /** The image service that sizes pictures on the server. */
  private static final String IMAGE_SERVICE = "http://apiimg.appbuilder.example/utility/ImageShow.ashx";

  public static void log(String message)
  {
    Log.d(TAG, String.valueOf(message));
  }

  public static void log(String tag, String message)
  {
    Log.d(tag, String.valueOf(message));
  }

  public static void error(String tag, String message, IOException e)
  {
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
    return IMAGE_SERVICE + "?W=" + width + "&H=" + height + "&U=" + URLEncoder.encode(url) + ApiConfig.getCommonParams(context);
  }

  public static String getImageUrl(Context context, String url, int size)
  {
    return getImageUrl(context, url, size, size);
  }

  /** An alert with one button that closes it. */
  public static void showAlert(Context context, String title, String message, int icon)
  {
    new AlertHost(context).show(title, message, icon);
  }
}
