/*
 * Shows the GalleryItem entries of a CListGridImgTxtView as grid cells, with the list taken from
 * the view at construction. bindCell is shared with FeedGridAdapter, so both grids size, fill and
 * wire their cells the same way.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.component.MyGridImageTextItem;
import welvavan.com.client3499656.view.CListGridImgTxtView;

/**
 * The gallery cells of a grid list: picture and title; a tap opens the entry's default action.
 */
public final class GalleryGridAdapter extends BaseAdapter
{
  public ArrayList items;
  private final BaseActivity activity;

  public GalleryGridAdapter(CListGridImgTxtView view, BaseActivity activity)
  {
    this.activity = activity;
    this.items = CListGridImgTxtView.getGalleryItems(view);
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
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    GalleryItem item = (GalleryItem)this.items.get(position);
    return bindCell(this.activity, convertView, item.imageUrl, item.title, item.defaultAction());
  }

  /** Fills a grid cell of a third of the screen's width; a tap opens action. */
  static View bindCell(final BaseActivity activity, View convertView, String imageUrl, String title, final ActionItem action)
  {
    // Cells and their pictures are square, a third of the screen width wide. For example, a
    // 1080-pixel-wide screen gives 360 by 360 pixels.
    int size = activity.screenWidth / 3;
    // A recycled view is cast back to MyGridImageTextItem, which holds because this method makes
    // every cell these grids show.
    MyGridImageTextItem cell = convertView == null ? new MyGridImageTextItem(activity, size) : (MyGridImageTextItem)convertView;
    activity.imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, imageUrl, size), cell.imageView, activity.defaultImage, size, size, null, 0);
    cell.textView.setText(title);
    // A new listener is set on each fill, so a recycled cell opens the action of the entry it now
    // shows and not the one it showed before.
    cell.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        ActionDispatcher.dispatch(activity, action, null);
      }
    });
    return cell;
  }
}
