/*
 * Builds the reply rows of a WeiboDetailPageView from its own copy of the given list, creating a
 * new view on every getView call rather than reusing convertView. A TextItem entry becomes
 * tappable text that shows the view's loading dialog and runs the view's refresh task on a new
 * thread. Every other entry is cast to PostItem and shown as the author's name above the post's
 * blocks, which the view's setRichText draws.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeiboDetailPageView;

/**
 * The rows of a post's replies or floors: each PostItem shows its author and its text with its
 * links; a last TextItem row asks for the next page.
 */
public final class FloorAdapter extends BaseAdapter
{
  private final WeiboDetailPageView view;
  private final BaseActivity activity;
  public ArrayList items;

  public FloorAdapter(WeiboDetailPageView view, BaseActivity activity, ArrayList items)
  {
    this.view = view;
    this.activity = activity;
    // Copying the list means later changes to the caller's list do not reach this adapter; only
    // replacing items does.
    this.items = new ArrayList(items);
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
    // 8 dp, converted to pixels for the screen's density, pads all four sides of both row kinds.
    int padding = DensityUtil.dpToPx(this.activity, 8);
    Object entry = this.items.get(position);
    if (entry instanceof TextItem)
    {
      TextView more = new TextView(this.activity);
      more.setPadding(padding, padding, padding, padding);
      more.setText(((TextItem)entry).text);
      more.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          WeiboDetailPageView.getLoadingDialog(FloorAdapter.this.view).show();
          new Thread(WeiboDetailPageView.getRefreshTask(FloorAdapter.this.view)).start();
        }
      });
      return more;
    }
    PostItem post = (PostItem)entry;
    LinearLayout row = new LinearLayout(this.activity);
    row.setOrientation(LinearLayout.VERTICAL);
    row.setPadding(padding, padding, padding, padding);
    TextView name = new TextView(this.activity);
    // A post without a user shows an empty name instead of failing.
    name.setText(post.user == null ? "" : post.user.name);
    row.addView(name);
    TextView text = new TextView(this.activity);
    WeiboDetailPageView.setRichText(this.view, post.blocks, text);
    row.addView(text);
    return row;
  }
}
