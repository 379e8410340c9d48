/*
 * List adapter for feed posts. It binds each FeedItem to a recycled post row, setting up the row
 * click, an image, the HTML content and an action button, and it draws TipItem entries as a reload
 * row. The items list is shared with the list view, which other classes replace or change before
 * they notify this adapter. When it binds tip rows, it reads the view's loading flag. The click
 * listeners created here reach back through the adapter's activity and list view fields.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.CListView;

import java.util.ArrayList;

public final class PostListAdapter extends BaseListAdapter
{
  /**
   * The same list object the list view holds; ListUpdateRunnable assigns it directly before
   * notifyDataSetChanged.
   */
  ArrayList<FeedItem> items;
  BaseActivity activity;
  private LayoutInflater inflater;
  private int layoutResId;
  final CListView listView;

  PostListAdapter(CListView listView, BaseActivity activity, ListModel listModel, ArrayList<FeedItem> items)
  {
    super(activity, listModel, items);
    this.listView = listView;
    this.items = items;
    this.layoutResId = R.layout.post_row;
    this.activity = activity;
    this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getItemView(int position, View convertView, ViewGroup parent)
  {
    // Recycled rows are reused as they are, so each branch below resets the visibility and
    // listeners an earlier item may have set.
    if (convertView == null)
      convertView = this.inflater.inflate(this.layoutResId, parent, false);
    FeedItem item = (FeedItem)this.items.get(position);
    // A null entry returns the row unchanged, possibly still showing an earlier item.
    if (item != null)
    {
      // A new touch listener on each bind gives the pressed highlight, and the background is reset
      // in case a recycled row still shows the pressed colour.
      convertView.setOnTouchListener(new HighlightTouchListener(this));
      convertView.setBackgroundColor(convertView.getResources().getColor(R.color.row_normal));
      // A tip row drops what a recycled post row showed, and is only filled while no fetch is
      // running.
      if ((item instanceof TipItem))
      {
        convertView.findViewById(R.id.item_title).setVisibility(View.GONE);
        convertView.findViewById(R.id.item_image).setVisibility(View.GONE);
        convertView.findViewById(R.id.item_button).setVisibility(View.GONE);
        // With no click listener, a tip row bound during a fetch does nothing when tapped.
        convertView.setOnClickListener(null);
        // the tip row only offers a reload while no fetch is running
        if (!CListView.isLoading(this.listView))
        {
          TextView textView = (TextView)convertView.findViewById(R.id.item_title);
          textView.setVisibility(View.VISIBLE);
          textView.setText(Html.fromHtml(item.content));
          textView.setMinLines(2);
          convertView.findViewById(R.id.item_extra).setVisibility(View.GONE);
          convertView.findViewById(R.id.item_bottom).setVisibility(View.GONE);
          convertView.setOnClickListener(new ReloadClickListener(this));
        }
      }
      else
      {
        // Other rows open their topic, which restarts the list at page 1 for that item's id.
        convertView.setClickable(true);
        convertView.setOnClickListener(new TopicClickListener(this, item));
        ImageView imageView = (ImageView)convertView.findViewById(R.id.item_image);
        // An empty image URL hides the image; otherwise the activity's image loader gets the URL,
        // its default image and a 60 by 60 size.
        if (!item.imageUrl.equals(""))
        {
          imageView.setVisibility(View.VISIBLE);
          imageView.setMinimumWidth(60);
          imageView.setMinimumHeight(60);
          this.activity.imageLoader.displayImage(this.activity, LogUtil.getImageUrl(this.activity, item.imageUrl, 0, 0), imageView, this.activity.defaultImage, 60, 60, null, 0);
        }
        else
        {
          imageView.setVisibility(View.GONE);
        }
        TextView textView = (TextView)convertView.findViewById(R.id.item_title);
        // Content is rendered as HTML; an empty string hides the title view.
        if (!item.content.equals(""))
        {
          textView.setVisibility(View.VISIBLE);
          textView.setText(Html.fromHtml(item.content));
          textView.setMinLines(2);
        }
        else
        {
          textView.setVisibility(View.GONE);
        }
        // The view R.id.item_extra is hidden on every non-tip row.
        convertView.findViewById(R.id.item_extra).setVisibility(View.GONE);
        Button button = (Button)convertView.findViewById(R.id.item_button);
        // Two or more actions give a ">>" button, exactly one gives a button titled after that
        // action, and none hides the button.
        if (item.actions.size() > 1)
        {
          button.setVisibility(View.VISIBLE);
          button.setText(">>");
          button.setOnClickListener(new OpenAllClickListener(this, item));
        }
        else if (item.actions.size() == 1)
        {
          button.setVisibility(View.VISIBLE);
          button.setText(((ActionItem)item.actions.get(0)).title);
          button.setOnClickListener(new ActionClickListener2(this, item));
        }
        else
        {
          button.setVisibility(View.GONE);
        }
      }
    }
    return convertView;
  }
}
