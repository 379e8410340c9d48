/*
 * Feeds a grid of shop photos on the detail page from a list of image url strings. Each cell is
 * inflated once from item_shop_grid, with its ImageView sized to the full screen width and 0.739
 * of that width in height, and the ImageView is kept as the cell's tag. Later calls reuse the cell
 * and only load a new image into it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeShopDetailPageView;

import java.util.List;

public final class ShopItemAdapter extends BaseAdapter {
    private WeShopDetailPageView pageView;
    private List items;
    private LayoutInflater inflater;

    public ShopItemAdapter(WeShopDetailPageView view, List items) {
        super();
        this.pageView = view;
        this.items = items;
        this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;

        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_shop_grid, null);
            imageView = (ImageView) convertView.findViewById(R.id.iv_photo);
            imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(this.pageView).screenWidth;
            // The height is width * 739 / 1000 in integer math, e.g. a width of 1080 gives 798.
            imageView.getLayoutParams().height = WeShopDetailPageView.getActivity(this.pageView).screenWidth * 739 / 1000;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The tag holds the ImageView so a recycled cell skips findViewById.
            convertView.setTag(imageView);
        } else {
            imageView = (ImageView) convertView.getTag();
        }
        // The image url is requested at the view's own size, and the same size and the default
        // image are passed to the loader.
        WeShopDetailPageView.getActivity(this.pageView).imageLoader.displayImage(WeShopDetailPageView.getActivity(this.pageView), LogUtil.getImageUrl(WeShopDetailPageView.getActivity(this.pageView), (String) this.items.get(position), WeShopDetailPageView.getActivity(this.pageView).screenWidth, WeShopDetailPageView.getActivity(this.pageView).screenWidth * 739 / 1000), imageView, WeShopDetailPageView.getActivity(this.pageView).defaultImage, WeShopDetailPageView.getActivity(this.pageView).screenWidth, WeShopDetailPageView.getActivity(this.pageView).screenWidth * 739 / 1000, null, 0);
        return convertView;
    }
}
