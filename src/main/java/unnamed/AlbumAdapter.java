package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeShopAlbumView;

/**
 * Adapter over the selected-pictures list. Tapping a row removes that picture.
 */
public final class AlbumAdapter extends BaseAdapter {

    final WeShopAlbumView view;

    public AlbumAdapter(WeShopAlbumView inView) {
        this.view = inView;
    }

    @Override
    public final Object getItem(int paramInt) {
        return ((SelectedPic) WeShopAlbumView.getSelectedPics(view).get(paramInt));
    }

    @Override
    public final int getCount() {
        // Reports one fewer item than the list holds, so the final list entry is never shown.
        return (WeShopAlbumView.getSelectedPics(view).size() - 1);
    }

    @Override
    public final long getItemId(int paramInt) {
        return (long) paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        SelectedPic albumItem = ((SelectedPic) WeShopAlbumView.getSelectedPics(view).get(paramInt));
        ImageView imageView;

        // A null entry returns the passed-in view untouched.
        if (albumItem != null) {
            // A recycled row is reused only when it carries the ImageView tag set below.
            if (paramView != null && paramView.getTag() != null) {
                imageView = (ImageView) paramView.getTag();
            } else {
                paramView = LayoutInflater.from(WeShopAlbumView.getActivity(view)).inflate(R.layout.most_photos_item, null);
                imageView = (ImageView) paramView.findViewById(R.id.most_photo_item);
                paramView.setTag(imageView);
            }
            // Only type-1 entries load an image. Other types keep whatever the recycled view last
            // showed.
            if (albumItem.type == 1)
                WeShopAlbumView.getActivity(view).imageLoader.displayImage(WeShopAlbumView.getActivity(view), albumItem.id + "", imageView, null, 0, 0, null, 5);
            // The position captured here must still be valid when the row is tapped.
            paramView.setOnClickListener(new AlbumRemoveClickListener(this, paramInt));
        }
        return paramView;
    }
}
