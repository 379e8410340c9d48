/*
 * Feeds a grid of user avatars on the detail page from a list of UserBriefInfo. Each cell is a
 * square ImageView an eighth of the screen wide, loaded from the user's head url with the default
 * avatar as placeholder. Tapping a cell opens that user's profile through PhotoClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import welvavan.com.client3499656.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class PhotoGridAdapter extends BaseAdapter {
    final WeShopDetailPageView pageView;
    private ArrayList users;

    public PhotoGridAdapter(WeShopDetailPageView view, ArrayList users) {
        super();
        this.pageView = view;
        this.users = users;
    }

    @Override
    public final int getCount() {
        return this.users.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.users.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        UserBriefInfo user = (UserBriefInfo) this.users.get(position);
        // A null entry returns convertView unchanged, which may be null or a recycled cell.
        if (user != null) {
            // A fresh view is built on every call; convertView is never reused.
            ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(this.pageView));
            // For example, a 1080-pixel screen gives 135-pixel cells; the same size is passed to
            // the image loader.
            imageView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8));
            WeShopDetailPageView.getActivity(this.pageView).imageLoader.displayImage(WeShopDetailPageView.getActivity(this.pageView), user.headUrl, imageView, WeShopDetailPageView.getActivity(this.pageView).defaultAvatar, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, null, 0);
            imageView.setOnClickListener(new PhotoClickListener(this, user));
            convertView = imageView;
        }
        return convertView;
    }
}
