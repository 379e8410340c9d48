/*
 * Backs the logistics trace list, where each row shows an optional date heading, a time of day and
 * the trace text of one LogisticTrace. Rows are inflated once and reused through a holder kept in
 * the view's tag. Row 0 gets its own background and white text, while the other rows get a plain
 * background and dark grey text. setItems only swaps the list, so the caller must call
 * notifyDataSetChanged afterwards, as LogisticResultRunnable does.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter
{
  private BaseActivity activity;
  private List items;
  private LayoutInflater inflater;
  private WeShopLogisticView logisticView;

  public LogisticAdapter(WeShopLogisticView view, BaseActivity activity, List items)
  {
    this.logisticView = view;
    this.activity = activity;
    this.inflater = LayoutInflater.from(this.activity);
    this.items = items;
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    LogisticViewHolder holder;
    // A recycled view without a holder tag is treated like no view, and a fresh row is inflated.
    if ((convertView != null) && (convertView.getTag() != null))
    {
      holder = (LogisticViewHolder)convertView.getTag();
    }
    else
    {
      holder = new LogisticViewHolder(this.logisticView);
      convertView = this.inflater.inflate(R.layout.logistic_row, null);
      holder.titleText = ((TextView)convertView.findViewById(R.id.comment_time));
      holder.timeText = ((TextView)convertView.findViewById(R.id.trace_time));
      holder.statusText = ((TextView)convertView.findViewById(R.id.item_note));
      holder.container = ((RelativeLayout)convertView.findViewById(R.id.trace_row));
      convertView.setTag(holder);
    }
    // the newest trace is highlighted
    if (position == 0)
    {
      holder.container.setBackgroundResource(R.drawable.trace_newest);
      holder.timeText.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
      holder.statusText.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
    }
    else
    {
      holder.container.setBackgroundResource(R.drawable.trace_bg);
      holder.timeText.setTextColor(Color.parseColor("#444649"));
      holder.statusText.setTextColor(Color.parseColor("#444649"));
    }
    LogisticTrace trace = (LogisticTrace)this.items.get(position);
    // LogisticResultRunnable sets dateLabel to empty for a trace on the same day as the one before
    // it, which hides the heading; dateLabel must not be null here.
    if (trace.dateLabel.equals(""))
    {
      holder.titleText.setVisibility(View.GONE);
    }
    else
    {
      holder.titleText.setVisibility(View.VISIBLE);
      holder.titleText.setText(trace.dateLabel);
    }
    // Keeps the text between the first space and the last colon, so a time written as a date
    // followed by 14:35:20 shows 14:35.
    holder.timeText.setText(trace.time.substring(1 + trace.time.indexOf(" "), trace.time.lastIndexOf(":")));
    holder.statusText.setText(trace.content);
    return convertView;
  }

  public final void setItems(List items)
  {
    this.items = items;
  }
}
