package welvavan.com.client3499656;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.JsonObjectReader;
import unnamed.LogUtil;

/**
 * The object a web app's script calls as "zhuievent": it opens the app's items from the page.
 */
public class JavascriptInterface
{
  private final HtmlModeActivity activity;

  public JavascriptInterface(HtmlModeActivity activity)
  {
    this.activity = activity;
  }

  /** Opens the item the page describes in JSON (Type, Url, Title, ...), as a tap in the app would. */
  @android.webkit.JavascriptInterface
  public void openAction(String json)
  {
    try
    {
      final ActionItem item = new ActionItem(new JsonObjectReader(json));
      // Script calls arrive off the main thread, so the dispatch is posted to the activity's
      // main-looper handler.
      this.activity.handler.post(new Runnable()
      {
        public void run()
        {
          ActionDispatcher.dispatch(JavascriptInterface.this.activity, item, null);
        }
      });
    }
    catch (Exception e)
    {
      // Bad JSON is only logged, and the page gets no error back.
      LogUtil.log("zhuievent", e.getMessage());
    }
  }
}
