/*
 * Wraps a Date for list display. It formats the date as year-month-day hour:minute in the default
 * locale and time zone, moves it by whole days, and reads its fields through the old Date getters.
 */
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

  public final void addDays(int days)
  {
    // This changes the wrapped Date in place, so the caller's Date moves too. Two days add
    // 172,800,000 ms, with no allowance for daylight-saving changes.
    this.date.setTime(this.date.getTime() + days * 86400000L);
  }

  public final int getYear()
  {
    // The calendar year minus 1900, as Date.getYear gives it.
    return this.date.getYear();
  }

  public final int getMonth()
  {
    // Counts from zero: January is 0.
    return this.date.getMonth();
  }

  /** The day of the month. */
  public final int getDay()
  {
    return this.date.getDate();
  }
}
