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
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiConfig;
import unnamed.JsonObjectReader;

/** Runs the app under Robolectric against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness
{
  protected ShopServer server;

  /**
   * Static so that the static helpers can fill it. It is cleared after every test, so no
   * controller outlives the test that started it.
   */
  private static final java.util.List<org.robolectric.android.controller.ActivityController> started = new java.util.ArrayList<>();

  /** Keeps controller, so that its activity is destroyed after the test. */
  protected static <T extends org.robolectric.android.controller.ActivityController> T keep(T controller)
  {
    started.add(controller);
    return controller;
  }

  /** Destroys the test's activities, so that the work their views leave running ends with them. */
  @org.junit.After
  public void destroyActivities()
  {
    for (org.robolectric.android.controller.ActivityController controller : started)
      try
      {
        // An activity that has already finished can throw here. The error is swallowed so that the
        // remaining activities are still torn down and the list is still cleared.
        controller.pause().stop().destroy();
      }
      catch (RuntimeException e)
      {
      }
    started.clear();
  }

  @Before
  public void startServer() throws Exception
  {
    this.server = ShopServer.start();
    this.server.reset();
    // Login and menu live in statics that outlast a test in the same JVM. Each test starts logged
    // out, with an empty menu.
    ApiConfig.loginString = "";
    MyApplication.loggedIn = false;
    MyApplication.menuItems = new java.util.ArrayList();
  }

  /** Runs the main thread until condition holds; fails after ten seconds. */
  protected static void waitFor(BooleanSupplier condition)
  {
    long end = System.currentTimeMillis() + 10000;
    while (true)
    {
      // idle runs only the work that is due now. Results posted to the main thread from other
      // threads are run here before the condition is checked.
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean())
        return;
      if (System.currentTimeMillis() > end)
        fail("timed out");
      try
      {
        // The real sleep gives request threads time to answer between passes.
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

  /** How many requests to the stand-in began with path. */
  protected int requests(String path)
  {
    synchronized (this.server)
    {
      // A line counts when it starts with path, so "/a" also counts requests to "/ab".
      return (int)this.server.log.stream().filter(line -> line.startsWith(path)).count();
    }
  }

  /** Starts the app and waits until its home shows the configuration. */
  protected main startMain()
  {
    main activity = keep(Robolectric.buildActivity(main.class)).setup().get();
    // setup only starts the load. The configuration arrives later, from a request.
    waitFor(() -> main.getConfig(activity) != null);
    return activity;
  }

  /** Logs in as the stand-in's user alice. */
  protected static void login()
  {
    // This only sets the two statics that mark a login. No request is sent.
    ApiConfig.loginString = "alice-login";
    MyApplication.loggedIn = true;
  }

  /** The item with this type that the home's sections offer. */
  protected ActionItem homeItem(int type) throws Exception
  {
    org.json.JSONArray sections = this.server.data.getJSONArray("sections");
    for (int i = 0; i < sections.length(); i++)
    {
      org.json.JSONArray items = sections.getJSONObject(i).getJSONArray("Items");
      for (int j = 0; j < items.length(); j++)
        if (items.getJSONObject(j).optInt("Type") == type)
          return new ActionItem(new JsonObjectReader(items.getJSONObject(j).toString()));
    }
    // Throwing makes a missing home item fail here, rather than as a null somewhere later.
    throw new AssertionError("no home item of type " + type);
  }

  /** Opens item as the app does, through ActionDispatcher, and starts what it asked for. */
  protected static Activity launch(ActionItem item)
  {
    ActionDispatcher.dispatch(RuntimeEnvironment.getApplication(), item, null);
    return startedActivity();
  }

  /** Starts the activity that was asked for last. */
  protected static Activity startedActivity()
  {
    Intent intent = started();
    try
    {
      Class type = Class.forName(intent.getComponent().getClassName());
      return (Activity)keep(Robolectric.buildActivity(type, intent)).setup().get();
    }
    catch (ClassNotFoundException e)
    {
      throw new AssertionError(e);
    }
  }

  protected static BaseActivity open(ActionItem item)
  {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
    return keep(Robolectric.buildActivity(BaseActivity.class, intent)).setup().get();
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
    // This takes the intent off the queue. A second call gives the next one, or null.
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
    // Click handlers may post work. Idling runs it before the test looks.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The context that the latest dialog was built on. */
  protected static android.content.Context dialogContext()
  {
    // The dialog wraps the context it was given. Unwrapping once gives the context it was built
    // on.
    return ((android.content.ContextWrapper)dialog().getContext()).getBaseContext();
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
