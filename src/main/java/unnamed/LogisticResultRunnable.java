/*
 * Applies a logistics result on the UI thread. On success it gives traces date headings, hands
 * them to the adapter and shows the time elapsed since the last trace; on failure it posts
 * LogisticErrorRunnable. The view's year, month and day fields serve as scratch state, first for
 * the previous heading's day and then for today.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticResultRunnable
  implements Runnable
{
  final LogisticLoadTask task;
  final LogisticResult result;

  LogisticResultRunnable(LogisticLoadTask task, LogisticResult result)
  {
    this.task = task;
    this.result = result;
  }

  public final void run()
  {
    if (this.result.statusInfo.success)
    {
      // label each trace with its date only where the date changes from the previous trace
      for (int i = 0; i < this.result.data.traces.size(); i++)
      {
        try
        {
          LogisticTrace trace = (LogisticTrace)this.result.data.traces.get(i);
          Date date = WeShopLogisticView.getDateFormat(this.task.listener.logisticView).parse(trace.time);
          if (i == 0)
          {
            WeShopLogisticView.setYear(this.task.listener.logisticView, date.getYear());
            WeShopLogisticView.setMonth(this.task.listener.logisticView, date.getMonth());
            WeShopLogisticView.setDay(this.task.listener.logisticView, date.getDate());
            // The heading is the text between the first "-" and the first space, so a time of the
            // form YYYY-MM-DD hh:mm:ss gives MM-DD.
            trace.dateLabel = trace.time.substring(1 + trace.time.indexOf("-"), trace.time.indexOf(" "));
          }
          else
          {
            // A trace on the same calendar day as the last heading gets an empty label, and the
            // scratch day stays unchanged.
            if ((WeShopLogisticView.getYear(this.task.listener.logisticView) == date.getYear()) && (WeShopLogisticView.getMonth(this.task.listener.logisticView) == date.getMonth()) && (WeShopLogisticView.getDay(this.task.listener.logisticView) == date.getDate()))
            {
              trace.dateLabel = "";
            }
            else
            {
              WeShopLogisticView.setYear(this.task.listener.logisticView, date.getYear());
              WeShopLogisticView.setMonth(this.task.listener.logisticView, date.getMonth());
              WeShopLogisticView.setDay(this.task.listener.logisticView, date.getDate());
              trace.dateLabel = trace.time.substring(1 + trace.time.indexOf("-"), trace.time.indexOf(" "));
            }
            if (!trace.dateLabel.equals(""))
            {
              // A new heading falling on today's date is replaced by the today string. It becomes
              // the yesterday string when DateHelper's fields after addDays(1) match today.
              Date now = new Date();
              if ((date.getYear() == now.getYear()) && (date.getMonth() == now.getMonth()) && (date.getDate() == now.getDate()))
                trace.dateLabel = WeShopLogisticView.getActivity(this.task.listener.logisticView).getString(R.string.trace_today);
              DateHelper nextDay = new DateHelper(date);
              nextDay.addDays(1);
              if ((nextDay.getYear() == now.getYear()) && (nextDay.getMonth() == now.getMonth()) && (nextDay.getDay() == now.getDate()))
                trace.dateLabel = WeShopLogisticView.getActivity(this.task.listener.logisticView).getString(R.string.trace_yesterday);
            }
          }
        }
        catch (ParseException e)
        {
          // A time that fails to parse leaves that trace's label as it was, and the loop goes on
          // to the next trace.
          e.printStackTrace();
        }
      }
      WeShopLogisticView.getAdapter(this.task.listener.logisticView).setItems(this.result.data.traces);
      WeShopLogisticView.getAdapter(this.task.listener.logisticView).notifyDataSetChanged();
      try
      {
        if (this.result.data.traces.size() > 0)
        {
          Date now = new Date();
          WeShopLogisticView.setYear(this.task.listener.logisticView, now.getYear());
          WeShopLogisticView.setMonth(this.task.listener.logisticView, now.getMonth());
          WeShopLogisticView.setDay(this.task.listener.logisticView, now.getDate());
          // Elapsed time is measured from the last trace in the list to now.
          Date firstDate = WeShopLogisticView.getDateFormat(this.task.listener.logisticView).parse(((LogisticTrace)this.result.data.traces.get(-1 + this.result.data.traces.size())).time);
          // Whole days, plus the whole hours left over, fill "#" and "*" in the elapsed text; 100
          // hours, for example, gives 4 days and 4 hours.
          long days = (now.getTime() - firstDate.getTime()) / 1000L / 24L / 60L / 60L;
          long hours = (now.getTime() - firstDate.getTime()) / 1000L / 60L / 60L - 24L * ((now.getTime() - firstDate.getTime()) / 1000L / 24L / 60L / 60L);
          WeShopLogisticView.getElapsedText(this.task.listener.logisticView).setText(WeShopLogisticView.getActivity(this.task.listener.logisticView).getString(R.string.trace_elapsed).replace("#", String.valueOf(days)).replace("*", String.valueOf(hours)));
        }
      }
      catch (ParseException e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      WeShopLogisticView.getUiHandler(this.task.listener.logisticView).post(new LogisticErrorRunnable(this));
    }
  }
}
