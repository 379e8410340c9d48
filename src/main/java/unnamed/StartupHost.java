package unnamed;

import welvavan.com.client3499656.main;

/**
 * Loads the app's configuration for the launcher on a worker thread, then shows it, or the
 * retry/exit dialog when the server fails.
 */
public final class StartupHost
  implements Runnable
{
  public final main activity;

  public StartupHost(main activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    try
    {
      // The URL is the base address, then the AppConfig path with ApiConfig.extension, then the
      // common query parameters.
      String url = ApiConfig.getBaseUrl(this.activity, "") + "/content/AppConfig." + ApiConfig.extension + "?" + ApiConfig.getCommonParams(this.activity);
      final AppConfig config = new AppConfig(HttpClientUtil.request(this.activity, url, 0, false, true));
      main.getHandler().post(new Runnable()
      {
        public void run()
        {
          StartupHost.this.activity.showConfig(config);
        }
      });
      // Auto-registration is posted only when the config asks for it and no login is stored. It is
      // queued after showConfig, so it runs after the config is shown.
      if (config.autoReg && ApiConfig.loginString.length() == 0)
        main.getHandler().post(new AutoRegRunnable(this));
    }
    catch (Exception e)
    {
      // Any failure, in the request or the parse, ends in the retry/exit dialog.
      LogUtil.log("loadContent failed: " + e);
      main.getHandler().post(new ErrorDialogRunnable(this, e));
    }
  }
}
