/*
 * Supplies grid cells for the posts held by a CListGridImgTxtView. The list is taken from the view
 * once, at construction, and each cell is filled through GalleryGridAdapter.bindCell. Grid cells
 * for posts and for gallery entries therefore share one layout and one size.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.CListGridImgTxtView;

/**
 * The post cells of a grid list: picture and text; a tap opens the post's first action.
 */
public final class FeedGridAdapter extends BaseAdapter
{
  public ArrayList items;
  private final BaseActivity activity;

  public FeedGridAdapter(CListGridImgTxtView view, BaseActivity activity)
  {
    this.activity = activity;
    this.items = CListGridImgTxtView.getFeedItems(view);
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
    FeedItem item = (FeedItem)this.items.get(position);
    // A post with no actions passes a null action to bindCell, which hands it unchanged to
    // ActionDispatcher.dispatch on a tap.
    return GalleryGridAdapter.bindCell(this.activity, convertView, item.imageUrl, item.content, item.actions.isEmpty() ? null : (ActionItem)item.actions.get(0));
  }
}
