package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.CommodityDetailPageView;

import java.util.ArrayList;

/**
 * Adapter over the image items read from the detail page view when it is built.
 */
public final class ImageListAdapter2 extends BaseAdapter
{
  BaseActivity activity;
  private LayoutInflater inflater;
  private ArrayList items;

  public ImageListAdapter2(CommodityDetailPageView paramCommodityDetailPageView, BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
    this.inflater = ((LayoutInflater)this.activity.getSystemService("layout_inflater"));
    this.items = CommodityDetailPageView.getImageItems(paramCommodityDetailPageView);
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
    // Every row reports id 0, so ids do not tell rows apart.
    return 0L;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ImageItem2 localImageItem2 = (ImageItem2)this.items.get(paramInt);
    // A null item returns the recycled view unchanged, and that view may itself be null.
    if (localImageItem2 != null)
    {
      ImageListViewHolder2 localImageListViewHolder2;
      // A recycled row is reused only if it carries a holder tag. Otherwise a new row is inflated
      // and tagged.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localImageListViewHolder2 = (ImageListViewHolder2)paramView.getTag();
      }
      else
      {
        localImageListViewHolder2 = new ImageListViewHolder2(this, (byte)0);
        paramView = this.inflater.inflate(R.layout.goods_image_row, null);
        localImageListViewHolder2.image = ((ImageView)paramView.findViewById(R.id.goods_image_row_image));
        localImageListViewHolder2.text = ((TextView)paramView.findViewById(R.id.goods_image_row_text));
        paramView.setTag(localImageListViewHolder2);
      }
      // Both fields are set or cleared on every bind, so a recycled row keeps nothing of its last
      // item.
      if (!localImageItem2.imageUrl.equals(""))
      {
        localImageListViewHolder2.image.setVisibility(0);
        // Images load as 96 dp squares, converted to pixels for this screen.
        int i = DensityUtil.dpToPx(this.activity, 96.0F);
        this.activity.imageLoader.displayImage(this.activity, LogUtil.getImageUrl(this.activity, localImageItem2.imageUrl, i, i), localImageListViewHolder2.image, this.activity.defaultImage, i, i, null, 0);
      }
      else
      {
        localImageListViewHolder2.image.setVisibility(8);
      }
      if (!localImageItem2.text.equals(""))
        localImageListViewHolder2.text.setText(localImageItem2.text);
      else
        localImageListViewHolder2.text.setText("");
      // A new listener on each bind ties a recycled row to its current item.
      paramView.setOnClickListener(new ItemClickListener4(this, localImageItem2));
    }
    return paramView;
  }
}
