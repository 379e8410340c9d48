package welvavan.com.client3499656;

import static org.junit.Assert.*;

import android.widget.ListView;

import org.junit.Test;

public class StartTest extends Harness
{
  @Test
  public void loadsTheConfigurationAtStart()
  {
    main activity = startMain();
    ListView sections = (ListView)activity.findViewById(R.id.main_sections);
    assertEquals(3, sections.getAdapter().getCount());
    assertEquals("Help", sections.getAdapter().getItem(0));
  }
}
