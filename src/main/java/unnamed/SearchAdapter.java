/*
 * Feeds a list of rows for a shop's search results, each row a list of ItemInfo; addRows appends
 * the next page's rows to the end. getView builds a new row view on every call, with one
 * equal-width cell per item, each loading its picture through the activity's image loader.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopShopHomeView;

/**
 * The items a shop's search found, in the rows WeShopShopHomeView.groupItems makes (two items
 * each): each item shows its first picture and title, and a tap opens it.
 */
public final class SearchAdapter extends BaseAdapter
{
  private final BaseActivity activity;
  private final ArrayList rows = new ArrayList();

  public SearchAdapter(WeShopShopHomeView view, BaseActivity activity, ArrayList rows)
  {
    this.activity = activity;
    // The rows are copied into this adapter's own list, so later adds or removes on the caller's
    // list do not show here.
    this.rows.addAll(rows);
  }

  /** Adds the rows of the next page. */
  public void addRows(ArrayList rows)
  {
    this.rows.addAll(rows);
  }

  @Override
  public int getCount()
  {
    return this.rows.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.rows.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    LinearLayout row = new LinearLayout(this.activity);
    // Each picture is a square with a side of half the screen width, e.g. 540 pixels on a
    // 1080-pixel screen, so two fit side by side.
    int size = this.activity.screenWidth / 2;
    for (Object entry : (List)this.rows.get(position))
    {
      final ItemInfo item = (ItemInfo)entry;
      LinearLayout cell = new LinearLayout(this.activity);
      cell.setOrientation(LinearLayout.VERTICAL);
      ImageView image = new ImageView(this.activity);
      image.setScaleType(ImageView.ScaleType.CENTER_CROP);
      cell.addView(image, new LinearLayout.LayoutParams(size, size));
      // An item without pictures asks for an empty url, and the default image is passed for that
      // case.
      String url = item.images.isEmpty() ? "" : (String)item.images.get(0);
      this.activity.imageLoader.displayImage(this.activity, LogUtil.getImageUrl(this.activity, url, size, size), image, this.activity.defaultImage, size, size, null, 0);
      TextView title = new TextView(this.activity);
      title.setText(item.title);
      cell.addView(title);
      cell.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          ActionDispatcher.dispatch(SearchAdapter.this.activity, item.action, null);
        }
      });
      // Width 0 with weight 1 splits the row evenly among its cells; a row holding one item gives
      // that cell the whole width.
      row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
    return row;
  }
}
