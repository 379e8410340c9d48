package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.ImageViewerActivity;

import java.util.ArrayList;

/**
 * Adapter for the image viewer's action list; each row's icon, text and click action depend on the
 * item's actionType.
 */
public final class ImageListAdapter extends BaseAdapter
{
  final ImageViewerActivity activity;
  Context context;
  private ArrayList items;
  private LayoutInflater inflater;

  public ImageListAdapter(ImageViewerActivity paramImageViewerActivity, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = paramImageViewerActivity;
    this.context = paramContext;
    this.items = paramArrayList;
    this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ImageListViewHolder localImageListViewHolder;
    ActionItem localActionItem = (ActionItem)this.items.get(paramInt);
    // A recycled view is reused only if its tag is an ImageListViewHolder.
    if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof ImageListViewHolder)))
    {
      localImageListViewHolder = (ImageListViewHolder)paramView.getTag();
    }
    else
    {
      localImageListViewHolder = new ImageListViewHolder(this);
      paramView = this.inflater.inflate(R.layout.menu_item, null);
      localImageListViewHolder.icon = ((ImageView)paramView.findViewById(R.id.menu_icon));
      localImageListViewHolder.title = ((TextView)paramView.findViewById(R.id.menu_label));
      paramView.setTag(localImageListViewHolder);
    }
    // Only action types 100 and 105 are bound. Other types keep the recycled row's icon, text and
    // listener.
    switch (localActionItem.type)
    {
    default:
      break;
    case 100:
      localImageListViewHolder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_home));
      localImageListViewHolder.title.setText(this.activity.getResources().getString(R.string.menu_home));
      // Type 100 opens the main screen.
      paramView.setOnClickListener(new OpenMainClickListener(this));
      break;
    case 105:
      localImageListViewHolder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_save_image));
      localImageListViewHolder.title.setText(this.activity.getResources().getString(R.string.menu_save_image));
      // Type 105 downloads the current image.
      paramView.setOnClickListener(new ImageDownloadClickListener(this));
    }
    return paramView;
  }
}
