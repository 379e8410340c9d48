// The start command (README): starts the server stand-in, launches the app's launcher activity
// `main` under Robolectric, the app's host here, and prints what its home screen shows.
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActionItem;
import unnamed.Section;
import welvavan.com.client3499656.MyApplication;
import welvavan.com.client3499656.R;
import welvavan.com.client3499656.main;

@RunWith(RobolectricTestRunner.class)
public class Launcher
{
  @Test
  public void start() throws Exception
  {
    ShopServer server = ShopServer.start();
    System.out.println("Server stand-in on 127.0.0.1:" + server.port());
    main activity = Robolectric.buildActivity(main.class).setup().get();
    for (int i = 0; (i < 1000) && (main.getConfig(activity) == null); i++)
    {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    System.out.println("== " + ((TextView)activity.findViewById(R.id.main_title)).getText());
    if (main.getConfig(activity) == null)
    {
      System.out.println("The configuration did not load.");
      return;
    }
    ListView notices = (ListView)activity.findViewById(R.id.main_top_list);
    for (int i = 0; i < notices.getAdapter().getCount(); i++)
      System.out.println("   " + notices.getAdapter().getItem(i));
    boolean web = activity.findViewById(R.id.PageWebview).getVisibility() == View.VISIBLE;
    System.out.println(web ? "Home web page: " + main.getConfig(activity).homeUrl : "Sections:");
    for (Object object : main.getConfig(activity).sections)
    {
      Section section = (Section)object;
      System.out.println(" * " + section.title);
      for (Object item : section.items)
        System.out.println("     - " + ((ActionItem)item).title + "  (type " + ((ActionItem)item).type + ")");
    }
    System.out.println("Menu:");
    for (Object item : MyApplication.menuItems)
      System.out.println(" * " + ((ActionItem)item).title);
  }
}
