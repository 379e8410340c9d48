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
    // Every area's data file adds its sections to the home.
    org.json.JSONArray expected = this.server.data.getJSONArray("sections");
    assertEquals(expected.length(), sections.getAdapter().getCount());
    assertEquals(expected.getJSONObject(0).getString("Title"), sections.getAdapter().getItem(0));
  }
}
