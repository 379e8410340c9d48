package welvavan.com.client3499656;

import static org.junit.Assert.*;

import android.widget.ListView;

import org.junit.Test;

public class StartTest extends Harness
{
  @Test
  public void loadsTheConfigurationAtStart() throws Exception
  {
    main activity = startMain();
    ListView sections = (ListView)activity.findViewById(R.id.main_sections);
    assertEquals(this.server.data.getJSONArray("sections").length(), sections.getAdapter().getCount());
    assertEquals(this.server.data.getJSONArray("sections").getJSONObject(0).getString("Title"), sections.getAdapter().getItem(0));
  }
}
