/*
 * Caches the cover image and name label of one album row. AlbumListAdapter stores it as the row
 * view's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.view.WeShopAlbumCoverView;

/**
 * 相册列表项ViewHolder，缓存封面图和名称控件引用
 */
public final class AlbumItemHolder
{
    ImageView image;
    TextView label;

    AlbumItemHolder(WeShopAlbumCoverView coverView)
    {
    }
}
