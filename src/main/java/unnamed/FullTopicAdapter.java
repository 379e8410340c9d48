/*
 * Shows the FeedItem posts of a CListFullView through GalleryListAdapter.bindRow, using the layout
 * type fixed at construction. The post's content takes the place of the title.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.CListFullView;

/**
 * The post rows of a full list, in the list's layout type; a tap opens the post's first action.
 */
public final class FullTopicAdapter extends BaseAdapter
{
  public ArrayList items;
  private final BaseActivity activity;
  private final int layoutType;

  public FullTopicAdapter(CListFullView view, BaseActivity activity, int layoutType, ArrayList items)
  {
    this.activity = activity;
    this.layoutType = layoutType;
    // The caller's list is kept rather than copied, so the caller's later changes to it are what
    // getCount and getView read.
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
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    FeedItem item = (FeedItem)this.items.get(position);
    // The description is always "", so bindRow hides the second text view. A post with no actions
    // passes a null action.
    return GalleryListAdapter.bindRow(this.activity, convertView, this.layoutType, item.imageUrl, item.content, "", item.actions.isEmpty() ? null : (ActionItem)item.actions.get(0));
  }
}
