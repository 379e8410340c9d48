/*
 * Shows the GalleryItem entries of a CListView, passing the model and list to BaseListAdapter and
 * supplying each row through getItemView. bindRow is also used by FullPhotoAdapter and
 * FullTopicAdapter. It inflates and sizes a row once and keeps its views in a ListViewHolder tag.
 * On every fill it loads the picture at the row's size, shows both texts as HTML and sets the tap.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.CListView;

/**
 * The gallery rows of a content list: picture, title and description; a tap opens the entry's
 * default action.
 */
public final class GalleryListAdapter extends BaseListAdapter
{
  public ArrayList items;
  private final BaseActivity activity;

  public GalleryListAdapter(CListView listView, BaseActivity activity, ListModel model, ArrayList items)
  {
    super(activity, model, items);
    this.activity = activity;
    this.items = items;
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
  protected final View getItemView(int position, View convertView, ViewGroup parent)
  {
    GalleryItem item = (GalleryItem)this.items.get(position);
    // This list always uses layout type 0, with the picture at the left.
    return bindRow(this.activity, convertView, 0, item.imageUrl, item.title, item.description, item.defaultAction());
  }

  /**
   * Fills a picture row (layout type 1: picture over the texts across the width; else picture at
   * the left); an empty text hides its view; a tap opens action.
   */
  static View bindRow(final BaseActivity activity, View row, int layoutType, String imageUrl, String title, String text, final ActionItem action)
  {
    // Orientation and picture size are set only when a row is inflated, so a recycled row keeps
    // the layout type it was built with. Each adapter passes a single, fixed layout type.
    if (row == null)
    {
      row = activity.getLayoutInflater().inflate(R.layout.gallery_row, null);
      ListViewHolder holder = new ListViewHolder();
      holder.image = (ImageView)row.findViewById(R.id.gallery_image);
      holder.title = (TextView)row.findViewById(R.id.gallery_title);
      holder.subtitle = (TextView)row.findViewById(R.id.gallery_subtitle);
      ((LinearLayout)row).setOrientation(layoutType == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
      // The picture is the full screen width for type 1 and a quarter of it otherwise, with a
      // height of three quarters of the width. For example, a 1080-pixel screen gives 1080 by 810
      // for type 1, and 270 by 202 otherwise, since integer division drops the .5.
      int width = layoutType == 1 ? activity.screenWidth : activity.screenWidth / 4;
      holder.image.setLayoutParams(new LinearLayout.LayoutParams(width, width * 3 / 4));
      row.setTag(holder);
    }
    ListViewHolder holder = (ListViewHolder)row.getTag();
    // The size is read back from the layout params, so a recycled row loads its picture at the
    // size it was built with.
    LinearLayout.LayoutParams size = (LinearLayout.LayoutParams)holder.image.getLayoutParams();
    activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, imageUrl, size.width, size.height), holder.image, activity.defaultImage, size.width, size.height, null, 0);
    // Both title and text must be non-null, since equals is called on them. An empty one hides its
    // view, and tags in either are rendered by Html.fromHtml rather than shown.
    holder.title.setVisibility(title.equals("") ? View.GONE : View.VISIBLE);
    holder.title.setText(Html.fromHtml(title));
    holder.subtitle.setVisibility(text.equals("") ? View.GONE : View.VISIBLE);
    holder.subtitle.setText(Html.fromHtml(text));
    // A new listener on every fill makes a recycled row open the action of the entry it now shows.
    row.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        ActionDispatcher.dispatch(activity, action, null);
      }
    });
    return row;
  }
}
