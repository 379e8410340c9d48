package unnamed;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A point in time as the lists show it.
 */
public final class DateHelper
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  private final Date date;

  public DateHelper(Date date)
  {
    this.date = date;
  }

  public final String toDisplayString()
  {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(this.date);
  }
}
