/*
 * Toggles one grid picture in and out of the selection, using the check mark's visibility as the
 * current state. Unselecting clears the album's selected flag and removes the first matching id
 * from the selected pictures. Selecting prepends a new SelectedPic unless the list already holds
 * 10 entries. In every branch the counter text and the view's selected count are then set from the
 * list size minus one.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopAlbumView;

/**
 * 网格图片项点击监听器，处理选中/取消选中状态切换
 */
final class GridItemToggleListener implements View.OnClickListener
{
    private AlbumGridAdapter adapter;
    private GridItemHolder holder;
    private int imageId;
    /**
     * Indexes the album's selected list, which runs parallel to imageIds.
     */
    private int position;

    GridItemToggleListener(AlbumGridAdapter adapter, GridItemHolder holder, int position, int imageId)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.imageId = imageId;
    }

    @Override
    public final void onClick(View clickView)
    {
        // A visible check mark means selected.
        if (holder.checkMark.getVisibility() != View.GONE && holder.checkMark.getVisibility() != View.INVISIBLE) {
            // 已选中状态，取消选中
            holder.checkMark.setVisibility(View.GONE);
            WeShopAlbumView.getAlbum(adapter.albumView).selected.set(position, false);
            // The search stops one short of the end, so the list's last entry is never removed
            // here.
            for (int i = 0; i < WeShopAlbumView.getSelectedPics(adapter.albumView).size() - 1; i++) {
                if (((SelectedPic) WeShopAlbumView.getSelectedPics(adapter.albumView).get(i)).id.equals("" + imageId)) {
                    WeShopAlbumView.getSelectedPics(adapter.albumView).remove(i);
                    break;
                }
            }
            // The strip of picks is refreshed.
            WeShopAlbumView.getSelectedAdapter(adapter.albumView).notifyDataSetChanged();
        } else if (WeShopAlbumView.getSelectedPics(adapter.albumView).size() >= 10) {
            // 已达选择上限，播放提示动画
            WeShopAlbumView.getWarnView(adapter.albumView)
                    .startAnimation(WeShopAlbumView.getWarnAnimation(adapter.albumView));
        } else {
            // 未选中状态，选中
            holder.checkMark.setVisibility(View.VISIBLE);
            holder.checkMark.startAnimation(WeShopAlbumView.getZoomInAnimation(adapter.albumView));
            // selected is kept in step with the check mark so rebinding shows the same
            // state.
            WeShopAlbumView.getAlbum(adapter.albumView).selected.set(position, true);
            SelectedPic pic = new SelectedPic();
            pic.id = "" + imageId;
            pic.type = 1;
            pic.selected = 0;
            // New picks go to the front, so the last entry of the list stays in place.
            WeShopAlbumView.getSelectedPics(adapter.albumView).add(0, pic);
            WeShopAlbumView.getSelectedAdapter(adapter.albumView).notifyDataSetChanged();
        }
        // For example, a list of 4 entries shows "3/9".
        WeShopAlbumView.getCountText(adapter.albumView)
                .setText(WeShopAlbumView.getSelectedPics(adapter.albumView).size() - 1 + "/9");
        WeShopAlbumView.updateSelectedCount(adapter.albumView, WeShopAlbumView.getSelectedPics(adapter.albumView).size() - 1);
    }
}
