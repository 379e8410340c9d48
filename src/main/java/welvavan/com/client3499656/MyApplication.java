package welvavan.com.client3499656;

import android.app.ActivityManager;
import android.app.Application;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.ArrayList;

import unnamed.BaiduGeneralListener;

/**
 * The application: shared state, and the map SDK started with its status listener.
 */
public class MyApplication extends Application
{
  public static MyApplication instance;
  /**
   * These start empty, not null.
   */
  public static String firstUrl = "";
  public static String secondUrl = "";
  public static boolean isWeshopUser;
  public static boolean loggedIn;
  /** The server's menu entries, shown in every screen's menu. */
  public static ArrayList menuItems = new ArrayList();
  public boolean mapAuthorized = true;
  public BMapManager mapManager;
  /** Set by a first back press on the home screen; a second press while it is set leaves. */
  private boolean backPressed;
  /** WeChat, for sharing and its answers. */
  public static IWXAPI wxApi;

  @Override
  public void onCreate()
  {
    super.onCreate();
    // From here on the static instance reaches this application for the rest of the process.
    instance = this;
    this.mapManager = new BMapManager(this);
    // The map key comes from resources. The SDK's status goes to the listener.
    this.mapManager.init(getString(R.string.map_key), new BaiduGeneralListener());
    wxApi = new IWXAPI(this);
  }

  public static void setBackPressed(MyApplication app, boolean backPressed)
  {
    app.backPressed = backPressed;
  }

  public static boolean isBackPressed(MyApplication app)
  {
    return app.backPressed;
  }

  /** Closes every screen of the app (before it leaves). */
  public void exitAll()
  {
    // Each of the app's tasks is finished and also removed from the recent tasks list.
    for (ActivityManager.AppTask task : ((ActivityManager)getSystemService(ACTIVITY_SERVICE)).getAppTasks())
      task.finishAndRemoveTask();
  }
}
