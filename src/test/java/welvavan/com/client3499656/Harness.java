package welvavan.com.client3499656;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;
import unnamed.ActionItem;
import unnamed.ApiConfig;

/** Runs the app under Robolectric against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness
{
  protected ShopServer server;

  @Before
  public void startServer() throws Exception
  {
    this.server = ShopServer.start();
    this.server.reset();
    ApiConfig.loginString = "";
  }

  /** Runs the main thread until condition holds; fails after ten seconds. */
  protected static void waitFor(BooleanSupplier condition)
  {
    long end = System.currentTimeMillis() + 10000;
    while (true)
    {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean())
        return;
      if (System.currentTimeMillis() > end)
        fail("timed out");
      try
      {
        Thread.sleep(10);
      }
      catch (InterruptedException e)
      {
        throw new RuntimeException(e);
      }
    }
  }

  /** Runs the main thread's delayed work of the next ms. */
  protected static void later(long ms)
  {
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
  }

  /** Starts the app and waits until its home shows the configuration. */
  protected main startMain()
  {
    main activity = Robolectric.buildActivity(main.class).setup().get();
    waitFor(() -> main.getConfig(activity) != null);
    return activity;
  }

  protected static BaseActivity open(ActionItem item)
  {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
    return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
  }

  protected static ActionItem item(int type, String url)
  {
    ActionItem item = new ActionItem();
    item.type = type;
    item.url = url;
    return item;
  }

  /** The activity started last, or null. */
  protected static Intent started()
  {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  protected static AlertDialog dialog()
  {
    return (AlertDialog)ShadowDialog.getLatestDialog();
  }

  /** Clicks a button of the latest dialog (AlertDialog.BUTTON_POSITIVE, ...). */
  protected static void press(int button)
  {
    dialog().getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  protected static String toast()
  {
    return ShadowToast.getTextOfLatestToast();
  }

  protected static void click(View view)
  {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  protected static boolean shown(Activity activity, int id)
  {
    return activity.findViewById(id).getVisibility() == View.VISIBLE;
  }
}
