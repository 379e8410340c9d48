package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.MListView;

import java.util.List;

/**
 * Row adapter for the list view. Each row shows an image, an HTML title and a date, and the other
 * fields stay hidden.
 */
public final class ListAdapter2 extends BaseListAdapter
{
  private BaseActivity activity;
  private LayoutInflater inflater;
  final MListView listView;
  List items;

  public ListAdapter2(MListView paramMListView, BaseActivity paramBaseActivity, ListModel paramListModel, List paramList)
  {
    super(paramBaseActivity, paramListModel, paramList);
    this.listView = paramMListView;
    this.activity = paramBaseActivity;
    this.inflater = LayoutInflater.from(this.activity);
    this.items = paramList;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The position doubles as the row id.
    return paramInt;
  }

  @Override
  protected final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ItemInfo localItemInfo = (ItemInfo)this.items.get(paramInt);
    ListItemViewHolder localListItemViewHolder;
    // Rows come back recycled, so each field below is set both ways to avoid showing the previous
    // row's state.
    if (paramView == null)
    {
      localListItemViewHolder = new ListItemViewHolder(this.listView);
      paramView = this.inflater.inflate(R.layout.mlist_row, null);
      localListItemViewHolder.image = ((ImageView)paramView.findViewById(R.id.item_image));
      localListItemViewHolder.title = ((TextView)paramView.findViewById(R.id.item_title));
      localListItemViewHolder.subtitle = ((TextView)paramView.findViewById(R.id.item_old_price));
      localListItemViewHolder.date = ((TextView)paramView.findViewById(R.id.item_date));
      localListItemViewHolder.extra = ((TextView)paramView.findViewById(R.id.item_extra_text));
      localListItemViewHolder.badge = ((ImageView)paramView.findViewById(R.id.item_badge));
      localListItemViewHolder.label = ((TextView)paramView.findViewById(R.id.item_label));
      paramView.setTag(localListItemViewHolder);
    }
    else
    {
      localListItemViewHolder = (ListItemViewHolder)paramView.getTag();
    }
    // Each item needs at least one images entry, and an empty first URL hides the image. Images
    // load as 95 dp squares.
    if (!((String)localItemInfo.images.get(0)).equals(""))
    {
      localListItemViewHolder.image.setVisibility(0);
      int k = DensityUtil.dpToPx(this.activity, 95.0F);
      this.activity.imageLoader.displayImage(this.activity, LogUtil.getImageUrl(this.activity, (String)localItemInfo.images.get(0), k, k), localListItemViewHolder.image, this.activity.defaultImage, k, k, null, 0);
    }
    else
    {
      localListItemViewHolder.image.setVisibility(8);
    }
    if (!localItemInfo.title.equals(""))
    {
      localListItemViewHolder.title.setVisibility(0);
      // The title is parsed as HTML, so any markup in it is rendered rather than shown as text.
      localListItemViewHolder.title.setText(Html.fromHtml(localItemInfo.title));
    }
    else
    {
      localListItemViewHolder.title.setVisibility(8);
    }
    // A null date hides the date view.
    if (localItemInfo.date != null)
    {
      localListItemViewHolder.date.setVisibility(0);
      localListItemViewHolder.date.setText(localItemInfo.date.toDisplayString());
    }
    else
    {
      localListItemViewHolder.date.setVisibility(8);
    }
    // These fields are hidden on every bind, including on recycled rows.
    localListItemViewHolder.subtitle.setVisibility(8);
    localListItemViewHolder.extra.setVisibility(8);
    localListItemViewHolder.badge.setVisibility(8);
    localListItemViewHolder.label.setVisibility(8);
    // The listener is replaced on each bind so a recycled row opens its current item.
    paramView.setOnClickListener(new ListItemClickListener(this, localItemInfo));
    return paramView;
  }
}
